/*
 * One comment in full with its replies (TopicPeopleCommentAdapter), paged through the comment
 * service of its kind (CommentServiceFactory: 2 posts, otherwise topics). Row actions: 0 open a
 * reply's thread (MoreCommentActivity), 2 reply inside a reply's thread, 3 praise the comment,
 * 4 praise a reply, 5 report the comment; a posted reply or praise reloads the thread.
 */
package com.garlaren.taxiu.ui.fragment.topic

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.TopicPeopleCommentAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentDetailBean
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.taxiu.ReportActivity
import com.garlaren.taxiu.ui.activity.topic.MoreCommentActivity
import com.garlaren.taxiu.utils.comment.CommentServiceFactory
import com.garlaren.taxiu.widget.ReplyDialog
import rx.Observable

/**
 * Replies page in through getObservable, and the full comment comes from setDetail. Every action
 * first requires a login. A posted reply or a successful praise goes through RefreshSubscriber,
 * which reloads from the first page.
 */
class TopicPeopleCommentFragment : ListFragment<BaseResult<List<CommentReplyBean>>, CommentReplyBean>() {

    /**
     * A missing "type" gives 0. Together with the factory this picks the comment service once, and
     * that service then serves replies, posting, the praise module code and the report type code.
     */
    private val commentType by lazy { arguments.getInt("type", 0) }
    private val commentId: String by lazy { arguments.getString("commentId") }
    private val commentApi by lazy { CommentServiceFactory.serviceFor(commentType) }
    /**
     * Until setDetail runs, onDataUpdated returns early, so rows loaded before then stay in
     * dataList unseen until the next update.
     */
    private var detail: CommentDetailBean? = null
    private var adapter: TopicPeopleCommentAdapter? = null

    fun setDetail(detail: CommentDetailBean) {
        this.detail = detail
    }

    /**
     * Lets other code reload the thread, for example after the comment changes elsewhere.
     */
    fun refresh() = onRefresh()

    /**
     * Requests 10 replies per page of this comment from the chosen service.
     */
    override fun getObservable(): Observable<BaseResult<List<CommentReplyBean>>> =
            commentApi.getReplies(AppSettings.getUserId(), 10, currentPage, commentId)

    override fun getItemType(item: BaseResult<List<CommentReplyBean>>): Int = when {
        // An empty first page stays dataType so the comment itself still shows without an empty
        // state. Only an empty later page ends the list.
        item.data.isNullOrEmpty() && currentPage == startPage -> dataType
        item.data.isNullOrEmpty() -> noMoreType
        else -> dataType
    }

    override fun appendData(refresh: Boolean, data: BaseResult<List<CommentReplyBean>>) {
        dataList.addAll(data.data ?: arrayListOf())
    }

    override fun onDataUpdated() {
        // Both the header and the comment-level actions need detail, so the adapter waits for it.
        val detailData = detail ?: return
        if (adapter == null) {
            adapter = TopicPeopleCommentAdapter(mActivity, detailData, dataList) { _, action, id, reply, subReply ->
                if (!AppSettings.requireLogin()) return@TopicPeopleCommentAdapter
                when (action) {
                    0 -> MoreCommentActivity.launch(mActivity, id)
                    // Action 2 names and targets the sub-reply. When there is none, both the name
                    // and the target fall back to "".
                    2 -> replyTo(subReply?.userName ?: "", id, subReply?.USER_ID ?: "")
                    // Actions 3 and 6 both praise the comment itself, while action 4 praises the
                    // reply given by id.
                    3, 6 -> praise(detailData.COMMENT_ID)
                    4 -> praise(id)
                    // The report type is the service's typeCode read as a number, so it must be
                    // numeric text or toInt throws.
                    5 -> ReportActivity.start(mActivity, commentApi.typeCode.toInt(), detailData.COMMENT_ID)
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The request is sent only when the dialog delivers text. Its result reloads the thread
     * through RefreshSubscriber.
     */
    private fun replyTo(name: String, replyId: String, targetId: String) {
        ReplyDialog("回复$name", object : ReplyDialog.ReplyListener {
            override fun onReply(content: String) {
                commentApi.postReplyToReply(AppSettings.getLoginUserId(), replyId, targetId, content)
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(RefreshSubscriber())
            }
        }).show(childFragmentManager, TopicPeopleCommentFragment::class.java.name)
    }

    /**
     * The praise module code comes from the service, so comments of posts and of topics are
     * praised under their own codes.
     */
    private fun praise(moduleId: String) {
        ApiClient.getService().praiseTaxiu(AppSettings.getLoginUserId(), commentApi.moduleCode, moduleId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(RefreshSubscriber())
    }

    /**
     * The inner class reaches the fragment's onRefresh and showErrorMessage. The BaseResult bound
     * lets it read code and msg from any reply type, and each request gets a new instance.
     */
    private inner class RefreshSubscriber<T : BaseResult<*>> : ApiSubscriber<T>(mActivity, true) {
        override fun onSuccess(result: T) {
            if (result.code == 0) onRefresh() else showErrorMessage(result.msg)
        }
    }

    companion object {
        /**
         * The arguments hold the service kind and the comment id, which the lazy fields read back.
         */
        fun newInstance(type: Int, commentId: String) = TopicPeopleCommentFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("commentId", commentId)
            }
        }
    }
}
