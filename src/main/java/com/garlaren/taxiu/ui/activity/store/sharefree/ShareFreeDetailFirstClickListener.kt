/*
 * Click handler that closes the detail screen through its static finishActivity helper, ignoring
 * the clicked view.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View

class ShareFreeDetailFirstClickListener(private val activity: ShareFreeDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        ShareFreeDetailActivity.finishActivity(activity)
    }
}
