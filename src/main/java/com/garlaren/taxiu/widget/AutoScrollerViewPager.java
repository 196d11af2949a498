/*
 * Banner pager that turns its pages on by itself: startAutoScroll moves to the next page every
 * few seconds (back to the first after the last) until stopAutoScroll, or until it leaves the
 * window.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollerViewPager extends ViewPager {

    private static final long INTERVAL = 3000;
    private boolean autoScrolling;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) return;
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count, true);
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollerViewPager(Context context) {
        super(context);
    }

    public AutoScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public void startAutoScroll() {
        removeCallbacks(nextPage);
        autoScrolling = true;
        postDelayed(nextPage, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
