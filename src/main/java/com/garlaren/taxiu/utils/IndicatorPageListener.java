/*
 * Keeps a row of indicator dots in step with a ViewPager and forwards every page event to an
 * optional callback. Dot resources are read from the indicator at each selection, so a later
 * setDotResources call applies from the next page change.
 */
package com.garlaren.taxiu.utils;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

class IndicatorPageListener implements ViewPager.OnPageChangeListener{
    final PageIndicator indicator;
    final LinearLayout dotLayout;
    final int dotCount;
    final PageIndicator.PageChangeCallback listener;

    IndicatorPageListener(PageIndicator indicator, LinearLayout dotLayout, int dotCount, PageIndicator.PageChangeCallback listener) {
        this.indicator = indicator;
        this.dotLayout = dotLayout;
        this.dotCount = dotCount;
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (null != listener){
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (null != listener){
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            ImageView iv = (ImageView) dotLayout.getChildAt(i);
            // The modulo wraps positions beyond the dot count: with 3 dots, position 4 lights dot
            // 1. setup attaches this listener only for counts of 2 or more, so the divisor is
            // never zero there.
            if (i == arg0 % dotCount) {
                iv.setBackgroundResource(indicator.selectedResId);
            } else {
                iv.setBackgroundResource(indicator.unselectedResId);
            }
        }
        if (null != listener){
            listener.onPageSelected(arg0);
        }
    }


}
