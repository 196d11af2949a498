/*
 * A click listener that forwards its TalkBean to the TalkAdapter's itemClick callback on every
 * click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkBean

internal class TalkClickListener(private val adapter: TalkAdapter, private val talk: TalkBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(talk)
    }
}
