/*
 * Shows another user's homepage: a profile header with follow and blacklist controls above a
 * two-column staggered grid of that user's posts. When requestData(true) is called, the profile is
 * fetched first through the MinePresenter. showUser fills the header and only then starts the base
 * ListFragment's paged request, whose Observable comes from getObservable. Each loaded page is
 * appended to dataList, and onDataUpdated binds or refreshes the adapter. The userBean kept from
 * showUser is shared by the more menu and onBlacklistToggled, which both return early until it is
 * set.
 */
package com.garlaren.taxiu.ui.fragment.referral

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.MinePresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.taxiu.ReportActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuPictureDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import com.garlaren.taxiu.utils.AttentionHelper
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ProgressLayout
import com.garlaren.taxiu.widget.UserOperationDialog
import kotlinx.android.synthetic.main.activity_homepage.view.*

import rx.Observable

/**
 * 主页管理
 */
class HomePageFragment : ListFragment<BaseResult<List<TaxiuBean>>, TaxiuBean>(), MinePresenter.IOtherView {

    /**
     * Created and attached in onPreInit and cleared in onRelease; every use goes through ?. so
     * calls made while it is null are skipped.
     */
    var presenter3: MinePresenter<MinePresenter.IOtherView>? = null
    /**
     * Built on the first onDataUpdated; later updates only notify it.
     */
    private var adapter: TaxiuAdapter? = null
    /**
     * Read on first access from the arguments set by newInstance, so the fragment must be created
     * through that factory.
     */
    val mOtherUserId: String by lazy { arguments.getString("otherUserId") }
    /**
     * Profile from the latest showUser; onBlacklistToggled flips its IS_BLACK locally instead of
     * reloading it.
     */
    private var userBean: UserBean? = null

