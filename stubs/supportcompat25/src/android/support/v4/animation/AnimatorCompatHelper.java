/*
 * Stand-in for the one helper of support-compat 25 that recyclerview 25.3.1's DefaultItemAnimator calls and that
 * support 26 (whose appcompat the app needs) no longer ships: puts a view's animator back on the default
 * interpolator before the item animator reuses it.
 */
package android.support.v4.animation;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorCompatHelper {

    private static final android.animation.TimeInterpolator DEFAULT = new ValueAnimator().getInterpolator();

    private AnimatorCompatHelper() {
    }

    public static void clearInterpolator(View view) {
        view.animate().setInterpolator(DEFAULT);
    }
}
