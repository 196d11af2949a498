/*
 * Full-screen popup that collects a six-digit payment password from an on-screen KeyboardView. It
 * is the keyboard's click listener and shares PasswordView's numbers and dots arrays, so each key
 * press writes a digit into that view's own array, shows the matching dot and advances position.
 * Once the sixth digit is entered, the string from PasswordView.getPassword goes to the
 * PasswordListener. The close button dismisses the popup, and the forgot-password text calls the
 * same listener.
 */
package com.garlaren.taxiu.widget.Password;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlaren.taxiu.R;

import java.util.List;

public class PasswordPopupWindow extends PopupWindow implements KeyboardAdapter.KeyboardClickListener {
    private ImageView[] dots;
    private KeyboardView keyboardView;
    private List<String> keys;
    private PasswordView passwordView;
    /**
     * This is the same array as passwordView.getNumbers(), so writes here are what getPassword
     * reads.
     */
    private String[] password; //密码
    /**
     * Index of the next slot to fill, from 0 up to password.length; it starts at 0.
     */
    private int position; //输入的密码位置
    private ImageView closeButton;
    private TextView forgetPasswordText;

    public PasswordPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ali_pay, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        setClippingEnabled(false);

        // 0xaa000000 is black with alpha 0xaa, so the MATCH_PARENT popup dims everything behind
        // its content.
        setBackgroundDrawable(new ColorDrawable(0xaa000000));
        bindViews(contentView);
    }

    private void bindViews(View view) {
        passwordView = (PasswordView) view.findViewById(R.id.password_view);
        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        keyboardView.getLlBack().setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);
        closeButton = (ImageView) view.findViewById(R.id.dialog_close);
        forgetPasswordText = (TextView) view.findViewById(R.id.pay_forget_password);
        closeButton.setOnClickListener(new DismissClickListener(this));
        forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));

        // These are read only after both views have been found, because the key handlers below
        // index into them directly.
        keys = keyboardView.getDatas();
        password = passwordView.getNumbers();
        dots = passwordView.getPoints();
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Steps back one slot: from position 3, slot 2 becomes "" and its dot is hidden, leaving
        // position at 2. The empty string, like null, adds nothing to getPassword.
        if (this.position > 0 && this.position <= password.length) {
            this.position--;
            password[this.position] = "";
            dots[this.position].setVisibility(View.GONE);
        }
    }

    public PasswordListener passwordListener;

    public void setOnPasswordFinishedListener(PasswordListener listener) {
        this.passwordListener = listener;
    }

    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position parameter is the tapped key's adapter index, and keys.get(position) gives
        // its label. Key 9 is skipped, so it never enters a digit.
        if (position != 9 && this.position >= 0 && this.position < password.length) {
            password[this.position] = keys.get(position);
            dots[this.position].setVisibility(View.VISIBLE);
            this.position++;

            // Fires when the sixth digit lands, as position goes from 5 to 6. After that the
            // bounds check ignores further number presses.
            if (this.position == password.length && passwordListener != null) {
                passwordListener.onPasswordFinished(passwordView.getPassword());
            }
        }
    }

    /**
     * Anchored at the bottom, centred horizontally, with no offset; the view supplies the window
     * to show over.
     */
    public void showAt(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
