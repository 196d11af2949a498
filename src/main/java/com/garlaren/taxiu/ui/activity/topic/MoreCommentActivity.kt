/*
 * One reply of a topic comment with all the replies under it (CommentReplyPresenter, "more
 * replies"). The author's avatar and name open the homepage; the reply bar answers the author, a
 * tap on a reply below answers that reply's author; a posted reply reloads the thread.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.presenter.health.CommentReplyPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.CommentsView
import com.garlaren.taxiu.widget.ReplyDialog

/**
 * Every change (a posted reply, a praise) reloads the whole thread through the presenter instead
 * of patching the shown views.
 */
class MoreCommentActivity : BaseUIActivity(), CommentReplyPresenter.CommentReplyView {

    var presenter: CommentReplyPresenter? = null
    /** The id of the reply whose thread is shown. */
    val commentId: String by lazy { intent.getStringExtra("commentId") }

    override fun getContentLayoutId(): Int = R.layout.activity_more_comment

    override fun getTitleText(): String = "回复"

    override fun onPreInit() {
        presenter = CommentReplyPresenter()
        // The presenter calls back through CommentReplyView; onRelease detaches it before dropping
        // it.
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        presenter?.detach()
        presenter = null
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showLoading()
        // The first load passes false; showMoreReplies or showMoreRepliesError handles the result.
        presenter?.loadMoreReplies(false, commentId)
    }

    override fun initListener() {
    }

    /**
     * Exposes the host activity to the click listeners and callbacks that are given this screen.
     */
    fun getActivity(): Activity = mActivity

    /** Opens the reply dialog addressed to [name]; the text goes to [userId] under [commentId]. */
    fun replyTo(commentId: String, userId: String, name: String?) {
        // The dialog is shown with the class name as fragment tag; a null name leaves the title as
        // plain 回复.
        ReplyDialog("回复${name ?: ""}", ReplyDialogSubmitCallback(this, commentId, userId)).show(supportFragmentManager, MoreCommentActivity::class.java.name)
    }

    /**
     * Runs again on every reload, so all click listeners are set anew for the latest bean.
     */
    override fun showMoreReplies(isLoadMore: Boolean, bean: MoreCommentReplyBean) {
        showContent()
        ImageLoader.loadAvatar(mActivity, bean.LOGO, findViewById<ImageView>(R.id.civ_publisher_avatar))
        findViewById<ImageView>(R.id.civ_publisher_avatar).setOnClickListener(CommentAuthorClickListener(this, bean))
        findViewById<TextView>(R.id.tv_publisher_nickname).text = bean.NICKNAME
        findViewById<TextView>(R.id.tv_publisher_nickname).setOnClickListener(CommentAuthorClickListener(this, bean))
        findViewById<TextView>(R.id.tv_comment_content).text = bean.CONTENT
        findViewById<TextView>(R.id.tv_comment_time).text = bean.CREATETIME
        val replies = findViewById<CommentsView>(R.id.comments_view)
        // The thread is shown whole, with no more-link; a null reply list shows as empty.
        replies.setHasMore(false)
        replies.setList(bean.REPLY_LIST ?: emptyList())
        replies.refreshViews()
        replies.setOnItemClickListener(CommentReplyClickCallback(this))
        // A null nickname gives the hint 回复 alone.
        findViewById<TextView>(R.id.tv_reply).hint = "回复${bean.NICKNAME ?: ""}"
        findViewById<TextView>(R.id.tv_reply).setOnClickListener(ReplyToUserClickListener(this, bean))
    }

    override fun showMoreRepliesError(isLoadMore: Boolean, msg: String) {
        // The error view gets CommentRefreshClickListener for its retry.
        progress_layout.showError(msg, CommentRefreshClickListener(this))
    }

    override fun onReplyPosted() {
        showMessage(true, "回复成功")
        presenter?.loadMoreReplies(false, commentId)
    }

    override fun showReplyError(msg: String) = showErrorMessage(msg)

    override fun onPraiseResult(position: Int, category: String, praiseNum: Int) {
        // The position, category and count are not used; the thread is loaded again to show the
        // change.
        presenter?.loadMoreReplies(false, commentId)
    }

    override fun onActionError(msg: String) = showErrorMessage(msg)

    companion object {
        fun launch(activity: Activity, commentId: String) {
            activity.startActivity(Intent(activity, MoreCommentActivity::class.java).putExtra("commentId", commentId))
        }
    }
}
