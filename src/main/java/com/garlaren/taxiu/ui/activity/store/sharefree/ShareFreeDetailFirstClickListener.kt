/*
 * Click handler that closes the detail screen through finish(), ignoring
 * the clicked view.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View

class ShareFreeDetailFirstClickListener(private val activity: ShareFreeDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
