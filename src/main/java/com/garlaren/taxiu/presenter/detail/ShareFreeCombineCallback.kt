/*
 * Splits the zipped two-element list back into its typed results and shows them only when both
 * carry code 0. Otherwise a single error message is shown: the detail's own message if the detail
 * failed, or else the recommendation list's message.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean

class ShareFreeCombineCallback(private val presenter: ShareFreePresenter) : ApiSubscriber<List<*>>() {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: List<*>) {
        val shareDetailResult = result[0] as BaseResult<ShareFreeDetailMineBean>
        val productListResult = result[1] as BaseResult<List<ProductBean>>
        if (shareDetailResult.code == 0 && productListResult.code == 0) {
            presenter.view?.showShareDetail(shareDetailResult.data, productListResult.data)
        } else {
            presenter.view?.showDetailError(if (shareDetailResult.code == 0) productListResult.msg else shareDetailResult.msg)
        }
    }
}
