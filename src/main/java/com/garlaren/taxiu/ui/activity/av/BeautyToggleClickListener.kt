/*
 * Each click shows a BeautyPopup seeded with the activity's isAllowTouch value. The popup's result
 * is stored through setBeautyEnabled, then AvConfig.applyBeauty is called with the filter renderer
 * and isAllowTouch.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.taxiu.utils.av.AvConfig
import com.garlaren.taxiu.widget.BeautyPopup

class BeautyToggleClickListener(
    private val activity: AvShootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        BeautyPopup(AvShootActivity.getActivity(activity), AvShootActivity.isAllowTouch(activity)) {
            AvShootActivity.setBeautyEnabled(activity, it)
            AvConfig.applyBeauty(AvShootActivity.getFilterRenderer(activity), AvShootActivity.isAllowTouch(activity))
        }.show()
    }
}
