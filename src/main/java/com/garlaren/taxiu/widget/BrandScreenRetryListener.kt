/*
 * Retry for a sort-brand request that returned an error code: it reloads the sort page into the
 * callback's progress layout.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class BrandScreenRetryListener(
                                        private val request: BrandScreenCallback
) : View.OnClickListener{
    override fun onClick(v: View?) {
        request.adapter.loadSortPage(request.progressLayout)
    }
}
