/*
 * Draws one dot per pager page and keeps the dots current. Callers chain create, then optionally
 * setDotResources, then setup. The IndicatorPageListener that setup installs reads this object's
 * resource ids.
 */
package com.garlaren.taxiu.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlaren.taxiu.R;

public class PageIndicator {
    int selectedResId = R.mipmap.boutique_selected;
    int unselectedResId = R.mipmap.boutique_unselected;
    public static PageIndicator create(){
        return new PageIndicator();
    }

    public PageIndicator setDotResources(int selectedResId,int unselectedResId){
        this.selectedResId = selectedResId;
        this.unselectedResId = unselectedResId;
        return this;
    }    public interface PageChangeCallback {
        void onPageSelected(int position);
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageScrollStateChanged(int arg0);
    }
    /**
     * @param pageCount pager页数
     * @param dotLayout  点状视图
     */
    public void setup(Context context, int pageCount, ViewPager viewPager, LinearLayout dotLayout, PageChangeCallback listener) {
        // Old dots are cleared first, so setup can be called again when the page count changes;
        // with 0 or 1 page the row simply stays empty.
        dotLayout.removeAllViews();
        if (pageCount <= 1){
            return;
        }
        // 初始化点状视图
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            // The first dot starts selected to match page 0; every later dot gets a 10 pixel left
            // margin for spacing.
            if (i == 0) {
                imageView.setBackgroundResource(selectedResId);
            } else {
                imageView.setBackgroundResource(unselectedResId);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = 10;
                imageView.setLayoutParams(lp);
            }
            dotLayout.addView(imageView);
        }
        // setOnPageChangeListener holds a single listener, so this replaces any listener set
        // earlier on the pager.
        viewPager.setOnPageChangeListener(new IndicatorPageListener(this, dotLayout, pageCount, listener));
    }

}
