/*
 * Shows a vertically paged feed of video posts for one post id. It loads pages of 20 from the
 * video-detail API through the ListFragment paging base and renders them with
 * TaxiuVideoDetailAdapter. Taps inside a page are routed by view id either to the
 * AttentionPresenter (follow, collect, praise) or to dialogs and the homepage screen. The
 * presenter is created in onPreInit and released in onRelease, and its success callbacks flip the
 * item's flag and patch the visible row in place rather than rebinding it. A PagerSnapHelper snaps
 * one item per screen, and a scroll listener drives the snapped row's player.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jzvd.Jzvd
import cn.jzvd.p

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuVideoDetailAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ShareItemInfo
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.event.ActionEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.AttentionPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.CommentListDialog
import com.garlaren.taxiu.widget.ReplyDialog
import com.garlaren.taxiu.widget.ShareDialog
import com.garlaren.taxiu.widget.videoplayer.TaxiuVideoPlayer

import org.greenrobot.eventbus.EventBus

import rx.Observable

/**
 * Implements AttentionPresenter.AttentionView so the presenter's results come back to the handlers
 * below, keyed by adapter position.
 */
class TaxiuVideoDetailFragment : ListFragment<BaseResult<List<TaxiuDetailBean>>, TaxiuDetailBean>(), AttentionPresenter.AttentionView {

    /**
     * Built on the first setOrNotifyAdapter call; while it is null, the handlers that look up an
     * item return early.
     */
    private var adapter: TaxiuVideoDetailAdapter? = null
    private var presenter: AttentionPresenter? = null

    /**
     * Read from the arguments set by newInstance; the !! throws if the fragment was created
     * without arguments, and a missing key gives 0.
     */
    private val taxiuId: Int by lazy {
        arguments!!.getInt("taxiuId", 0)
    }

    private val urls: Array<String> by lazy {
        arrayOf(
                "/upload/video/20190215/qxpvbygw5e2inpec1142zd1xkz0zq9me.mp4",
                "/upload/video/20190215/o4wdjs334yelws6zbaubtnmxoa27r3t1.mp4",
                "/upload/video/20190215/y8zbmh2l4venr7qrgo1mxca2ym4rw1qf.mp4",
                "/upload/video/20190128/tbkzchoc9ofpncslq3ggitx0yq3fw296.mp4",
                "/upload/video/20190128/yv0xgytdbf18ycsgubz53u2bucepdm7b.mp4",
                "/upload/video/20190128/untgt800wrkzr4yv3qrivau7mids0kz0.mp4",
                "/upload/video/20190128/c99vx6kkvfw719l4tkdcgbt2odyzpyd7.mp4")
    }


    override fun getContentLayoutId(): Int {
        return R.layout.fragment_list_taxiu_video
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Clears the list's padding so each snapped page spans the RecyclerView edge to edge.
        recyclerView.setPadding(0, 0, 0, 0)
    }


