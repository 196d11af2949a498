/*
 * Builds a dialog from layout_publish_taxiu, placed at the bottom of the screen at full width and
 * wrap-content height. The close button, the text entry and the image entry each get a click
 * listener built with this dialog. The caller's PublishListener is stored before the content is
 * built.
 */
package com.garlaren.taxiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garlaren.taxiu.R;

/**
 * 发布内容的底部弹窗
 */

public class PublishDialog extends Dialog {
    private View contentView; //dialog的布局试图
    /**
     * Package-visible and assigned in the constructor before initContent, so it is already set
     * when the click listeners receive this dialog.
     */
    PublishListener listener;

    public PublishDialog(@NonNull Context context,PublishListener l) {
        super(context, R.style.FullScreenDialogStyle);
        listener=l;
        initContent(context);
    }

    private void initContent(final Context context) {
        // Inflated with a null parent, so the root's layout params are ignored and the size comes
        // from the window attributes set below.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_publish_taxiu,null);
        setContentView(contentView);
        contentView.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissClickListener(this));
        contentView.findViewById(R.id.ll_text).setOnClickListener(new DialogConfirmClickListener(this));
        contentView.findViewById(R.id.ll_image).setOnClickListener(new DialogCancelClickListener(this));
        getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        // The window attributes are read, changed and written back; the width and height take
        // effect only through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public interface PublishListener{
        void onConfirm();
        void onCancel();
    }
}
