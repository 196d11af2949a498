/*
 * Birthday picker setup without an icon. It puts the given text into the picker's custom layout
 * and attaches handlers to the outer layout, the confirm text and the close icon. Those handlers
 * are built with this object, so they can reach the dialog and callback stored here.
 */
package com.garlaren.taxiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.utils.LoadingUtils;

class SimpleBirthdayPickerListener implements CustomListener {
    final BirthdayDialog dialog;
    final String birthdayText;
    final LoadingUtils.Callback callback;

    SimpleBirthdayPickerListener(BirthdayDialog birthdayDialog, String str, LoadingUtils.Callback callback) {
        this.dialog = birthdayDialog;
        this.birthdayText = str;
        this.callback = callback;
    }

    @Override
    public void customLayout(View view) {
        TextView tvBirthday = (TextView) view.findViewById(R.id.tv_choose_birthday);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        RelativeLayout ll_layout = (RelativeLayout) view.findViewById(R.id.ll_layout);
        // No icon is set here, so the custom layout needs no iv_choose_birthday id, only the four
        // ids looked up above.
        tvBirthday.setText(this.birthdayText);
        ll_layout.setOnClickListener(new TrackingClickListener2(this));
        tvConfirm.setOnClickListener(new SimpleConfirmClickListener(this));
        ivClose.setOnClickListener(new SimpleCancelClickListener(this));
    }
}
