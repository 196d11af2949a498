/*
 * Receives from PasswordPopupWindow either the completed six-digit password or a forgot-password
 * tap.
 */
package com.garlaren.taxiu.widget.Password;

public interface PasswordListener {
    void onPasswordFinished(String psd);
    void onForgetPassword();
}
