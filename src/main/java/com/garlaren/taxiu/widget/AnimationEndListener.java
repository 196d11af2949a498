/*
 * Ends a HomeScrollBehavior fade: the toggled view is gone after fading out, and the behavior may
 * animate again.
 */
package com.garlaren.taxiu.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimationEndListener extends AnimatorListenerAdapter {
    final HomeScrollBehavior behavior;
    final boolean fadingOut;

    AnimationEndListener(HomeScrollBehavior behavior, boolean fadingOut) {
        this.behavior = behavior;
        this.fadingOut = fadingOut;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fadingOut) {
            behavior.toggledView.setVisibility(View.GONE);
        }
        behavior.animating = false;
    }
}
