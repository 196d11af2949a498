/*
 * Shows a paged list of comments on one topic, where the user can change the sort order and praise
 * a comment. The overrides are ListFragment hooks: getObservable fetches a page, getPageState
 * classifies it, appendComments adds its items and onDataUpdated draws them. Praise requests go
 * through the CommentPresenter, and togglePraise, a CommentView callback, updates the row locally.
 * A RefreshEvent posted on the default EventBus triggers onRefresh, so the registration in
 * onPreInit is paired with the unregister in onRelease.
 */
package com.garlaren.taxiu.ui.fragment.topic

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TopicAllCommentAdapter
import com.garlaren.taxiu.bean.CommentResult
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.event.RefreshEvent
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.CommentPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.topic.TopicPeopleCommentActivity
import com.garlaren.taxiu.widget.CommentSortLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Observable

class TopicAllCommentFragment : ListFragment<CommentResult<List<TopicCommentBean>>, TopicCommentBean>(), CommentPresenter.CommentView {

    private var presenter7: CommentPresenter? = null
    private var adapter: TopicAllCommentAdapter? = null

    /**
     * Read on first use, so the arguments from create must already be set; without a topicId
     * argument it falls back to -1.
     */
    private val topicId by lazy { arguments.getInt("topicId", -1) }
    /**
     * Replaced by the adapter's sort callback and sent with every page request.
     */
    private var sortType = CommentSortLayout.defaultSortType()

    companion object Factory {

        fun create(topicId: Int): TopicAllCommentFragment {
            val fragment = TopicAllCommentFragment()
            val args = Bundle()
            args.putInt("topicId", topicId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPreInit() {
        super.onPreInit()

        EventBus.getDefault().register(this)

        presenter7 = CommentPresenter()
        presenter7?.type = 1
        presenter7?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()

        EventBus.getDefault().unregister(this)

        presenter7?.detach()
        presenter7 = null
    }

    override fun getObservable(): Observable<CommentResult<List<TopicCommentBean>>> {
        // Requests 10 comments per page, using the currentPage and sortType values at the moment
        // of the call.
        return ApiClient.getService().getTopicCommentList(AppSettings.getUserId(), 10, currentPage, sortType, topicId)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is built only once and keeps a reference to dataList, so later updates
            // only need notifyDataSetChanged.
            adapter = TopicAllCommentAdapter(mActivity, { sortType ->
                this.sortType = sortType
                // After a new sort is chosen, the list reloads so that pages in the old order are
                // not mixed with pages in the new order.
                reload(true)
            }, dataList, { viewId, position, bean ->
                when (viewId) {
                    // praise button: send the praise request
                    3 -> {
                        // The bean must be non-null, or the !! throws.
                        presenter7?.praise(position, "5", bean!!.PARTAKE_ID)
                    }
                    else -> {
                        TopicPeopleCommentActivity.launch(mActivity, bean!!.NICKNAME, 1, bean.PARTAKE_ID)
                    }
                }
            })

            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onMainEvent(event: RefreshEvent) {
        onRefresh()
    }

    override fun appendData(refresh: Boolean, result: CommentResult<List<TopicCommentBean>>) {
        // A null page adds nothing, rather than failing.
        dataList?.addAll(result.data ?: mutableListOf())
    }

    override fun getItemType(result: CommentResult<List<TopicCommentBean>>): Int {
        // An empty first page gives emptyState, while an empty later page gives noMoreState, for
        // example page 3 after two full pages.
        if (currentPage == startPage && (result.data ?: mutableListOf()).isEmpty()) {
            return emptyType
        }

        return if ((result.data ?: mutableListOf()).isNotEmpty()) {
            dataType
        } else {
            noMoreType
        }
    }

    override fun togglePraise(position: Int, category: String, type: Int) {
        val comment = dataList?.get(position)

        comment?.apply {

            IS_PRAISE = if (IS_PRAISE == 1) {
                0
            } else {
                1
            }

            // Returns null for a row that is not currently laid out, in which case only the bean's
            // IS_PRAISE changes.
            val holder = recyclerView.findViewHolderForAdapterPosition(position)

            holder?.apply {
                itemView.findViewById<ImageView>(R.id.iv_comment_zan).isSelected = (IS_PRAISE == 1)

                // The count is taken from the displayed text, so "3" becomes 4 on praise or 2 on
                // unpraise.
                var num = itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text.toString().toInt()

                num = if (IS_PRAISE == 1) {
                    num.plus(1)
                } else {
                    num.minus(1)
                }

                itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text = num.toString()
                itemView.findViewById<TextView>(R.id.tv_comment_zan_num).isSelected = (IS_PRAISE == 1)
            }
        }
    }

    override fun onError(errMsg: String) {

    }
}