    companion object Factory {
        fun newInstance(otherUserId: String?) = HomePageFragment().apply {
            arguments = Bundle().apply {
                putString("otherUserId", otherUserId)
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_homepage

    override fun initListener() {
        super.initListener()
        mContentView.iv_back.setOnClickListener(BackClickListener())
        mContentView.iv_report.setOnClickListener(MoreClickListener())
    }

    /**
     * Calls the base requestData directly, skipping this class's override, so the list request
     * runs without fetching the profile again.
     */
    private fun toggleLoading(isLoading: Boolean) {
        super.requestData(isLoading)
    }

    /**
     * With loadMore true the profile is requested first and the list request waits for showUser;
     * with false the base class handles the request directly.
     */
    override fun requestData(loadMore: Boolean) {
        if (loadMore) {
            showLoading()
            presenter3?.loadOtherUser(mOtherUserId)
        } else {
            super.requestData(loadMore)
        }
    }

    fun loadUserInfo(otherUserId: String) {
        presenter3?.attention(otherUserId)
    }

    /**
     * Fills the header from the fetched profile and wires the follow and avatar clicks to this
     * data. It then starts the list load with toggleLoading(true), so on this path the list
     * depends on the profile request succeeding.
     */
    override fun showUser(data: UserBean) {
        userBean = data
        AttentionHelper.setAttentionState(mActivity, data.IS_BLACK, data.IS_ATTEN, mContentView.ll_attention)
        mContentView.ll_attention.setOnClickListener(HomePageActionListener(this, data))
        ImageLoader.loadAvatar(mActivity, data.LOGO, mContentView.civ_header)
        ImageLoader.loadIdentityImage(mActivity, data.IS_OFFICIAL_ACCOUNT, data.USER_IDENTITY, mContentView.civ_commenter_flag)
        mContentView.civ_header.setOnClickListener(HomePageLogoListener(this, data))
        mContentView.tv_friend_nickname.text = data.NICKNAME
        mContentView.tv_tag.text = data.getTag()
        mContentView.tv_attention_num.text = data.ATTENTION_NUM.toString() + ""
        mContentView.tv_fans_num.text = data.FANS_NUM.toString() + ""
        toggleLoading(true)
    }

    /**
     * The presenter has to exist before requestData runs, otherwise the ?. call there skips the
     * profile request.
     */
    override fun onPreInit() {
        super.onPreInit()
        presenter3 = MinePresenter()
        presenter3?.attach(mActivity, this)

    }

    override val progressLayout: ProgressLayout get() = mContentView.taxiu_progress_layout

    /**
     * Fetches one page of 10 posts by the other user for currentPage, also passing the logged-in
     * user's id.
     */
    override fun getObservable(): Observable<BaseResult<List<TaxiuBean>>> {
        return ApiClient.getService().getOtherTaxiuList(AppSettings.getUserId(), 10, currentPage, mOtherUserId)
    }

    /**
     * Presenter errors are split: onError2 goes to showError, while onError and onBlacklistError
     * go to showErrorMessage.
     */
    override fun onError2(errMsg: String) {
        showError(errMsg)
    }

    override fun onError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun onDataUpdated() {
        // The adapter holds the dataList reference, so after the first bind, appending to dataList
        // and notifying is enough.
        if (adapter == null) {
            // Item clicks open the video detail screen when isVideo() is true and the picture
            // detail screen otherwise, both keyed by SHOW_ID.
            adapter = TaxiuAdapter(mActivity, dataList, { taxiu ->
                if (taxiu.isVideo()) {
                    TaxiuVideoDetailActivity.launch(mActivity, taxiu.SHOW_ID)
                } else {
                    TaxiuPictureDetailActivity.launch(mActivity, taxiu.SHOW_ID)
                }
            })

            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.layoutManager = layoutManager
            // Spacing follows the column (span index) the item is laid out in. Column 0 gets 4dp
            // on the left and 2dp on the right, column 1 the reverse, and every item gets 2dp top
            // and bottom. For example, an item in column 1 gets 2dp left and 4dp right. An item in
            // column 0 beside one in column 1 then has 2dp + 2dp = 4dp between them, matching the
            // 4dp outer edges.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
                    val position = parent.getChildAdapterPosition(view)

                    outRect.top = DensityUtils.dp2px(mActivity, 2f)
                    outRect.bottom = DensityUtils.dp2px(mActivity, 2f)

                    val spanIndex = (view?.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: position % 2
                    if (spanIndex % 2 == 0) {
                        outRect.left = DensityUtils.dp2px(mActivity, 4f)
                        outRect.right = DensityUtils.dp2px(mActivity, 2f)
                    } else {
                        outRect.left = DensityUtils.dp2px(mActivity, 2f)
                        outRect.right = DensityUtils.dp2px(mActivity, 4f)
                    }
                }
            })
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Redraws the follow button with the new attentionFlag; the blacklist state comes from
     * userBean, or 0 when no profile has loaded.
     */
    override fun onSuccess(msg: String, attentionFlag: Int) {
        userBean?.IS_ATTEN = attentionFlag
        AttentionHelper.setAttentionState(mActivity, userBean?.IS_BLACK ?: 0, attentionFlag, mContentView.ll_attention)
    }

    override fun onBlacklistError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_taxiu)
    }

    /**
     * An empty first page returns whatever emptyType gives, an empty later page returns
     * noMoreType, and anything else returns dataType. For example, currentPage == startPage with
     * null data takes the first branch.
     */
    override fun getItemType(result: BaseResult<List<TaxiuBean>>): Int {
        if (currentPage == startPage && result?.data.isNullOrEmpty()) {
            return emptyType
        }
        if (result?.data.isNullOrEmpty()) {
            return noMoreType
        }
        return dataType
    }

    /**
     * Only appends: a page with null data adds nothing.
     */
    override fun appendData(isDropdown: Boolean, result: BaseResult<List<TaxiuBean>>) {
        dataList?.addAll(result?.data ?: ArrayList())
    }

    /**
     * Flips IS_BLACK (1 becomes 0, any other value becomes 1), shows the matching message and
     * redraws the follow button with the unchanged IS_ATTEN.
     */
    override fun onBlacklistToggled() {
        userBean ?: return
        userBean!!.IS_BLACK = if (userBean!!.IS_BLACK == 1) 0 else 1
        showMessage(true, if (userBean!!.IS_BLACK == 1) "已拉黑，在设置中查看" else "已解除拉黑")
        AttentionHelper.setAttentionState(mActivity, userBean!!.IS_BLACK, userBean!!.IS_ATTEN, mContentView.ll_attention)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Detaching and nulling the presenter turns any later presenter3?. call into a no-op.
     */
    override fun onRelease() {
        super.onRelease()
        presenter3?.detach()
        presenter3 = null
    }

    private inner class MoreClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Needs login and a loaded profile; the dialog is given the current IS_BLACK.
            if (AppSettings.requireLogin()) {
                if (userBean == null) return
                // 0: report the user, 1: toggle the blacklist state
                UserOperationDialog(mActivity, userBean!!.IS_BLACK) { pos ->
                    when (pos) {
                        // Option 0 opens the report screen with type 1 for this user.
                        0 -> ReportActivity.start(mActivity, 1, mOtherUserId)
                        1 -> {
                            userBean ?: return@UserOperationDialog
                            // Removing a block calls toggleBlacklist at once, while adding one asks for
                            // confirmation first; both paths send the same toggleBlacklist request.
                            if (userBean!!.IS_BLACK == 1) {
                                presenter3?.toggleBlacklist(mOtherUserId)
                            } else {
                                val builder = ConfirmDialog.Builder(mActivity)
                                builder.setTitle("确认要拉黑该用户吗？")
                                builder.setMessage("你将无法看到对方发布的它秀、问答内容，且对方不会收到被拉黑的通知")
                                builder.setPositiveButton("拉黑", object : ConfirmDialog.ButtonClickListener {
                                    override fun onConfirm(builder: ConfirmDialog.Builder) {
                                        builder.dismiss()
                                        presenter3?.toggleBlacklist(mOtherUserId)
                                    }
                                })
                                builder.setNegativeButton("取消", object : ConfirmDialog.ButtonClickListener {
                                    override fun onConfirm(builder: ConfirmDialog.Builder) {
                                        builder.dismiss()
                                    }
                                })
                                builder.show()
                            }
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Closes the hosting activity, not just this fragment.
     */
    private inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            mActivity.finish()
        }
    }

}
