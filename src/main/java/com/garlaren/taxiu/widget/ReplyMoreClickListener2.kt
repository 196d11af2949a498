/*
 * Reports a CLICK_MORE event for its stored position, with a null third argument, to the child
 * reply view's listener. It is skipped while that listener is null.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class ReplyMoreClickListener2(val childReplyView: ChildReplyView, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        childReplyView.listener?.onItemClick(position, ReplyView.ReplyClickType.CLICK_MORE, null)
    }
}
