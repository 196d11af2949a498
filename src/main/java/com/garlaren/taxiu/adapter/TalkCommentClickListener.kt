/*
 * Forwards a talk comment view click to itemClick with the clicked view's own id and a null reply
 * bean.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkCommentBean

class TalkCommentClickListener(val adapter: TalkAllCommentAdapter, val position: Int, val comment: TalkCommentBean) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClick.invoke(position, v.id, comment, null)
    }
}
