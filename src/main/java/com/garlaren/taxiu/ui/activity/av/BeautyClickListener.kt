/*
 * Opens the beauty popup, marks the beauty button selected and seeds the popup with the activity's
 * stored progress and flip values. Any change is written back to the activity, so the next popup
 * opens with it. Closing the popup clears the selection.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.av.AvConfig
import com.garlaren.taxiu.widget.BeautyFilterPopup

/**
 * 点击“美颜”按钮
 */
internal class BeautyClickListener(val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val llBeauty = activity.findViewById<LinearLayout>(R.id.ll_beauty)
        llBeauty.isSelected = true
        val filterPopup = BeautyFilterPopup(
            activity.activity,
            activity.seekProgress,
            activity.isFlipped,
            { i, b ->
                activity.seekProgress = i
                activity.fURenderer.a(b)
            },
            {
                activity.isFlipped = it
                // isFlipped is read after it is assigned, so the beauty settings are reapplied
                // with the new value.
                AvConfig.applyBeauty(activity.fURenderer, activity.isFlipped)
            }
        )
        filterPopup.a(BeautyPopupDismissListener(this))
        filterPopup.s()
    }
}
