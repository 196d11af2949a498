/*
 * Handles the brand recommend request result. On code 0 it shows the content, hands the data to
 * the popup and binds the recommend page. On any other code, or a transport error, it shows an
 * error whose retry listener reloads the same page through this callback's adapter and progress
 * layout.
 */
package com.garlaren.taxiu.widget

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBrandBean

class BrandListCallback(
    internal val adapter: ProductBrandScreenPopup.BrandPagerAdapter,
    internal val progressLayout: ProgressLayout
) : ApiSubscriber<BaseResult<List<ProductBrandBean>>>() {
    override fun onSuccess(t: BaseResult<List<ProductBrandBean>>) {
        handleResult(t)
    }

    override fun onError(e: Throwable?) {
        // Transport failures show a fixed message, while non-zero result codes show the server's
        // msg instead.
        progressLayout.showError("连接服务器失败", BrandErrorRetryListener(this))
    }

    protected fun handleResult(result: BaseResult<List<ProductBrandBean>>) {
        if (result.code == 0) {
            progressLayout.showContent()
            // The brands are stored on the popup before the recommend page is bound.
            adapter.popup.setRecommendBrands(result.data)
            adapter.bindRecommendPage(progressLayout)
        } else {
            progressLayout.showError(result.msg, BrandRetryClickListener(this))
        }
    }
}
