/*
 * Handles the answer to a comment posted on a video detail. Code 0 stores the returned data in the
 * detail's REPLY field and shows a success message, and any other code shows the server's message.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.content.Context
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber

class VideoCommentCallback internal constructor(private val holder: VideoReplySubmitListener,
                           context: Context,
                           showProgress: Boolean) : ApiSubscriber<BaseResult<Int>>(context, showProgress) {
    override fun onSuccess(t: BaseResult<Int>) {
        if (t.code == 0) {
            holder.detail.REPLY = t.data
            holder.fragment.showMessage(true, "评论成功")
        } else holder.fragment.showErrorMessage(t.msg)
    }
}
