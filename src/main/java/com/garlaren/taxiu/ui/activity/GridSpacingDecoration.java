/*
 * Adds spacing to the photo grid in PhotoSelectActivity, converting 2 dp to pixels with the
 * activity's density for every gap.
 */
package com.garlaren.taxiu.ui.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final PhotoSelectActivity activity;

    GridSpacingDecoration(PhotoSelectActivity photoSelectActivity) {
        this.activity = photoSelectActivity;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        rect.left = DensityUtils.dip2px(this.activity.getMActivity(), 2.0f);
        rect.top = DensityUtils.dip2px(this.activity.getMActivity(), 2.0f);
        // The last item of each group of three also gets a right gap: position 5 gives (5+1)%3 ==
        // 0, while position 4 gives 2 and keeps right at 0. Bottom stays 0 because the next row's
        // top gap supplies that space.
        if ((childAdapterPosition + 1) % 3 == 0) {
            rect.right = DensityUtils.dip2px(this.activity.getMActivity(), 2.0f);
        } else {
            rect.right = 0;
        }
        rect.bottom = 0;
    }
}
