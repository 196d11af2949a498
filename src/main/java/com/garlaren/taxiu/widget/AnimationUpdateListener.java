/*
 * Fades the view that HomeScrollBehavior toggles: each animation frame sets its alpha to the
 * animated value.
 */
package com.garlaren.taxiu.widget;

import android.animation.ValueAnimator;
import android.view.View;

class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HomeScrollBehavior behavior;
    final View view;

    AnimationUpdateListener(HomeScrollBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
