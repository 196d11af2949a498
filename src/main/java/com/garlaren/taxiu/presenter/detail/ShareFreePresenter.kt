/*
 * Drives the share-for-free screen: it loads the share detail together with recommended products,
 * loads and caches a product's model data, submits an order form, and ticks the view once a
 * second. attach starts a Timer task that calls view.tick every 1000 ms, and detach cancels both
 * the task and the Timer. Each request result goes back to the view through its own callback
 * class, which reads presenter.view only when the answer arrives.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter
import rx.Observable
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ShareFreePresenter : BasePresenter<ShareFreePresenter.ShareFreeView, ObservableRequest>() {
    /**
     * Set by ProductModelCallback on success, so that loadProduct can skip a second request.
     */
    var productModel: ProductModelResult? = null

    private var refreshTask: ShareFreeRefreshTask? = null
    private val timer = Timer()

    public override fun onInit() {
        model = ObservableRequest()
    }

    override fun attach(context: Context, view: ShareFreeView) {
        super.attach(context, view)
        refreshTask = ShareFreeRefreshTask()
        // Starting at the current time makes the first tick immediate, then it repeats every 1000
        // ms on the Timer's own background thread, not the main thread.
        timer.schedule(refreshTask, Date(System.currentTimeMillis()), 1000)
    }

    public override fun detach() {
        super.detach()
        refreshTask?.cancel()
        refreshTask = null
        timer.cancel()
    }

    fun loadShareData(orderId: Int) {
        // zip waits for both requests and emits the single list built by ShareDetailZipFunc; if
        // either request fails, the combined stream fails.
        Observable.zip(ApiClient.getService().getFreeShareDetail(AppSettings.getLoginUserId(), orderId), ApiClient.getService().getFreeShareRecommendList(4, AppSettings.getLoginUserId(), 0), ShareDetailZipFunc)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ShareFreeCombineCallback(this))
    }

    fun loadProduct(productId: String) {
        // Only the first call, or one made while productModel is still null, hits the network;
        // once a model is cached, the productId of later calls is not used.
        if (this.productModel == null) {
            val call = ApiClient.getService().getProductModelList(AppSettings.getLoginUserId(), productId)
            call.compose(SchedulerTransformers.applySchedulers()).subscribe(ProductModelCallback(this@ShareFreePresenter, context, true))
        } else {
            view?.showProductModel(this.productModel!!)
        }
    }

    fun submitOrderForm(formId: String, addressId: String) {
        model?.let {
            val call = ApiClient.getService().applyFreeProduct(AppSettings.getLoginUserId(), formId, addressId)
            it.execute(call, ShareFreeCountCallback(this@ShareFreePresenter, context, true))
        }
    }

    interface ShareFreeView {
        fun showCount(count: Int)

        fun showProductModel(result: ProductModelResult)

        fun showProductError(msg: String)


        fun showFormError(msg: String)

        fun showShareDetail(detail: ShareFreeDetailMineBean, recommends: List<ProductBean>)

        fun showDetailError(msg: String)

        fun tick()
    }

    internal inner class ShareFreeRefreshTask : TimerTask() {
        override fun run() {
            view?.tick()
        }
    }
}
