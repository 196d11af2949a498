/*
 * A click listener tied to one StoreVideoBean that hands it to the adapter's itemClick callback on
 * every click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.StoreVideoBean

internal class RecommendVideoClickListener(private val adapter: StoreIndexRecommendVideoAdapter, private val video: StoreVideoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(video)
    }
}
