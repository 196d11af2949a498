/*
 * A ScrollView that leaves a touch move unconsumed when the finger moves up while the content is
 * already scrolled to its end; all other events go to ScrollView as usual. It needs a first child
 * to compare heights with.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 记录上次点击坐标
     */
    private float lastY=0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时的纵坐标
                lastY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curY= ev.getY();
                float dY= curY-lastY;
                // Lowest visible content y: an 800 px view scrolled by 1200 gives 2000, so a 2000
                // px child is fully scrolled.
                int bottom = getMeasuredHeight() + getScrollY();
                int mHeight=getChildAt(0).getMeasuredHeight();
                // dY < 0 means the finger moved up from the down point, for example from 500 to
                // 480.
                if (dY < 0 && bottom>=mHeight) {
                    // 向上滑动且已滚动到底部时，不处理该事件
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                lastY=0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
