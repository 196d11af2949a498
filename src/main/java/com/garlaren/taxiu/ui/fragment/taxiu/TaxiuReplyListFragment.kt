/*
 * Shows a paged list of replies to one comment, whose id comes from the fragment arguments. Each
 * page of ten arrives through observable and goes to resultStatus and handleLoadResult, which
 * appends it to the list returned by dataList. onDataUpdated builds the adapter over that same
 * list once and afterwards only notifies it. Tapping a reply opens a ReplyDialog addressed to its
 * author, and the reply bar hands clicks to a listener that holds this fragment.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuReplyAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuReplyActivity
import com.garlaren.taxiu.utils.comment.TaxiuCommentService
import com.garlaren.taxiu.widget.ReplyDialog
import rx.Observable

class TaxiuReplyListFragment : ListFragment<BaseResult<List<CommentReplyBean>>, CommentReplyBean>() {

    companion object ReplyListFragmentFactory {
        fun newInstance(commentId: Int) = TaxiuReplyListFragment().apply {
            // Stored under the key "commentId", which mCommentId reads back; fragment arguments
            // are kept when Android recreates the fragment.
            arguments = Bundle().apply { putInt("commentId", commentId) }
        }
    }

    private var adapter: TaxiuReplyAdapter? = null
    private val commentApi: TaxiuCommentService by lazy { TaxiuCommentService() }

    /**
     * Read lazily on first use, so the fragment must be created through newInstance before
     * observable is first built.
     */
    private val mCommentId: Int by lazy { arguments.getInt("commentId") }

    override fun getContentLayoutId(): Int = R.layout.fragment_taxiu_reply_list

    override fun initListener() {
        super.initListener()
        mContentView.findViewById<LinearLayout>(R.id.ll_reply).setOnClickListener(ReplyListClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun appendData(refresh: Boolean, data: BaseResult<List<CommentReplyBean>>) {
        appendReplies(refresh, data)
    }

    override fun getObservable(): Observable<BaseResult<List<CommentReplyBean>>> = ApiClient.getService().getTaxiuReplyList(AppSettings.getLoginUserId(), 10, currentPage, mCommentId.toString())

    override fun onDataUpdated() {
        var myAdapter = adapter
        if (myAdapter == null) {
            // The adapter wraps the list from dataList, so later appends show after
            // notifyDataSetChanged without rebuilding it.
            myAdapter = TaxiuReplyAdapter(mActivity, dataList) { commentInfo ->
                ReplyDialog("回复${commentInfo.userName}", CommentReplySubmitListener(this, commentInfo))
                        .show(childFragmentManager, TaxiuReplyListFragment::class.java.name)
            }
            this.adapter = myAdapter
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = myAdapter
        } else {
            myAdapter.notifyDataSetChanged()
        }
    }

    override fun getItemType(data: BaseResult<List<CommentReplyBean>>): Int = data.resolveStatus()

    private fun BaseResult<List<CommentReplyBean>>.resolveStatus(): Int {
        // An empty first page goes to emptyType. For example, page equal to startPage with
        // null data returns emptyType, while a later page with zero items returns noMoreType.
        if (currentPage == startPage) {
            if (data.isNullOrEmpty()) {
                return emptyType;
            }
        }

        return if (data.isNullOrEmpty()) {
            noMoreType
        } else {
            dataType
        }
    }

    private fun appendReplies(refresh: Boolean, result: BaseResult<List<CommentReplyBean>>) {
        // On a refresh inside TaxiuReplyActivity, the activity's publisherInfo is marked isPublish
        // and inserted ahead of the first page's replies.
        if (refresh && mActivity is TaxiuReplyActivity) {
            val publisherInfo = (mActivity as TaxiuReplyActivity).getPublisherInfo()
            publisherInfo.isPublish = true
            dataList?.add(publisherInfo)
        }
        // Null data appends nothing.
        dataList?.addAll(result.data ?: arrayListOf())
    }

    fun readCommentId() = mCommentId

    fun postReplyFor(commentId: Int, content: String) {
        // A reply to the comment itself is answered with ReplyListRefreshCallback, unlike the
        // nested reply below.
        commentApi.replyToComment(AppSettings.getLoginUserId(), commentId, content)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReplyListRefreshCallback(this, context, true))
    }

    fun postNestedReplyFor(commentId: String, replyId: Int, content: String) {
        // A reply to another reply also passes that reply's id and reports through
        // ReplyListActionCallback.
        commentApi.replyToReply(AppSettings.getLoginUserId(), commentId, replyId, content)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReplyListActionCallback(this, context, true))
    }
}
