/*
 * The back icon of the video detail screen: closes the screen.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.view.View

class TaxiuVideoDetailBackClickListener(private val activity: TaxiuVideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
