// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

/** Builds a focusable, full-width drop-down PopupWindow around a content view. */
public final class PopupUtils {

    private PopupUtils() {
    }

    /** The popup is as wide as the activity's window (or the screen, before the window is laid out). */
    public static PopupWindow createPopupWindow(Activity activity, View contentView, Window window) {
        int width = window != null && window.getDecorView().getWidth() > 0
                ? window.getDecorView().getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow popup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        return popup;
    }
}
