/*
 * Opens the first post in a home boutique block, choosing the video or the picture detail screen
 * by that post's own type.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.HomeBean
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuPictureDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity

internal class BoutiqueTaxiuClickListener(
        private val adapter: HomeAdapter,
        private val boutiqueBean: HomeBean.IndexBoutiqueBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only the first entry is used, so the list must hold at least one item when the tap
        // happens.
        val bean = boutiqueBean.taxiuBoutiqueList[0]
        if (bean.isVideo()) {
            TaxiuVideoDetailActivity.launch(adapter.context as Activity, bean.SHOW_ID)
        } else {
            TaxiuPictureDetailActivity.launch(adapter.context as Activity, bean.SHOW_ID)
        }
    }
}
