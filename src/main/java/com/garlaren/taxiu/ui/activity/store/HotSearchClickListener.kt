/*
 * Runs a store search for the tapped hot-search keyword, using the NAME held by its bean.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View
import com.garlaren.taxiu.bean.SearchKeyBean

internal class HotSearchClickListener constructor(private val bean: SearchKeyBean, private val activity: StoreSearchActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        StoreSearchActivity.search(activity, bean.NAME)
    }
}
