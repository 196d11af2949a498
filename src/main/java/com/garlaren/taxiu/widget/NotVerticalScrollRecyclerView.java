/*
 * RecyclerView nested in a vertical list: it never scrolls vertically itself, so the outer list
 * takes the vertical drags.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NotVerticalScrollRecyclerView extends RecyclerView {

    public NotVerticalScrollRecyclerView(Context context) {
        super(context);
    }

    public NotVerticalScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}
