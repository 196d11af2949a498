/*
 * A click listener tied to one StoreVideoBean that hands it to the StoreVideoAdapter's itemClick
 * callback on each click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.StoreVideoBean

internal class StoreVideoClickListener(private val adapter: StoreVideoAdapter, private val video: StoreVideoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(video)
    }
}
