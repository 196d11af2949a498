/*
 * A product's reviews: filters by rating or pictures (ProductEvaluateView), a header with the count
 * and the share of good reviews, then the reviews (ProductEvaluateAdapter), by product and form id.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ProductEvaluateAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.EvaluateResult
import com.garlaren.taxiu.bean.ProductEvaluateBean
import com.garlaren.taxiu.bean.ProductEvaluateHeaderBean
import com.garlaren.taxiu.bean.ProductEvaluateLableBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIFragment
import com.garlaren.taxiu.widget.ProductEvaluateView

/**
 * initView shows the loading state and starts two requests at once: the filter labels, which fill
 * ProductEvaluateView only when the code is 0, and the review list through loadEvaluations.
 * Selecting a label stores its TYPE in type and calls loadEvaluations again, which replaces the
 * adapter with a new one built from the header row and the reviews. Only the review request moves
 * the screen out of loading, either to content or to an error.
 */
class ProductEvaluateFragment : BaseUIFragment() {

    companion object {
        fun newInstance(productId: String?, formId: String?): ProductEvaluateFragment {
            val fragment = ProductEvaluateFragment()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("formId", formId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var productId: String? = null
    private var formId: String? = null
    /**
     * The review filter sent to the server: 0 until a label is picked, and 0 again whenever the
     * picked label is null.
     */
    private var type = 0

    override fun getContentLayoutId() = R.layout.fragment_product_evaluate

    override fun getHeaderLayoutId() = -1

    override fun initData(bundle: Bundle?) {
        productId = arguments?.getString("productId")
        // Either id may be null and is passed to both requests as it is.
        formId = arguments?.getString("formId")
        mContentView.findViewById<RecyclerView>(R.id.swipe_target).layoutManager = LinearLayoutManager(mActivity)
    }

    override fun initView() {
        showLoading()
        ApiClient.getService().getAssessFilterLabels(AppSettings.getUserId(), productId, formId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(object : ApiSubscriber<BaseResult<List<ProductEvaluateLableBean>>>() {
                override fun onSuccess(result: BaseResult<List<ProductEvaluateLableBean>>) {
                    // Null label data gives an empty label set, and a non-zero code leaves the
                    // labels as they were.
                    if (result.code == 0) mContentView.findViewById<ProductEvaluateView>(R.id.evaluate_label_view).setLabels(result.data.orEmpty())
                }
            })
        loadEvaluations()
    }

    private fun loadEvaluations() {
        // The two trailing arguments are fixed at 0 and 100 for every filter.
        ApiClient.getService().getProductEvaluateList(AppSettings.getUserId(), productId, formId, type, 0, 100)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(object : ApiSubscriber<EvaluateResult<List<ProductEvaluateBean>>>() {
                override fun onError(e: Throwable?) {
                    // A network failure shows the full error view with a fixed message, even after
                    // content was shown for another filter.
                    showError("连接服务器失败")
                }

                override fun onSuccess(result: EvaluateResult<List<ProductEvaluateBean>>) {
                    if (result.code != 0) {
                        showError(result.msg)
                        return
                    }
                    showContent()
                    val items = ArrayList<Any>()
                    // Missing values default to a total of "0" and a good share of "1".
                    items.add(ProductEvaluateHeaderBean(result.total ?: "0", result.GOOD_PERCENT ?: "1"))
                    items.addAll(result.data.orEmpty())
                    // A new adapter is built each time, with the header always at position 0.
                    mContentView.findViewById<RecyclerView>(R.id.swipe_target).adapter = ProductEvaluateAdapter(mActivity, items) { }
                }
            })
    }

    override fun initListener() {
        mContentView.findViewById<ProductEvaluateView>(R.id.evaluate_label_view).onLabelSelectListener = object : ProductEvaluateView.OnLabelSelectListener {
            override fun onLabelSelected(label: ProductEvaluateLableBean?) {
                type = label?.TYPE ?: 0
                loadEvaluations()
            }
        }
    }
}
