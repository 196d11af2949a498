/*
 * Review a received order: lists the order's products that have no review yet, each with stars and
 * a text, and sends them with addProductAssess. A row without text is refused before sending.
 */
package com.garlaren.taxiu.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.EvaluateAdapter
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.event.OrderStatusEvent
import com.garlaren.taxiu.presenter.detail.ProductEvaluatePresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import org.greenrobot.eventbus.EventBus

class EvaluateActivity : BaseUIActivity(), ProductEvaluatePresenter.ProductEvaluateView {

    companion object {
        fun start(activity: Activity, orderId: Int) {
            val intent = Intent(activity, EvaluateActivity::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
        }
    }

    /**
     * Read on first use. An intent without "orderId" gives -1, which is then sent as it is.
     */
    private val orderId by lazy { intent.getIntExtra("orderId", -1) }
    private var presenter: ProductEvaluatePresenter? = null
    /**
     * Stays null until showProducts runs, so a tap on submit before the products load does
     * nothing.
     */
    private var adapter: EvaluateAdapter? = null

    override fun onPreInit() {
        super.onPreInit()
        presenter = ProductEvaluatePresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // The loading view stays until showProducts or showError replaces it.
        showLoading()
        presenter?.loadOrderProducts(orderId)
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            val adapter = adapter ?: return@setOnClickListener
            // A non-null emptyRow() means some row has no text, and in that case nothing is sent.
            if (adapter.emptyRow() != null) {
                showErrorMessage("请填写评价内容")
            } else {
                // The reviews come from the adapter. The three 5s are fixed values and are not
                // read from the screen.
                presenter?.uploadEvaluation(orderId, adapter.collect(), 5, 5, 5)
            }
        }
    }

    override fun showProducts(products: List<ProductBean>) {
        showContent()
        // A new adapter is built for each reply and replaces any earlier list.
        adapter = EvaluateAdapter(this, products)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun showError(msg: String) {
        // A load failure replaces the screen with the error view. An upload failure below only
        // shows a message and keeps the typed reviews.
        showErrorView(msg)
    }

    override fun onUploadSuccess() {
        // Posts an OrderStatusEvent carrying the single value 4 on the default bus before the
        // screen closes.
        EventBus.getDefault().post(OrderStatusEvent(intArrayOf(4)))
        showMessage(true, "评价成功")
        finish()
    }

    override fun showUploadError(msg: String) {
        showErrorMessage(msg)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_evaluate

    override fun getTitleText(): String = "评价晒单"
}
