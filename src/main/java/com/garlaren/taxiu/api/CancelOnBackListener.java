/*
 * Key listener for a loading dialog tied to an ApiSubscriber: the back key unsubscribes the
 * request, dismisses the loading dialog and notifies the subscriber's cancel listener if one is
 * set.
 */
package com.garlaren.taxiu.api;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils;

class CancelOnBackListener implements DialogInterface.OnKeyListener {
    final ApiSubscriber owner;

    CancelOnBackListener(ApiSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            owner.unsubscribe();
            DialogUtils.dismissLoading();
            if (owner.cancelListener != null) {
                owner.cancelListener.onCancel();
            }
        }

        return false;
    }
}
