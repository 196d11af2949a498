/*
 * On click, passes this listener's product to the VideoProductAdapter's itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean

internal class VideoProductClickListener(private val adapter: VideoProductAdapter, private val bean: ProductBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClick(bean)
    }
}
