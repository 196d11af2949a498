/*
 * Full-screen dialog that shows an image and two lines of text supplied at construction, with a
 * close view that dismisses it. The constructor only stores the values; onCreate inflates the
 * layout, binds the views, applies the stored image and text, and sizes the window. Clicking close
 * dismisses the dialog and then calls the OnCloseListener, and every click is also passed to the
 * analytics click tracker.
 */
package com.garlaren.taxiu.widget.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>File：健康系数提示弹窗</p>
 * <p>Title: HealthRemindDialog</p>
 */
public class HealthRemindDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private OnCloseListener listener;
    private int type;
    private String topText, bottomText;
    private TextView closeView, topTextView, bottomTextView;
    private ImageView changeImage;
    private int imageRes;

    /**
     * The views do not exist yet at this point, so the text and image are held in fields until
     * onCreate applies them.
     */
    public HealthRemindDialog(@NonNull Context context,int type, String topText, String bottomText,int imageRes, OnCloseListener listener) {
        super(context,R.style.MyDialog);
        this.context = context;
        this.type = type;
        this.bottomText = bottomText;
        this.topText = topText;
        this.imageRes = imageRes;
        this.listener = listener;
    }


    public interface OnCloseListener {
        void onClose();
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only closeView is given this click listener, so this is the single branch that acts; the
        // tracking call below still runs for any view passed in.
        if(v == closeView){
            dismiss();
            // Dismiss is requested before the listener runs, so the listener sees a dialog that is
            // already closing.
            listener.onClose();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // The content must be set before the findViewById calls, or they cannot find the views.
        setContentView(R.layout.layout_health_remind_dialog);
        changeImage = findViewById(R.id.im_health_dialog_change);
        topTextView = findViewById(R.id.tv_health_dialog_top);
        bottomTextView = findViewById(R.id.tv_health_dialog_bottom);
        closeView = findViewById(R.id.tv_close);
        //初始化参数
        changeImage.setImageDrawable(context.getResources().getDrawable(imageRes));
        topTextView.setText(topText);
        bottomTextView.setText(bottomText);

        closeView.setOnClickListener(this);

        // Setting the window attributes after the content makes the dialog fill the screen in
        // width and height.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Touches outside the content do not dismiss the dialog, so the close view is the way to
        // close it by touch.
        setCanceledOnTouchOutside(false);

    }
}
