/*
 * Handles a click on one star ImageView of a RatingBar. When the bar is clickable, it finds the
 * zero-based index of the last star shown, compares it with the clicked star's index and sets a
 * new rating. Every path ends with the analytics tracking call.
 */
package com.garlaren.taxiu.widget;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

class StarClickListener implements View.OnClickListener {

    final ImageView starView;
    final RatingBar bar;

    StarClickListener(RatingBar r, ImageView iv) {
        bar = r;
        starView = iv;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (bar.mClickable) {//是否可点击
            // x becomes the index of the last shown star: for 3.0 x ends as 2, and for 2.5 x stays
            // 2, the half star. Building BigDecimal from Float.toString tests for a whole number
            // without float rounding noise.
            int x = (int) bar.starStep;
            //获得当前展示的具体星级
            BigDecimal b1 = new BigDecimal(Float.toString(bar.starStep));
            BigDecimal b2 = new BigDecimal(Integer.toString(x));
            if (b1.subtract(b2).floatValue() == 0) {
                x = x - 1;
            }
            //点击在当前展示的具体星级之后，则重绘所点击的星级的样式
            if (bar.indexOfChild(v) > x) {
                // A click after the last shown star rates up to and including the clicked one, so
                // index 4 gives 5.
                bar.setStar((float) (bar.indexOfChild(v) + 1));
            }else if (bar.indexOfChild(v) == x) {
                //点击在当前星级
                if (bar.stepSize == RatingBar.StepSize.Full) {
                    //全星级点击无效
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    // Tracking is called before this return because the early exit skips the call
                    // at the end.
                    return;
                }
                // On the last shown star, a half drawable becomes a whole star and a full one
                // becomes a half, so index 2 gives 3 or 2.5.
                if (starView.getDrawable().getCurrent().getConstantState().equals(bar.starHalfDrawable.getConstantState())) {
                    //点击星级为半颗星
                    bar.setStar((float) (1 + bar.indexOfChild(v)));
                } else {
                    //点击星级为全星
                    bar.setStar((float) (0.5 + bar.indexOfChild(v)));
                }
            } else {
                //点击在当前星级之前
                bar.setStar((float) (1 + bar.indexOfChild(v)));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
