/*
 * Each click flips the ratio index: 0 becomes 1 and any other value becomes 0. refreshRatio runs
 * only after the set, so it reads the new index.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

class ToggleModeClickListener(
    private val activity: AvShootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AvShootActivity.setRatioIndex(activity, if (AvShootActivity.getRatioIndex(activity) == 0) 1 else 0)
        AvShootActivity.refreshRatio(activity)
    }
}
