/*
 * Retry handler used after a connection error: it reloads the brand recommend page into the
 * callback's progress layout.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class BrandErrorRetryListener(
    private val request: BrandListCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        request.adapter.loadRecommendPage(request.progressLayout)
    }
}
