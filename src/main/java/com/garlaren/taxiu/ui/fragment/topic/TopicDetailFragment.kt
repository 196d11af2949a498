/*
 * Shows one topic's detail as a header row followed by a paged list of its comments, fetched 10 at
 * a time in the chosen sort order. The topic bean must be passed in with setDetailData before any
 * data arrives, because the adapter, onDataLoaded and togglePraise all read it. A CommentPresenter
 * is created in onPreInit and released in onRelease, and praise clicks are routed through it.
 * togglePraise flips the local praise flag and patches the visible row directly instead of
 * re-binding it. Any RefreshEvent on the EventBus refreshes the list.
 */
package com.garlaren.taxiu.ui.fragment.topic

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TopicDetailAdapter
import com.garlaren.taxiu.bean.CommentResult
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.bean.TopicDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.event.RefreshEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.CommentPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.topic.TopicPeopleCommentActivity
import com.garlaren.taxiu.widget.CommentSortLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class TopicDetailFragment : ListFragment<CommentResult<MutableList<TopicCommentBean>>, TopicCommentBean>(), CommentPresenter.CommentView {

    /**
     * Falls back to -1 when the arguments have no "topicId"; newInstance always sets it.
     */
    private val topicId: Int by lazy { arguments.getInt("topicId", -1) }
    /**
     * Must be set through setDetailData before onDataUpdated, onDataLoaded or togglePraise run, or
     * accessing this lateinit property throws.
     */
    private lateinit var detailData: TopicDetailBean
    /**
     * The adapter's sort callback changes this value, and getObservable sends it with every page
     * request.
     */
    private var sortType = CommentSortLayout.defaultSortType()

    private var presenter8 : CommentPresenter? = null

    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
        // The presenter is attached with this fragment as its view and is dropped again in
        // onRelease.
        presenter8 = CommentPresenter().apply {
            type = 1
            attach(mActivity, this@TopicDetailFragment)
        }
    }

    override fun onRelease() {
        super.onRelease()
        // The unregister matches the register in onPreInit, so the bus keeps no reference to this
        // fragment after release.
        EventBus.getDefault().unregister(this)
        presenter8?.detach()
        presenter8 = null
    }

    override fun getObservable(): Observable<CommentResult<MutableList<TopicCommentBean>>> {
        // Each page holds 10 comments, and currentPage comes from ListFragment.
        return ApiClient.getService().getTopicCommentList(AppSettings.getUserId(), 10, currentPage, sortType, topicId)
    }

    override fun onError(errMsg: String) {

    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is built only once and shares the dataList list that onDataLoaded
            // appends to, so later updates only need notifyDataSetChanged.
            adapter = TopicDetailAdapter(mActivity, detailData, { type ->
                sortType = type
                // Picking a sort order stores it and reloads the list, so the next request uses
                // the new order.
                reload(true)
            }, dataList, { position, viewId, model ->
                when (viewId) {
                    R.id.iv_zan -> {
                        // A header praise sends "4" with the topic id, and a comment praise sends
                        // "5" with the comment's PARTAKE_ID. The position travels along so the
                        // matching row can be updated later.
                        presenter8?.praise(position,"4",detailData.TOPIC_ID)
                    }
                    R.id.ll_comment_zan -> {
                        presenter8?.praise(position,"5",model!!.PARTAKE_ID)
                    }
                    else -> {
                        //回复评论
                        TopicPeopleCommentActivity.launch(mActivity,model!!.NICKNAME,1,model.PARTAKE_ID)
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
        // Any RefreshEvent posted on the default bus triggers a refresh.
        onRefresh()
    }


    fun setDetailData(data : TopicDetailBean) {
        detailData = data
    }

    override fun getItemType(result: CommentResult<MutableList<TopicCommentBean>>): Int {
        // Only pages after the first can end paging. The first page always counts as data, even
        // when it is empty, so the header still shows.
        if (currentPage > startPage) {
            return if (result.data == null || result.data!!.isEmpty()) {
                noMoreType
            } else {
                dataType
            }
        }
        return dataType
    }

    override fun appendData(isFromNet: Boolean, result: CommentResult<MutableList<TopicCommentBean>>) {
        // Keeps the header's comment count in step with join_num from every page.
        detailData.COMMENT_NUM = result.join_num
        // A null page is treated as empty and adds nothing.
        dataList?.addAll(result.data ?: arrayListOf())
    }

    private var adapter: TopicDetailAdapter? = null

    // position 0 is the topic header, the following positions are comments
    override fun togglePraise(position: Int, category: String, id: Int) {
        if (position != 0) {
            // The comment at adapter position p is list item p-1; for example, position 3 maps to
            // dataList[2].
            val model = dataList?.get(position - 1)
            model?.run {
                IS_PRAISE = if (IS_PRAISE == 1) 0 else 1
                // If the row is off-screen, the holder is null and only the model changes. The new
                // state appears when the row is bound again.
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                holder?.run {
                    itemView.findViewById<ImageView>(R.id.iv_comment_zan).isSelected = (IS_PRAISE == 1)
                    // The count is read back from the displayed text and moved by one: "12"
                    // becomes 13 when praising and 11 when unpraising.
                    val praiseNum = itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text.toString().toInt()
                    itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text = if (IS_PRAISE == 1) (praiseNum + 1).toString() else (praiseNum - 1).toString()
                    itemView.findViewById<TextView>(R.id.tv_comment_zan_num).isSelected =( IS_PRAISE == 1)
                }
            }
        } else {
            // The header branch flips the topic's own flag and keeps every praise view in the
            // header in step with it.
            detailData.IS_PRAISE = if (detailData.IS_PRAISE == 1) 0 else 1
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            holder?.run {
                itemView.findViewById<ImageView>(R.id.iv_zan).isSelected = (detailData.IS_PRAISE == 1)
                val praiseNum = itemView.findViewById<TextView>(R.id.tv_zan).text.toString().toInt()
                itemView.findViewById<TextView>(R.id.tv_zan).text = if (detailData.IS_PRAISE == 1) (praiseNum + 1).toString() else (praiseNum - 1).toString()
                itemView.findViewById<TextView>(R.id.tv_zan).isSelected = (detailData.IS_PRAISE == 1)
                itemView.findViewById<LinearLayout>(R.id.ll_zan).isSelected = (detailData.IS_PRAISE == 1)
                itemView.findViewById<TextView>(R.id.tv_zan_extra).isSelected =( detailData.IS_PRAISE == 1)
            }
        }
    }


    companion object {

        fun newInstance(topicId: Int): TopicDetailFragment {
            val fragment = TopicDetailFragment()
            val bundle = Bundle()
            bundle.putInt("topicId", topicId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
