/*
 * Handles the response to a praise toggle for one reply. On a result code of 0 it flips the
 * reply's praise flag, adjusts the count to match and updates only that row of the comment list.
 * Any other code shows the server message as a toast and leaves the reply unchanged.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.platform.global.GlobalApplication

class PraiseCallback(
    private val owner: CommentListDialog,
    private val reply: CommentReplyBean,
    private val position: Int,
    context: Context,
    canDismiss: Boolean
) : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, canDismiss) {
    override fun onNext(result: BaseResult<TaxiuDetailBean>) {
        if (result.code == 0) {
            // Any flag other than 1 becomes 1: IS_PRAISE 0 with PRAISE 5 becomes 1 and 6, and 1
            // with 6 returns to 0 and 5.
            reply.IS_PRAISE = if (reply.IS_PRAISE == 1) 0 else 1
            val delta = if (reply.IS_PRAISE == 1) 1 else -1
            reply.PRAISE = reply.PRAISE + delta
            val view = owner.contentView.findViewById<RecyclerView>(R.id.swipe_target)
            // The UPDATE_PRAISE payload reaches onBindViewHolder's payload list for the row at
            // position.
            view.getAdapter().notifyItemChanged(position, "UPDATE_PRAISE")
        } else {
            ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, result.msg)
        }
    }
}
