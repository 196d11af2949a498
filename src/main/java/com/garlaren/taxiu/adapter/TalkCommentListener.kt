/*
 * Forwards a talk comment click to itemClick with -1 in place of a view id and a null reply bean.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkCommentBean

class TalkCommentListener(val adapter: TalkAllCommentAdapter, val position: Int, val comment: TalkCommentBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClick.invoke(position, -1, comment, null)
    }
}
