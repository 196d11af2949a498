/*
 * Opens the homepage of the user who wrote a reply, keyed by the reply bean's USER_ID, when the
 * view is tapped.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity

internal class ReplyUserClickListener(
        private val adapter: TaxiuReplyAdapter,
        private val userBean: CommentReplyBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        HomepageActivity.start(adapter.context, userBean.USER_ID)
    }
}
