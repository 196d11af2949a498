/*
 * Each click shows an EffectPopup preset to the activity's pending index. On a pick, the chosen
 * info and index are stored, the info is handed to the filter renderer, and startMusic runs.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.taxiu.widget.EffectPopup

class FilterPickClickListener(
    private val activity: AvShootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        EffectPopup(AvShootActivity.getActivity(activity), AvShootActivity.getPendingIndex(activity)) { index, info ->
            AvShootActivity.setFilterInfo(activity, info)
            AvShootActivity.setFilterIndex(activity, index)
            AvShootActivity.getFilterRenderer(activity).a(info)
            activity.startMusic()
        }.show()
    }
}
