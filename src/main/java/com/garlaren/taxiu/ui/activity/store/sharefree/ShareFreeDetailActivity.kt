/*
 * Shows one share-to-get-free order and drives what the user can do next. The presenter is created
 * and attached in onPreInit and released in onRelease. It loads the order by the id passed through
 * the launcher, then calls showShareDetail, which fills the product card, the friend list, the
 * product grid and the status-dependent hint and buttons. Retry buttons send a product id back to
 * the presenter, whose model answer opens a ProductModelDialog; the chosen spec and a picked
 * address are submitted through the presenter, and the new order opens in a fresh screen.
 * The rule menu loads the rule before showing the popup.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.FreeProductAdapter
import com.garlaren.taxiu.adapter.FreeShareFriendAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean
import com.garlaren.taxiu.bean.ShareFreeRuleBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.detail.ShareFreePresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.FreeRulePopup
import com.garlaren.taxiu.widget.ProductModelDialog
import com.garlaren.taxiu.widget.ShareDialog2
import com.garlaren.taxiu.widget.ShareSuccessDialog
import kotlinx.android.synthetic.main.activity_share_free_detail.*

class ShareFreeDetailActivity : BaseUIActivity(), ShareFreePresenter.ShareFreeView {

    // Callers open the screen through start, which stores the order id under the orderId key that
    // the lazy orderId property reads back.
    companion object Launcher {
        fun start(activity: Activity, orderId: Int) {
            val intent = Intent(activity, ShareFreeDetailActivity::class.java)
                .apply { putExtra("orderId", orderId) }
            activity.startActivity(intent)
        }
    }

    internal var presenter: ShareFreePresenter? = null

    // Read on first use, after the intent is set; a missing extra yields -1, which is still passed
    // to loadShareData unchanged.
    private val orderId by lazy {
        intent.getIntExtra("orderId", -1)
    }

    // The load goes through a null-safe call, so it is skipped if the presenter has not been
    // created yet. On success, showShareDetail ends the loading state started in initData; on
    // error, showDetailError shows the error view.
    public override fun initView() {
        showContent()
        presenter?.loadShareData(orderId)
    }

    override fun onPreInit() {
        super.onPreInit()
        presenter = ShareFreePresenter()
        presenter?.attach(mActivity, this)
    }

    // Every later use goes through presenter?, so after this the retry buttons and dialog
    // confirmations do nothing.
    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    // fetchRuleThen requests the rule while this is null and otherwise runs its action directly;
    // the popup reads it with !!, so that action must only run once it is set.
    internal var rule: ShareFreeRuleBean? = null
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share_free_rule, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_rule -> {
                // The popup is built inside the action, so rule is read only after fetchRuleThen
                // has had the chance to load it.
                fetchRuleThen { FreeRulePopup(mActivity, rule!!).showPopup() }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData(bundle: Bundle?) {
        showLoading()

        // Assigning flags replaces every paint flag, so anti-aliasing is turned back on afterwards
        // to keep the struck-through text smooth.
        tv_old_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tv_old_price.paint.isAntiAlias = true
    }

    override fun initListener() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_share_free_detail
    }

    override fun getTitleText(): String {
        return "助力免单-免费拿"
    }

    internal var detail: ShareFreeDetailMineBean? = null
    // Each call redraws the whole screen and rebuilds both adapters, so repeated loads replace the
    // earlier state rather than adding to it.
    override fun showShareDetail(info: ShareFreeDetailMineBean, productList: List<ProductBean>) {

        this.detail = info

        // An order still in progress (status 1) opens the share dialog at once, in addition to the
        // invite button wired in updateShareStatus.
        if (info.HAND_STATUS == 1) {
            showShareDialog2(info)
        }

        updateShareStatus(info)

        ImageLoader.loadImageOrUrl(mActivity, info.LOGO, iv_product_img)
        tv_product_name.text = info.PROCUCT_NAME
        tv_old_price.text =
            "￥" + PriceFormatter.formatPrice(info.CURRENT_PRICE)
        // For example, a BUYNUM of 12 shows as "12人已领".
        tv_free_get.text = info.BUYNUM.toString() + "人已领"

        // A JOIN_PEOPLE of zero or below picks "再邀请 ", any positive count picks "邀请 "; NEED_PEOPLE
        // is shown after it as the count.
        tv_need_share_title.text = when {
            info.JOIN_PEOPLE <= 0 -> {
                "再邀请 "
            }
            else -> {
                "邀请 "
            }
        }
        tv_need_share_num.text = info.NEED_PEOPLE.toString()


        when {
            // isNullOrEmpty covers both a null and an empty list, and either one shows the
            // empty-friends text instead of the list. The friend adapter's click handler does
            // nothing.
            !info.USER_LIST.isNullOrEmpty() -> {
                tv_empty_friend.visibility = View.GONE
                friend_recycler_view.visibility = View.VISIBLE

                friend_recycler_view.adapter =
                    FreeShareFriendAdapter(mActivity, info.USER_LIST) {}
            }
            else -> {
                tv_empty_friend.visibility = View.VISIBLE
                friend_recycler_view.visibility = View.GONE
            }
        }

        // Tapping a product in the two-column grid opens its detail page with both its PRODUCT_ID
        // and FORM_ID.
        product_recycler_view.layoutManager = GridLayoutManager(mActivity, 2)
        product_recycler_view.adapter =
            FreeProductAdapter(mActivity, productList) {
                ProductDetailActivity.ProductDetailLauncher.start(
                    mActivity,
                    it.PRODUCT_ID,
                    it.FORM_ID
                )
            }


        showContent()
    }

    // HAND_STATUS: 1 sharing in progress, 2 failed, 3 under review, 4 review failed, 5 review passed
    private fun updateShareStatus(info: ShareFreeDetailMineBean) {
        // Each branch sets the visibility of every shared container and button, so switching from
        // one status to another leaves nothing from the earlier status showing. Values outside 1
        // to 5 match no branch and leave the views as they were.
        when (info.HAND_STATUS) {
            1 -> {
                ll_center.visibility = View.VISIBLE

                ll_multi_share_hint.visibility = View.VISIBLE

                ll_single_share_hint.visibility = View.GONE

                tv_btn1.text = "邀请好友助力"
                tv_btn1.visibility = View.VISIBLE
                tv_btn1.setOnClickListener { showShareDialog2(info) }

                tv_btn2.visibility = View.GONE
            }
            // The first button restarts the offer through a product lookup in the presenter; the
            // second just finishes the screen.
            2 -> {
                ll_center.visibility = View.GONE

                ll_multi_share_hint.visibility = View.GONE

                ll_single_share_hint.visibility = View.VISIBLE
                tv_single_share_hint.text = "免单失败，下次邀请更多好友助力"
                tv_single_share_hint_small.visibility = View.GONE

                tv_btn1.text = "重新领取"
                tv_btn1.visibility = View.VISIBLE
                tv_btn1.setOnClickListener {
                    forwardToPresenter(info.PRODUCT_ID)
                }

                tv_btn2.text = "领取其他0元商品"
                tv_btn2.visibility = View.VISIBLE
                tv_btn2.setOnClickListener {
                    finish()
                }
            }
            3 -> {
                ll_center.visibility = View.GONE

                ll_multi_share_hint.visibility = View.GONE

                ll_single_share_hint.visibility = View.VISIBLE
                tv_single_share_hint.text = "免单成功，订单审核中"
                tv_single_share_hint_small.visibility = View.GONE

                tv_btn1.text = "领取其他0元商品"
                tv_btn1.visibility = View.VISIBLE
                tv_btn1.setOnClickListener {
                    closeScreen()
                }

                tv_btn2.visibility = View.GONE
            }
            4 -> {
                ll_center.visibility = View.GONE

                ll_multi_share_hint.visibility = View.GONE

                ll_single_share_hint.visibility = View.VISIBLE
                tv_single_share_hint.text = "免单成功，订单审核失败"
                tv_single_share_hint_small.text = "您的免单订单审核失败，存在刷单嫌疑"
                tv_single_share_hint_small.visibility = View.VISIBLE

                tv_btn1.text = "重新领取"
                tv_btn1.visibility = View.VISIBLE
                tv_btn1.setOnClickListener {
                    forwardToPresenter(info.PRODUCT_ID)
                }

                tv_btn2.visibility = View.GONE
            }
            5 -> {
                ll_center.visibility = View.GONE

                ll_multi_share_hint.visibility = View.GONE

                ll_single_share_hint.visibility = View.VISIBLE
                tv_single_share_hint.text = "免单成功，订单审核成功"
                tv_single_share_hint_small.visibility = View.VISIBLE
                tv_single_share_hint_small.text = "您的免单订单已经审核成功，具体订单状态请\n前往“我的订单”中查看"

                tv_btn1.text = "领取其他0元商品"
                tv_btn1.visibility = View.VISIBLE
                tv_btn1.setOnClickListener {
                    closeScreen()
                }

                tv_btn2.visibility = View.GONE
            }
        }
    }

    // ShareDialog2 reports its outcome as an int. 0 opens the success dialog, 1 and 2 show error
    // messages, and any other value is ignored.
    internal fun showShareDialog2(bean: ShareFreeDetailMineBean) {
        ShareDialog2(mActivity, bean) {
            when (it) {
                0 -> {
                    showShareSuccessDialog(bean)
                }
                1 -> showErrorMessage("分享失败")
                2 -> showErrorMessage("取消分享")
            }
        }.show()
    }

    private fun showShareSuccessDialog(bean: ShareFreeDetailMineBean) {
        // Uses the same result codes; a 0 here opens another success dialog for the same bean.
        ShareSuccessDialog(mActivity, bean) {
            when (it) {
                0 -> {
                    showShareSuccessDialog(bean)
                }
                1 -> showErrorMessage("分享失败")
                2 -> showErrorMessage("取消分享")
            }
        }
            .show()
    }

    override fun showProductModel(info: ProductModelResult) {
        ProductModelDialog(mActivity).apply {
            // Confirming asks for the delivery address, then submits the chosen form through the
            // presenter.
            setConfirmListener(ProductModelDialog.OnConfirmListener { ProductModelSelectListener(this@ShareFreeDetailActivity).onModelSelected(it) })
            setProductModel(info)
        }.show()
    }

    // Loads the share rule once, then runs the given action
    private fun fetchRuleThen(function: () -> Unit) {
        // With no cached rule, this requests one for the logged-in user on the schedulers from
        // SchedulerTransformers and hands the action to ShareFreeRuleCallback2. Otherwise the
        // action runs synchronously.
        when {
            rule == null -> {
                ApiClient.getService()
                    .getFreeShareRule(AppSettings.getLoginUserId())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ShareFreeRuleCallback2(this, function, mActivity, true))
            }
            else -> {
                function()
            }
        }
    }

    override fun showCount(surplus: Int) {
        // Treats surplus as an order id: it opens a fresh copy of this screen with that id, then
        // finishes this one so only the new copy stays.
        ShareFreeDetailActivity.Launcher.start(mActivity, surplus)
        finish()
    }

    override fun tick() {
        // runOnUiThread runs the runnable at once on the main thread and posts it there from any
        // other thread, so tick may be called from any thread.
        runOnUiThread(CountdownRunnable(this))
    }

    // Form and product errors show a message over the loaded screen.
    override fun showFormError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun showProductError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun showDetailError(errMsg: String) {
        // A failed detail load replaces the content with the error view, because there is no
        // loaded data to show.
        showErrorView(errMsg)
    }

    // Shared by the retry buttons of statuses 2 and 4 and by the model dialog.
    internal fun forwardToPresenter(productId: String) {
        presenter?.loadProduct(productId)
    }

    // Used by the buttons for other free products in statuses 3 and 5; status 2 calls finish
    // directly.
    private fun closeScreen() {
        finish()
    }

}
