/*
 * Retry for a sort-brand request that failed to connect: it reloads the sort page into the
 * callback's progress layout.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class BrandScreenErrorRetryListener(
                                             private val request: BrandScreenCallback
) : View.OnClickListener{
    override fun onClick(v: View?) {
        request.adapter.loadSortPage(request.progressLayout)
    }
}
