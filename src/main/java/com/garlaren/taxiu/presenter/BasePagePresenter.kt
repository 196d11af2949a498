/*
 * Generic presenter for paged screens: requestData shows the view's loading state and runs any
 * Observable through a SafeObservableRequest model, and a PageSubscriber then decides whether to
 * show the data, a dialog message or a toast.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.media.SafeObservableRequest
import rx.Observable

class BasePagePresenter<T> : BasePresenter<BasePagePresenter.PageView<T>, SafeObservableRequest<T>>() {

    interface PageView<T> {
        /**
         * 页面的提示语
         */
        fun getTip(data: T): String?

        /**
         * 正常刷新数据
         */
        fun showData(loading: Boolean, data: T)

        fun showMessage2(loading: Boolean, tip: String)

        fun onComplete()

        fun showLoading2()

        fun showToast(tip: String)
    }

    /**
     * 请求数据
     *
     * @param observable 执行业务
     * @param loading    是否弹窗更新数据
     * @param toast      是否弹窗提示语句
     */
    fun requestData(observable: Observable<T>, loading: Boolean, toast: Boolean) {
        // Skipped when no view is attached, so a request can still start without any loading
        // state.
        view?.apply { showLoading2() }
        // Nothing runs if onInit has not set the model yet.
        model?.execute(observable, PageSubscriber<T>(this, loading, toast, context))
    }

    override fun onInit() {
        model = SafeObservableRequest<T>()
    }
}
