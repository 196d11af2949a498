package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View

/**
 * Click handler that closes the product detail activity, whatever view was clicked.
 */
class FinishClickListener(private val activity: ShareFreeProductDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
