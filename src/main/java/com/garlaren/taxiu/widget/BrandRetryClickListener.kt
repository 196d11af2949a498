/*
 * Retry handler for a failed brand recommend request: it reloads the recommend page into the
 * callback's progress layout.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class BrandRetryClickListener(
    private val request: BrandListCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        request.adapter.loadRecommendPage(request.progressLayout)
    }
}