    override fun onPreInit() {
        super.onPreInit()
        // Attached to the host activity before the list is set up, so clicks can reach it;
        // onRelease detaches it and nulls it, so later safe calls do nothing.
        presenter = AttentionPresenter()
        presenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    /**
    需数据适配
     */
    override fun getItemType(result: BaseResult<List<TaxiuDetailBean>>): Int {
        //没有数据时返回空布局
        if (currentPage == startPage) {
            // An empty first page hands off to dispatchLoad for the empty layout; on later pages
            // an empty result marks the end with noMoreType instead.
            if (result.data.isNullOrEmpty())
                return emptyType
        }
        return if (result.data.isNullOrEmpty()) {
            noMoreType
        } else dataType
    }

    override fun appendData(isFirst: Boolean, result: BaseResult<List<TaxiuDetailBean>>) {
        // A null data list appends nothing, so the list stays as it was.
        dataList?.addAll(result.data ?: arrayListOf())
    }

    override fun onCollectSuccess(position: Int) {
        // Posts an ActionEvent on the default EventBus before the local update.
        EventBus.getDefault().post(ActionEvent())
        val item = adapter?.getItem(position)
        if (item != null) {
            // Flips the flag locally instead of reloading; e.g. IS_COLLECT 0 becomes 1 and a shown
            // count of 12 becomes 13, while 1 becomes 0 and 12 becomes 11.
            item.IS_COLLECT = if (item.IS_COLLECT == 0) 1 else 0
        } else return
        val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        // The count is parsed from the row's text, so that text must hold a plain integer or toInt
        // throws.
        var oldCount = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_collect_num).text.toString().trim().toInt()
        val newCount = if (item.IS_COLLECT == 1) oldCount + 1 else oldCount - 1
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_collect_num).text = newCount.toString()
        holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_collect_num).isSelected = item.IS_COLLECT == 1
    }

    override fun onCollectError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun onFollowSuccess(pos: Int, attentionStatus: Int) {
        val taxiuBean = adapter?.getItem(pos)
        // Stores the status the presenter returned rather than toggling, then bindAttention
        // redraws the follow button of that row.
        if (taxiuBean != null) taxiuBean.User.IS_ATTEN = attentionStatus
        else return
        val holder = recyclerView.findViewHolderForAdapterPosition(pos) ?: return
        adapter?.bindAttention(pos, attentionStatus, holder.itemView.findViewById<LinearLayout>(R.id.ll_attention))
    }

    override fun onFollowError(errMsg: String) {
        showErrorMessage(errMsg)
    }


    /**
    需数据适配
     */
    override fun getObservable(): Observable<BaseResult<List<TaxiuDetailBean>>> {
        // Requests page currentPage with 20 items for taxiuId, passing the current user id from
        // AppSettings.
        return ApiClient.getService()
                .getTaxiuDetailList(AppSettings.getUserId(), 20, currentPage, taxiuId)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The click lambda gets the adapter position, the clicked view id and the bound item;
            // every action first checks requireLogin and does nothing when it returns false.
            adapter = TaxiuVideoDetailAdapter(mActivity, dataList) { id, position, info ->
                if (!AppSettings.requireLogin()) return@TaxiuVideoDetailAdapter
                when (id) {
                    R.id.ll_attention -> presenter?.followAttention(position, info.USER_ID)//关注
                    R.id.ll_collect -> presenter?.collectTaxiu(position, info.SHOW_ID)//收藏
                    R.id.ll_comment -> CommentListDialog(mActivity, info.SHOW_ID, childFragmentManager).show2()//评论
                    R.id.iv_report -> {
                        // Appends an extra entry with id 999 to the list from shareItems before
                        // the dialog is shown.
                        val list = ShareDialog.createDefaultShareItems().apply {
                            add(ShareItemInfo("\u4e3e\u62a5", R.mipmap.user_report, 999))
                        }
                        ShareDialog(mActivity, list).apply {
                            setShareClickListener(buildShareDialog(info))
                            show()
                        }
                    }
                    R.id.ll_praise -> presenter?.praise(position, "1", info.SHOW_ID)//点赞
                    R.id.civ_avatar -> {//主页
                        HomepageActivity.start(mActivity, info.USER_ID)
                    }
                    R.id.ll_write_comment -> {
                        // The reply dialog is tagged with this class name in the child fragment
                        // manager, and VideoReplySubmitListener receives this fragment and the
                        // item.
                        ReplyDialog("\u6177\u6168\u5199\u4e00\u53e5", VideoReplySubmitListener(this, info)).show(childFragmentManager, TaxiuVideoDetailFragment::class.java.name)
                    }
                }
            }

            // Snapping makes each scroll settle on exactly one item, whose view findSnapView
            // returns once scrolling stops.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    // Acts only when scrolling is idle. It returns early if p.b() is null.
                    // Otherwise it compares the snapped row's adapter position with positionInList
                    // from p.b() and calls one of two methods on that row's TaxiuVideoPlayer.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView!!.layoutManager
                        val viewHolder = recyclerView.getChildViewHolder(snapHelper.findSnapView(layoutManager))
                        if (p.b() == null) return
                        if (viewHolder.adapterPosition != p.b().positionInList) {
                            Jzvd.z()
                            viewHolder.itemView?.findViewById<TaxiuVideoPlayer>(R.id.videoplayer)?.E()
                        } else {
                            viewHolder.itemView?.findViewById<TaxiuVideoPlayer>(R.id.videoplayer)?.D()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

                }
            })
            // The layout manager and adapter are set only on the first call; later pages just call
            // notifyDataSetChanged, since onResult adds them to the same lazyLoad list.
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * For TYPE 2 the share image is the first picture split from PIC, or an empty string if none;
     * any other type uses LOGO. The link carries SHOW_ID as a query parameter.
     */
    fun buildShareDialog(detail: TaxiuDetailBean): ShareDialog.OnShareClickListener {
        val imageUrl = "https://pic.pets.example" + detail.LOGO
        var shareImage = if (detail.TYPE == 2) {
            val images = TimeFormatUtil.splitPictures(detail.PIC)
            if (images != null && images.isNotEmpty()) "https://pic.pets.example" + images[0] else ""
        } else imageUrl
        return VideoShareDialog(this, detail).apply {
            setTitle("\u5b83\u79c0\uff0c\u5206\u4eab\u3001\u53d1\u73b0\u7231\u5ba0\u7684\u6bcf\u4e00\u4e2a\u7cbe\u5f69\u77ac\u95f4\uff5e")
            setText(detail.CONTENT)
            setImageUrl(shareImage)
            setListener(VideoShareListener(this@TaxiuVideoDetailFragment, detail))
            setUrl("https://h5.pets.example/detail_video.html?SHOW_ID=${detail.SHOW_ID}")
        }
    }

    override fun onPraiseResult(position: Int, category: String, praiseNum: Int) {
        val item = adapter?.getItem(position)
        // Toggles IS_PRAISE the same way collect does; e.g. 0 with 5 shown becomes 1 with 6.
        if (item != null) item.IS_PRAISE = if (item.IS_PRAISE == 1) 0 else 1
        else return
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        // When the row is off screen, only the item's flag changes.
        if (holder != null) {
            holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_zan).isSelected = item.IS_PRAISE == 1
            val oldCount = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text.toString().toInt()
            val newCount = if (item.IS_PRAISE == 1) oldCount + 1 else oldCount - 1
            holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text = newCount.toString()
        }
    }

    override fun onActionError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the id under the same key that the taxiuId property reads.
         */
        fun newInstance(taxiuId: Int): TaxiuVideoDetailFragment {
            val fragment = TaxiuVideoDetailFragment()
            val bundle = Bundle()
            bundle.putInt("taxiuId", taxiuId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
