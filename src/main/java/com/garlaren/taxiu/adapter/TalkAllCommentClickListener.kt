/*
 * Reports its stored row position and TalkCommentBean to the adapter's itemClick on click, with
 * null as the fourth argument.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkCommentBean

internal class TalkAllCommentClickListener(private val adapter: TalkAllCommentAdapter, private val position: Int,
                                          private val comment: TalkCommentBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Fixed view resource id passed to the click callback
        adapter.itemClick.invoke(position, 2131297887, comment, null)
    }
}
