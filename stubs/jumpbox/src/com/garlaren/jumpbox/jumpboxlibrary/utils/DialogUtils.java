// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * One current loading dialog (not cancelable by touch or back; a key listener may handle back).
 * show and showDialog are other names for showLoading, dismiss for dismissLoading. A key listener set
 * before the dialog is shown is attached when it shows.
 */
public final class DialogUtils {

    private static ProgressDialog dialog;
    private static DialogInterface.OnKeyListener keyListener;

    private DialogUtils() {
    }

    public static void showLoading(Activity activity, String message) {
        close();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog d = new ProgressDialog(activity);
        d.setMessage(message);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.setOnKeyListener(keyListener);
        d.show();
        dialog = d;
    }

    public static void show(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void showDialog(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void dismissLoading() {
        close();
        keyListener = null;
    }

    public static void dismiss() {
        dismissLoading();
    }

    public static void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        keyListener = listener;
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    private static void close() {
        ProgressDialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
    }
}
