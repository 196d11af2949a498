/*
 * RecyclerView for the pictures and videos of a post.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MediaRecyclerView extends RecyclerView {

    public MediaRecyclerView(Context context) {
        super(context);
    }

    public MediaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
