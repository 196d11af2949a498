/*
 * Loads the category screen: the parent categories of a pet category, and for one parent its
 * sub-categories and brands, flattened into the titled grid that ProductCategoryAdapter shows
 * (a title, an "all" entry and the sub-categories, then a title and the brands).
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductCategoryAllBean
import com.garlaren.taxiu.bean.ProductCategoryChildBean
import com.garlaren.taxiu.bean.ProductCategoryParentBean
import com.garlaren.taxiu.bean.ProductCategoryTitleBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

/**
 * Both loads are independent and may run in any order, and each reports only to the view that is
 * attached when its reply arrives. The model is an ObservableRequest, so replies reach the view on
 * the main thread.
 */
class CategoryPresenter : BasePresenter<CategoryPresenter.ProductCategoryView, ObservableRequest>() {

    override fun onInit() {
        // The model exists only after onInit, and every load calls it through model?.execute, so a
        // load started before onInit does nothing and reports nothing.
        model = ObservableRequest()
    }

    fun loadParentCategories(category: Int) {
        // The checks run in this order: a code other than 0 goes to onLoadError even if data came
        // back, code 0 with a null or empty list shows the empty state, and only a non-empty list
        // reaches onLoadParentCategorySuccess.
        model?.execute(ApiClient.getService().getProductCategoryList(AppSettings.getUserId(), category),
                object : ApiSubscriber<BaseResult<List<ProductCategoryParentBean>>>() {
                    override fun onSuccess(result: BaseResult<List<ProductCategoryParentBean>>) {
                        if (result.code != 0) view?.onLoadError(result.msg)
                        else if (result.data.isNullOrEmpty()) view?.showEmptyState()
                        else view?.onLoadParentCategorySuccess(result.data)
                    }
                })
    }

    fun loadChildCategories(parentId: String) {
        model?.execute(ApiClient.getService().getStoreSubCategory(AppSettings.getUserId(), parentId),
                object : ApiSubscriber<BaseResult<ProductCategoryChildBean>>() {
                    override fun onSuccess(result: BaseResult<ProductCategoryChildBean>) {
                        if (result.code != 0) {
                            view?.onLoadError(result.msg)
                            return
                        }
                        // Each section is added only when its list is non-empty. For example, 3
                        // TIP entries and 2 brands give 8 rows: title, all, 3 sub-categories, the
                        // brand title and 2 brands. Null data skips both sections and shows the
                        // empty state.
                        val child = result.data
                        val list = ArrayList<Any>()
                        if (child?.TIP?.isNotEmpty() == true) {
                            list.add(ProductCategoryTitleBean(child.TYPE_NAME ?: ""))
                            // If TYPE_ID is null, "0" is sent in its place.
                            list.add(ProductCategoryAllBean(0, child.TYPE_ID ?: "0"))  // "all" lists the parent type
                            list.addAll(child.TIP)
                        }
                        if (child?.BRAND_LIST?.isNotEmpty() == true) {
                            // The brand section always gets this fixed title, whether or not the
                            // sub-category section was added.
                            list.add(ProductCategoryTitleBean("品牌"))
                            list.addAll(child.BRAND_LIST)
                        }
                        if (list.isEmpty()) view?.showEmptyState() else view?.onLoadChildCategorySuccess(list)
                    }
                })
    }

    /**
     * The child list mixes title rows, the all row, TIP entries and BRAND_LIST entries, so
     * whatever shows it must handle each of these types.
     */
    interface ProductCategoryView {
        fun showEmptyState()
        fun onLoadError(errMsg: String)
        fun onLoadChildCategorySuccess(data: List<Any>)
        fun onLoadParentCategorySuccess(data: List<ProductCategoryParentBean>)
    }
}
