/*
 * Shows a paged list of picture-post details for one post id and handles the user's actions on
 * each row. Pages come from `ApiClient` ten at a time and are appended to the list returned by
 * `dataList`. The adapter is built once over that list and refreshed on later pages. Row taps
 * pass a login check, then go either to `AttentionPresenter` (follow, praise, collect) or to
 * comment, reply and share dialogs. Presenter callbacks flip the item's flags and patch the
 * visible row in place instead of rebinding it, and the presenter lives only between `onPreInit`
 * and `onRelease`.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuPictureDetailAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ShareItemInfo
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.event.ActionEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.AttentionPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.CommentListDialog
import com.garlaren.taxiu.widget.ReplyDialog
import com.garlaren.taxiu.widget.ShareDialog
import org.greenrobot.eventbus.EventBus
import rx.Observable

class TaxiuPictureDetailFragment : ListFragment<BaseResult<MutableList<TaxiuDetailBean>>, TaxiuDetailBean>(), AttentionPresenter.AttentionView {

    /**
     * Read lazily from the arguments bundle that `newInstance` fills, so it must not be touched
     * before arguments exist; a missing key yields 0.
     */
    private val taxiuId: Int by lazy { arguments.getInt("taxiuId", 0) }

    /**
     * Created and attached in `onPreInit`, detached and cleared in `onRelease`, so every `?.` call
     * becomes a no-op outside that window.
     */
    private var presenter5: AttentionPresenter? = null

    var adapter: TaxiuPictureDetailAdapter? = null

    override fun onPreInit() {
        super.onPreInit()
        presenter5 = AttentionPresenter()
        presenter5?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter5?.detach()
        presenter5 = null
    }

    override fun onFollowError(errorMsg: String) {
        showErrorMessage(errorMsg)
    }

    override fun getObservable(): Observable<BaseResult<MutableList<TaxiuDetailBean>>> {
        // Requests page `currentPage` with a page size of 10 for the current user and this post
        // id.
        return ApiClient.getService().getTaxiuDetailList(AppSettings.getUserId(), 10, currentPage, taxiuId)
    }

    override fun onDataUpdated() {
        // The adapter is given the same list object that `onLoadSuccess` appends to, so later
        // updates only need `notifyDataSetChanged` rather than a new adapter.
        if (adapter == null) {
            adapter = TaxiuPictureDetailAdapter(mActivity, dataList) { pos, action, data ->
                if (AppSettings.requireLogin()) {
                    when (action) {
                        R.id.ll_attention -> {
                            presenter5?.followAttention(pos, data.User.USER_ID)
                        }
                        R.id.ll_zan -> {
                            presenter5?.praise(pos, "1", data.SHOW_ID)
                        }
                        R.id.ll_collect -> {
                            presenter5?.collectTaxiu(pos, data.SHOW_ID)
                        }
                        R.id.ll_comment, R.id.reply_view -> {
                            CommentListDialog(mActivity, data.SHOW_ID, childFragmentManager).show2()
                        }
                        R.id.ll_reply -> {//评论
                            // The listener receives this fragment, the tapped item and its
                            // position so a submitted reply can be tied back to that row.
                            val replyListener = PictureReplySubmitListener(this@TaxiuPictureDetailFragment, data, pos)
                            ReplyDialog("慷慨秀一句", replyListener)
                                .show(childFragmentManager, "reply")
                        }
                        R.id.ll_share, R.id.iv_report -> {//分享、举报
                            val items = ShareDialog.createDefaultShareItems()
                            // Adds a report entry with id 999 to the default share targets.
                            items.add(ShareItemInfo("举报", R.mipmap.user_report, 999))
                            val shareDialog = ShareDialog(mActivity, items)
                            shareDialog.setShareClickListener(buildShareOptions(data))
                            shareDialog.show()
                        }
                        R.id.fl_user_info -> {
                            HomepageActivity.start(mActivity, data.USER_ID)
                        }
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCollectError(errorMsg: String) {
        showErrorMessage(errorMsg)
    }

    /**
     * Posts an `ActionEvent`, flips `IS_COLLECT` and derives the new count from the text already
     * shown: "12" becomes "13" when now collected, or "11" when uncollected.
     */
    override fun onCollectSuccess(pos: Int) {
        EventBus.getDefault().post(ActionEvent())
        val item = adapter?.getItem(pos)
        if (item != null) {
            item.IS_COLLECT = if (item.IS_COLLECT == 0) 1 else 0
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            if (holder != null) {
                val collectCount = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_collect_num).text.toString()
                val count = Integer.parseInt(collectCount.trim())
                holder.itemView.findViewById<TextView>(R.id.tv_taxiu_collect_num).text = if (item.IS_COLLECT == 1) (count + 1).toString() else (count - 1).toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_collect_num).isSelected = item.IS_COLLECT == 1
            }
        }
    }

    override fun appendData(loadMore: Boolean, result: BaseResult<MutableList<TaxiuDetailBean>>) {
        // A null `result.data` appends nothing, so the existing rows stay unchanged.
        val infoList = dataList
        if (infoList != null) {
            infoList.addAll(result.data ?: mutableListOf())
        }
    }

    override fun onActionError(errorMsg: String) {
        showErrorMessage(errorMsg)
    }

    /**
     * Stores the server's attention state on the item's user, then lets the adapter redraw only
     * that row's follow button.
     */
    override fun onFollowSuccess(pos: Int, isAttention: Int) {
        val item = adapter?.getItem(pos)
        if (item != null) {
            item.User.IS_ATTEN = isAttention
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            if (holder != null) {
                adapter?.bindAttentionButton(
                    pos,
                    isAttention,
                    holder.itemView.findViewById(R.id.ll_attention)
                )
            }
        }
    }

    /**
     * `type` and `id` are not used; the praise flag and the visible count toggle the same way as
     * collect, and the view is touched only while the row has a holder.
     */
    override fun onPraiseResult(pos: Int, type: String, id: Int) {
        val item = adapter?.getItem(pos)
        if (item != null) {
            item.IS_PRAISE = if (item.IS_PRAISE == 1) 0 else 1
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            if (holder != null) {
                holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_zan).isSelected = item.IS_PRAISE == 1
                val zanCount = Integer.parseInt(holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text.toString())
                holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text =
                    if (item.IS_PRAISE == 1) (zanCount + 1).toString() else (zanCount - 1).toString()
            }
        }
    }

    override fun getItemType(result: BaseResult<MutableList<TaxiuDetailBean>>): Int {
        // On the first page an empty result hands off to `emptyType`. On later pages an empty
        // result means `noMoreType`, and any data means `dataType`.
        if (currentPage == startPage) {
            if (result.data.isNullOrEmpty()) return emptyType
        }
        return when (result.data.isNullOrEmpty()) {
            false -> dataType
            else -> noMoreType
        }
    }

    /**
     * Builds the share payload for one item. For `TYPE` 2 the image is the first entry split from
     * `PIC`, or "" when there are none. Every other type uses `LOGO` behind the same host prefix.
     */
    fun buildShareOptions(detail: TaxiuDetailBean): ShareDialog.OnShareClickListener {
        val imgUrl = "https://pic.petshow.example${detail.LOGO}"
        var shareUrl: String? = ""
        if (detail.TYPE == 2) {
            val urls = TimeFormatUtil.splitPictures(detail.PIC)
            shareUrl = if (urls.isNullOrEmpty()) {
                ""
            } else {
                "https://pic.petshow.example${urls[0]}"
            }
        }
        return PictureShareDialog(this, detail).apply {
            setTitle("它秀，分享、发现爱宠的每一个精彩瞬间～")
            setText(detail.CONTENT)
            setImageUrl(if (detail.TYPE == 2) shareUrl else imgUrl)
            // The listener gets the fragment and item so share results can refer back to this
            // post.
            setListener(PictureShareListener(this@TaxiuPictureDetailFragment, detail))
            setUrl("https://h5.petshow.example/detail_tx.html?SHOW_ID=${detail.SHOW_ID}")
        }
    }

    companion object {

        /**
         * Puts `taxiuId` into the arguments bundle, where the lazy `taxiuId` property reads it
         * later.
         */
        fun newInstance(taxiuId: Int): TaxiuPictureDetailFragment {
            val fragment = TaxiuPictureDetailFragment()
            val args = Bundle()
            args.putInt("taxiuId", taxiuId)
            fragment.arguments = args
            return fragment
        }
    }
}
