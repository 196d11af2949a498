/*
 * Shows a bottom-sheet dialog that lists the comments of one taxiu item, loaded page by page from
 * ApiClient into a list that TaxiuCommentAdapter renders. Building the object inflates the view,
 * wires load-more and the adapter, and lazily creates the dialog. show2 then wires the reply bar,
 * restarts paging and opens the dialog. Each page's result goes to CommentLoadCallback, which
 * holds this dialog. Adapter callbacks open a ReplyDialog for a row tap (0) or send a praise request
 * for the praise view (2).
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.SwipeToLoadLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuCommentAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TaxiuCommentResultBean
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.utils.comment.TaxiuCommentService

/**
 * 评论列表页
 */
class CommentListDialog (val context: Context, val taxiuId: String, val fragmentManager: FragmentManager) {
    /**
     * Inflated with no parent, so the root's layout params are not applied until setContentView in
     * init places it in the dialog.
     */
    internal var contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_taxiu_comment_list, null, false)
    private val dialog by lazy { BottomSheetDialog(context, R.style.dialog) }
    fun show2() {
        contentView.findViewById<LinearLayout>(R.id.ll_reply)
                .setOnClickListener(ReplyClickListener(this))
        resetAndLoad()
        dialog.show()
    }

    /**
     * The adapter holds this same list, so clearing or appending here changes what it shows once
     * it is notified.
     */
    private val comments = ArrayList<CommentReplyBean>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so comments must be
     * declared above this block because the adapter captures it here.
     */
    init {
        dialog.setContentView(contentView)
        // Pull-to-refresh is off, so the list only grows through load-more.
        contentView.findViewById<SwipeToLoadLayout>(R.id.swipe_load_layout).setRefreshEnabled(false)
        contentView.findViewById<SwipeToLoadLayout>(R.id.swipe_load_layout)
                .setOnLoadMoreListener(OnRefreshEndListener(this))
        contentView.findViewById<ProgressLayout>(R.id.progress_layout).setEmptyViewRes(R.layout.empty_base)
        val mAdapter = TaxiuCommentAdapter(context, comments, { i, type, item ->
            when (i) {
                // 0: reply to the comment
                0 ->
                    ReplyDialog("回复${item.userName}", ReplyDialogListener(this, item, type))
                            .show(fragmentManager, CommentListDialog::class.java.name)
                2 ->
                    commentApi.getTaxiuDetail(commentApi.typeCode, item.COMMENT_ID.toString())
                            .compose(SchedulerTransformers.applySchedulers<BaseResult<TaxiuDetailBean>>())
                            .subscribe(PraiseCallback(this, item, type, context, true))
            }
        })
        contentView.findViewById<RecyclerView>(R.id.swipe_target).adapter = mAdapter
    }

    internal fun resetAndLoad() {
        loadComments(true)
    }

    internal val commentApi by lazy { TaxiuCommentService() }

    /**
     * -1 means no page has been loaded yet; requests ask for currentPage + 1, so a reset fetches
     * page 0.
     */
    internal var currentPage = -1

    internal fun loadComments(reset: Boolean) {
        if (reset) {
            contentView.findViewById<ProgressLayout>(R.id.progress_layout).showLoading()
            currentPage = -1
            comments.clear()
        }
        // Pages hold 10 comments; the reset flag goes to the callback so it can tell a first load
        // from an appended one.
        ApiClient.getService().getTaxiuCommentList(AppSettings.getUserId(), 10, currentPage + 1, taxiuId)
                .compose(SchedulerTransformers.applySchedulers<TaxiuCommentResultBean>())
                .subscribe(CommentLoadCallback(this, reset))
    }

    internal fun bindComments(bean: TaxiuCommentResultBean) {
        // The header shows the server's total, not the number of comments loaded so far.
        contentView.findViewById<TextView>(R.id.tv_comment_num).setText("共" + bean.total + "条评论")
        comments.addAll(bean.data)
        contentView.findViewById<RecyclerView>(R.id.swipe_target).adapter.notifyDataSetChanged()
    }
}
