/*
 * All answers of a question in the chosen order (TalkAllCommentAdapter): an answer can be replied
 * to, praised, or, by the asker while none is picked, chosen as the best answer.
 */
package com.garlaren.taxiu.ui.fragment.talk

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TalkAllCommentAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentResult
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.TalkCommentPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.widget.CommentSortLayout
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ReplyDialog
import rx.Observable

/**
 * The comment list pages through getObservable. As the presenter's CommentView, the fragment also
 * receives the results of reply and adopt actions in onCommentChanged and onCommentError.
 */
class TalkAllCommentFragment : ListFragment<CommentResult<List<TalkCommentBean>>, TalkCommentBean>(), TalkCommentPresenter.CommentView {

    /**
     * These are read lazily from the arguments that newInstance writes, so the key names must
     * match.
     */
    private val talkId: String by lazy { arguments.getString("talkId") }
    private val isMine by lazy { arguments.getBoolean("isMine") }
    private val isSure by lazy { arguments.getInt("isSure") }
    /**
     * The sort type starts at the layout's default and is changed by the adapter's sort callback.
     * Each page request reads it again.
     */
    private var sortType = CommentSortLayout.defaultSortType()
    private var adapter: TalkAllCommentAdapter? = null
    var mPresenter: TalkCommentPresenter? = null

    /**
     * The presenter is attached here and detached and cleared in onRelease. Listeners that reach
     * it through mPresenter therefore find null after release.
     */
    override fun onPreInit() {
        super.onPreInit()
        mPresenter = TalkCommentPresenter()
        mPresenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        mPresenter?.detach()
        mPresenter = null
    }

    /**
     * Requests 10 answers per page, in the current sort order, for this question.
     */
    override fun getObservable(): Observable<CommentResult<List<TalkCommentBean>>> =
            ApiClient.getService().getTalkCommentList(AppSettings.getUserId(), 10, currentPage, sortType, talkId)

    /**
     * An empty first page shows the empty state, and an empty later page ends the list. For
     * example, page startPage with no answers gives emptyType, and a next page with none gives
     * noMoreType.
     */
    override fun getItemType(item: CommentResult<List<TalkCommentBean>>): Int = when {
        currentPage == startPage && item.data.isNullOrEmpty() -> emptyType
        item.data.isNullOrEmpty() -> noMoreType
        else -> dataType
    }

    override fun appendData(refresh: Boolean, data: CommentResult<List<TalkCommentBean>>) {
        dataList.addAll(data.data ?: arrayListOf())
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = TalkAllCommentAdapter(mActivity, isMine, isSure, { rank ->
                sortType = rank
                // Reloads from the first page so the whole list follows the new order rather than
                // mixing two orders.
                reload(true)
            }, dataList) { _, type, comment, reply ->
                if (!AppSettings.requireLogin()) return@TalkAllCommentAdapter
                when (type) {
                    // Adopting an answer is only confirmed here. The positive button's listener
                    // performs the action.
                    R.id.ll_comment_zan -> ConfirmDialog.Builder(mActivity).apply {
                        setTitle("确认采纳该答案为最佳答案吗?")
                        setPositiveButton("采纳", TalkCommentActionListener(this@TalkAllCommentFragment, comment))
                        setNegativeButton("取消", DismissListener)
                        show()
                    }
                    R.id.ll_answer_zan -> praiseAnswer(comment.ANSWER_ID)
                    // A tap on a reply answers that reply, while -1 answers the comment itself.
                    // Each branch sends the text through its own listener.
                    R.id.comments_view -> ReplyDialog("回复${reply?.userName ?: ""}", TalkAllCommentReplyListener(this, comment, reply!!))
                            .show(childFragmentManager, TalkAllCommentFragment::class.java.name)
                    -1 -> ReplyDialog("回复${comment.NICKNAME}", TalkAllCommentDirectReplyListener(this, comment))
                            .show(childFragmentManager, TalkAllCommentFragment::class.java.name)
                }
            }
            // The layout manager is set once, together with the adapter.
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun praiseAnswer(answerId: String) {
        // After a successful praise the list reloads so the new count shows. A failed reply shows
        // the server's message.
        ApiClient.getService().praiseTaxiu(AppSettings.getLoginUserId(), "8", answerId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<TaxiuDetailBean>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
                        if (result.code == 0) onRefresh() else showErrorMessage(result.msg)
                    }
                })
    }

    /**
     * The presenter calls this after a reply or adoption succeeds: the message is shown and the
     * list reloads.
     */
    override fun onCommentChanged(msg: String) {
        showMessage(true, msg)
        onRefresh()
    }

    override fun onCommentError(msg: String) = showErrorMessage(msg)

    companion object {
        // The arguments hold talkId, isMine and isSure, which the lazy fields read back.
        fun newInstance(talkId: String, isMine: Boolean, isSure: Int) = TalkAllCommentFragment().apply {
            arguments = Bundle().apply {
                putString("talkId", talkId)
                putBoolean("isMine", isMine)
                putInt("isSure", isSure)
            }
        }
    }
}
