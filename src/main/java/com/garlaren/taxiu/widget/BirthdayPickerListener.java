/*
 * Fills the custom layout of the bigkoo picker view with a birthday label and icon, and wires
 * three tap targets: the outer layout, the confirm text and the close icon. Each click handler is
 * built with this object, so the confirm and close handlers can reach the dialog and callback
 * stored here. The picker library passes in the inflated custom view.
 */
package com.garlaren.taxiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.utils.LoadingUtils;

class BirthdayPickerListener implements CustomListener {
    final BirthdayDialog dialog;
    final String birthdayText;
    final int iconResId;
    final LoadingUtils.Callback callback;

    BirthdayPickerListener(BirthdayDialog birthdayDialog, String str, int i, LoadingUtils.Callback callback) {
        this.dialog = birthdayDialog;
        this.birthdayText = str;
        this.iconResId = i;
        this.callback = callback;
    }

    @Override
    public void customLayout(View view) {
        TextView tvBirthday = (TextView) view.findViewById(R.id.tv_choose_birthday);
        ImageView ivBirthday = (ImageView) view.findViewById(R.id.iv_choose_birthday);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        RelativeLayout ll_layout = (RelativeLayout) view.findViewById(R.id.ll_layout);
        // The text and icon resource come straight from the constructor, and the inflated layout
        // must contain every id looked up above.
        tvBirthday.setText(this.birthdayText);
        ivBirthday.setImageResource(this.iconResId);
        ll_layout.setOnClickListener(new LayoutClickListener(this));
        tvConfirm.setOnClickListener(new ConfirmClickListener(this));
        ivClose.setOnClickListener(new CancelClickListener2(this));
    }
}
