/*
 * Coordinator-layout behavior for the content scrolling under an app bar; it fades out the home
 * header as that content moves up. The header view and the content's starting top are captured on
 * the first dependency change and kept as shared state, and every later offset is measured from
 * that start. Over the first 100 pixels of travel the header's alpha falls from 1 to 0, and at the
 * full distance it is hidden. Nested scrolls check the same threshold and can start a 500 ms
 * animation, but none starts while the animating flag is set.
 */
package com.garlaren.taxiu.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garlaren.taxiu.R;

public class HomeScrollBehavior extends AppBarLayout.ScrollingViewBehavior {
    ValueAnimator animator;
    boolean animating = false;
    private float startTop = 0.0f;
    View toggledView;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting every nested scroll makes onNestedScroll, and therefore checkScroll, run for
        // both axes.
        return true;
    }

    public HomeScrollBehavior(){}

    public HomeScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        // Only the first callback records the header view and the child's current top, so that top
        // becomes the fixed baseline for every later ratio.
        if (this.toggledView == null) {
            this.toggledView = coordinatorLayout.findViewById(R.id.header_home);
            this.startTop = child.getTop();
        }
        // fraction of the first 100px scrolled, clamped to [0, 1]
        float ratio = (this.startTop - child.getTop()) / 100.0f;
        if (ratio > 1.0f) {
            ratio = 1.0f;
        } else if (ratio < 0.0f) {
            ratio = 0.0f;
        }
        // Example: startTop 300 and top 250 give a ratio of 0.5 and an alpha of 0.5. A top of 180
        // gives 1.2, which is clamped to 1, so the header gets GONE (8).
        if (ratio == 1.0f) {
            this.toggledView.setVisibility(8);
        } else {
            this.toggledView.setVisibility(0);
        }
        this.toggledView.setAlpha(1.0f - ratio);
        return super.onDependentViewChanged(coordinatorLayout, child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        checkScroll(child);
    }
    public void checkScroll(View view) {
        float top = this.startTop - ((float) view.getTop());
        // Both comparisons are strict, so exactly 100 pixels starts no animation. Here 0 is
        // VISIBLE and 8 is GONE.
        if (top > ((float) 100) && this.toggledView.getVisibility() == 0 && !this.animating) {
            animateVisibility(this.toggledView, false);
        } else if (top < ((float) 100) && this.toggledView.getVisibility() == 8 && !this.animating) {
            animateVisibility(this.toggledView, true);
        }
    }

    public void animateVisibility(final View view, boolean show) {
        Log.e("tag", show ? "隐藏" : "显示");
        if (this.animator != null) {

            this.animator.cancel();
        }
        if (!show) {
            this.toggledView.setVisibility(View.VISIBLE);
        }
        this.animating = true;
        this.animator = ObjectAnimator.ofFloat(new float[]{show ? 1.0f : 0.0f, show ? 0.0f : 1.0f});
        this.animator.addUpdateListener(new AnimationUpdateListener(this, view));
        this.animator.addListener(new AnimationEndListener(this, show));
        this.animator.setDuration(500);
        this.animator.start();
    }
}
