/*
 * Lists the returnable products of an order so the user can pick several of them. On start it
 * requests the order's products for the logged-in user. It keeps a copy of the list and binds the
 * adapter. The adapter reports check changes through onDataChanged, which keeps the select-all
 * checkbox in step with the items.
 */
package com.garlaren.taxiu.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ReturnGoodsAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.DataChangeListener
import kotlinx.android.synthetic.main.return_batch_goods.*

class RequestReturnBatchGoodsActivity : BaseUIActivity(), DataChangeListener {

    // Read lazily from the launching intent, with 0 if the extra is absent.
    val orderId: Int by lazy {
        intent.getIntExtra("orderId", 0)
    }
    private val orderDetailId: Int by lazy {
        intent.getIntExtra("orderDetailId", 0)
    }

    // Holds a shallow copy of the loaded list, so its items are the same objects the adapter
    // toggles, and their isChecked values match what the adapter shows.
    var selectedProducts: ArrayList<ProductBean>? = null
    var adapter: ReturnGoodsAdapter? = null
    private var orderStatus: Int = -1
    private val statusOptions = arrayListOf("未收到商品", "已收到商品")

    companion object Launcher {
        // The extra keys here must match those read by the lazy properties above.
        fun start(activity: Activity, orderId: Int, orderDetailId: Int) {
            val intent = Intent(activity, RequestReturnBatchGoodsActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderDetailId", orderDetailId)
            activity.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.return_batch_goods
    }

    override fun getTitleText(): String {
        return "选择商品"
    }

    override fun initListener() {
        ll_all_check.setOnClickListener(SelectAllClickListener(this))
        tv_confirm.setOnClickListener(SubmitBatchClickListener(this))
    }

    override fun onDataChanged() {
        // Example: with three products and two checked, the checkbox ends up unchecked; with no
        // products, or before loading, it is unchecked too.
        if (selectedProducts?.isNotEmpty() == true) {
            var allChecked = true
            selectedProducts?.forEach {
                if (!it.isChecked) {
                    allChecked = false
                }
            }
            cb_all_check.isChecked = allChecked
        } else {
            cb_all_check.isChecked = false
        }
    }

    override fun initView() {
        // Each result goes to showProducts; a failed request leaves the list unloaded.
        ApiClient.getService().getRefundableProductList(AppSettings.getLoginUserId(), orderId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe({ result -> showProducts(result) }, { })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the picture grid gets the results of the image picks it starts.
        picture_recycler_view.handleActivityResult(requestCode, resultCode, data)
    }

    override fun initData(intent: Bundle?) {
        initDefaultToolbar()
    }

    fun showProducts(result: BaseResult<List<ProductBean>>?) {
        selectedProducts = ArrayList(result?.data ?: ArrayList<ProductBean>())
        // Passing this as the listener is what lets the adapter call onDataChanged when items
        // change.
        adapter = ReturnGoodsAdapter(this, result!!.data, this)
        swipe_target.adapter = adapter
    }
}
