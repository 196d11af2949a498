/*
 * Click listener for a contact row. On tap it invokes the adapter's itemClick with the position
 * and AttentionBean captured at creation.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.AttentionBean

internal class ContactClickListener(private val adapter: ContactAdapter,
                                    private val position: Int,
                                    private val bean: AttentionBean) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.itemClick.invoke(position, bean)
    }

}
