/*
 * Passes the clicked image's stored position to the adapter's clickListener.
 */
package com.garlaren.taxiu.adapter

import android.view.View

class TopicCommentImageClickListener(val adapter: TopicCommentImgAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickListener.invoke(position)
    }
}
