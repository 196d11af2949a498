/*
 * A question with its answers (TalkDetailAdapter: the question as the header, then the answers in
 * the chosen order). Header actions go to the host TalkDetailActivity; an answer can be replied
 * to, praised, or, by the asker, picked as the best answer (TalkCommentPresenter).
 */
package com.garlaren.taxiu.ui.fragment.talk

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TalkDetailAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentResult
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.TalkCommentPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.ReportActivity
import com.garlaren.taxiu.widget.CommentSortLayout
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ReplyDialog
import rx.Observable

/**
 * Answers page in through getObservable, while the question itself comes from setDetail. Header
 * actions either go to the host activity's presenter or update detail in place, and answer actions
 * work as in the list of all answers.
 */
class TalkDetailFragment : ListFragment<CommentResult<List<TalkCommentBean>>, TalkCommentBean>(), TalkCommentPresenter.CommentView {

    private val talkId: String by lazy { arguments.getString("talkId") }
    private val isMine by lazy { arguments.getBoolean("isMine") }
    private var sortType = CommentSortLayout.defaultSortType()
    /**
     * setDetail must run before the first onDataUpdated, togglePraise or follow, because each of
     * them reads detail and lateinit throws while it is unset.
     */
    private lateinit var detail: TalkDetailBean
    private var adapter: TalkDetailAdapter? = null
    /**
     * The presenter is created in onPreInit and detached and cleared in onRelease, so it is null
     * outside that span.
     */
    var mPresenter: TalkCommentPresenter? = null

    fun setDetail(detail: TalkDetailBean) {
        this.detail = detail
    }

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

    /** The question header shows even without answers, so only a later empty page is special. */
    override fun getItemType(item: CommentResult<List<TalkCommentBean>>): Int =
            if (currentPage > startPage && item.data.isNullOrEmpty()) noMoreType else dataType

    /**
     * Only answers go into dataList. The question header reaches the adapter through detail
     * instead.
     */
    override fun appendData(refresh: Boolean, data: CommentResult<List<TalkCommentBean>>) {
        dataList.addAll(data.data ?: arrayListOf())
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // A new sort order stores the type and reloads from the first page.
            adapter = TalkDetailAdapter(mActivity, isMine, detail, { type ->
                sortType = type
                reload(true)
            }, dataList) { position, viewId, comment, reply ->
                if (!AppSettings.requireLogin()) return@TalkDetailAdapter
                when (viewId) {
                    // Praising the question goes through the host's presenter, which requires the
                    // host to be a TalkDetailActivity. The presenter's result then presumably
                    // comes back through togglePraise.
                    R.id.ll_zan -> (mActivity as TalkDetailActivity).presenter?.praiseTalk(talkId)
                    R.id.iv_report -> ReportActivity.start(mActivity, 3, talkId)
                    // The tapped position is kept so only that row is redrawn once the server
                    // answers.
                    R.id.ll_attention -> follow(position)
                    R.id.ll_comment_zan -> ConfirmDialog.Builder(mActivity).apply {
                        setTitle("确认采纳该答案为最佳答案吗?")
                        // The answer-row branches require a non-null comment, and the !! throws
                        // otherwise. The header branches above do not read it.
                        setPositiveButton("采纳", TalkDetailCommentActionListener(this@TalkDetailFragment, comment!!))
                        setNegativeButton("取消", DetailDismissListener)
                        show()
                    }
                    R.id.ll_answer_zan -> praiseAnswer(comment!!.ANSWER_ID)
                    R.id.comments_view -> ReplyDialog("回复${reply?.userName ?: ""}", TalkDetailReplyListener(this, comment!!, reply!!))
                            .show(childFragmentManager, TalkDetailFragment::class.java.name)
                    -1 -> ReplyDialog("回复${comment!!.NICKNAME}", TalkDetailDirectReplyListener(this, comment))
                            .show(childFragmentManager, TalkDetailFragment::class.java.name)
                }
            }
            // The layout manager is set only when the adapter is first built.
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /** The question's praise changed: the header shows the new state. */
    fun togglePraise() {
        // The flag is flipped first and the count then follows the new flag. For example,
        // IS_PRAISE 0 and PRAISE 5 become 1 and 6, and a second call returns them to 0 and 5.
        detail.IS_PRAISE = if (detail.IS_PRAISE == 1) 0 else 1
        detail.PRAISE += if (detail.IS_PRAISE == 1) 1 else -1
        // Only row 0 is redrawn, where the question header sits.
        adapter?.notifyItemChanged(0)
    }

    private fun follow(position: Int) {
        // The server returns the new follow state in data, with null taken as 0. The header's user
        // is updated from it and only the tapped row is redrawn.
        ApiClient.getService().attendUser(detail.USER_ID, AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<Int>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<Int>) {
                        // On failure the server's message is shown and the follow state is left
                        // unchanged.
                        if (result.code != 0) return showErrorMessage(result.msg)
                        detail.User.IS_ATTEN = result.data ?: 0
                        adapter?.notifyItemChanged(position)
                    }
                })
    }

    private fun praiseAnswer(answerId: String) {
        // A successful answer praise reloads the whole list so the count comes from the server.
        ApiClient.getService().praiseTaxiu(AppSettings.getLoginUserId(), "8", answerId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<com.garlaren.taxiu.bean.TaxiuDetailBean>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<com.garlaren.taxiu.bean.TaxiuDetailBean>) {
                        if (result.code == 0) onRefresh() else showErrorMessage(result.msg)
                    }
                })
    }

    /**
     * The presenter reports a successful reply or adoption here. The message is shown and the
     * answers reload.
     */
    override fun onCommentChanged(msg: String) {
        showMessage(true, msg)
        onRefresh()
    }

    override fun onCommentError(msg: String) = showErrorMessage(msg)

    companion object {
        // The arguments hold talkId and isMine, which the lazy fields read back.
        fun newInstance(talkId: String, isMine: Boolean) = TalkDetailFragment().apply {
            arguments = Bundle().apply {
                putString("talkId", talkId)
                putBoolean("isMine", isMine)
            }
        }
    }
}
