/*
 * Reports a click on a talk detail comment, always tagging it with the ll_comment_zan id whichever
 * view was clicked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TalkCommentBean

class TalkDetailClickListener5(val adapter: TalkDetailAdapter, val position: Int, val comment: TalkCommentBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClick.invoke(position, R.id.ll_comment_zan, comment, null)
    }
}
