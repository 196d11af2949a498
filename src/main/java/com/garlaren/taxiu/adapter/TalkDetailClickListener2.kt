/*
 * On click, if the adapter's context is a TalkDetailActivity, builds share parameters from the
 * adapter's detailData and calls share(2); otherwise does nothing.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity

internal class TalkDetailClickListener2(private val adapter: TalkDetailAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.context is TalkDetailActivity) {
            adapter.context.getShareContent(adapter.detailData).onShareClick(2)
        }
    }
}
