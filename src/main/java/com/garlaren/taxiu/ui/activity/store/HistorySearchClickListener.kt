/*
 * Runs a store search for the tapped history keyword; each history item gets its own listener
 * holding its bean.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View
import com.garlaren.taxiu.bean.SearchKeyBean

internal class HistorySearchClickListener(private val bean: SearchKeyBean, private val activity: StoreSearchActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        StoreSearchActivity.search(activity, bean.NAME)
    }
}
