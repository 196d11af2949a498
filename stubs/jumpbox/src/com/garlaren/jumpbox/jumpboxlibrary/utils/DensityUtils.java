// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** dp/px conversion and screen size; dip2px and dpToPx are other names for dp2px. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
