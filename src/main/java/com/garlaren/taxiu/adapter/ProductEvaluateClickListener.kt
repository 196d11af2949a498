/*
 * On click, passes the captured ProductEvaluateBean to the adapter's itemClick callback, which is
 * read at click time.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.ProductEvaluateBean

internal class ProductEvaluateClickListener(private val adapter: ProductEvaluateAdapter,private val bean: ProductEvaluateBean)  : View.OnClickListener{
    override fun onClick(v: View?) {
        (adapter.itemClick).invoke(bean)
    }
}
