/*
 * Footer view for the swipe-to-load layout, implementing both of its trigger interfaces. Once
 * inflation finishes it binds the progress wheel from its layout. initView and every trigger
 * callback (release, complete, load-more, reset, prepare, move) have empty bodies, so the footer's
 * appearance does not follow the swipe state.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garlaren.jumpbox.jumpboxlibrary.widget.ProgressWheel;
import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.SwipeTrigger;
import com.xiaoneng.xnchatui.R;

public class LoadMoreFooterView extends LinearLayout implements SwipeTrigger, SwipeLoadMoreTrigger {

    ProgressWheel progress_bar;

    public LoadMoreFooterView(Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // progress_bar stays null until inflation from XML finishes, and it stays null for good
        // when the view is built in code and never inflated.
        progress_bar = findViewById(R.id.progress_bar);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }


    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPrepare() {

    }


    @Override
    public void onMove(int offset, boolean complete, boolean automatic) {

    }
}
