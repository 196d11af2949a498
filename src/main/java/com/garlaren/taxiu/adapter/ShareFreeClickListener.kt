/*
 * Forwards a click to the adapter's itemClickListener with the clicked view's id, the stored
 * position, the product and null; a null view makes v!! throw.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.FreeProductBean

internal class ShareFreeClickListener(private val adapter: MineShareFreeAdapter, private val position: Int,private val product: FreeProductBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener.invoke(v!!.id,position,product,null)
    }
}
