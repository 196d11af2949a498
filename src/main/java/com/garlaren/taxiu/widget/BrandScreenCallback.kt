/*
 * Handles the sort-brand list result. On code 0 it shows the content, stores the brands on the
 * popup and binds the sort page. On any other code, or a transport error, it shows an error whose
 * retry listener reloads the sort page through this callback's fields.
 */
package com.garlaren.taxiu.widget

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBrandBean

//品牌列表
class BrandScreenCallback(
    internal val adapter: ProductBrandScreenPopup.BrandPagerAdapter,
    internal val progressLayout: ProgressLayout
) : ApiSubscriber<BaseResult<List<ProductBrandBean>>>() {
    override fun onSuccess(t: BaseResult<List<ProductBrandBean>>) {
        handleResult(t)
    }

    override fun onError(e: Throwable?) {
        // Transport failures use a fixed message; non-zero codes show the server's msg.
        progressLayout.showError("连接服务器失败", BrandScreenErrorRetryListener(this))
    }

    protected fun handleResult(result: BaseResult<List<ProductBrandBean>>) {
        if (result.code == 0) {
            progressLayout.showContent()
            adapter.popup.setSortBrands(result.data)
            adapter.bindSortPage(progressLayout)
        } else {
            progressLayout.showError(result.msg, BrandScreenRetryListener(this))
        }
    }
}
