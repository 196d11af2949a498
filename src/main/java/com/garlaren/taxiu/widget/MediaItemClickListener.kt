/*
 * On click, opens the picture viewer over a fresh ArrayList copy of the media view's list,
 * starting at this item's position.
 */
package com.garlaren.taxiu.widget

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.PictureLookActivity

internal class MediaItemClickListener(
    private val position: Int,
    private val mediaView: MediaView,
    private val ratio: Float
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view's context is cast to Activity, so this throws if the view sits in a
        // non-Activity context.
        PictureLookActivity.launch(mediaView.context as Activity?, ArrayList(mediaView.list), position, 1)
    }
}
