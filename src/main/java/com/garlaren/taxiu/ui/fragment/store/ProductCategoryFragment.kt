/*
 * A two-pane category picker, with parent categories in a vertical list and their children in a
 * grid. onPreInit attaches the presenter, then initView asks it for the parent categories. When
 * the parents arrive, the fragment builds their adapter and attaches the selection listener. It
 * then loads the children of the selected parent right away. When the children arrive, it fills
 * the grid and lets title entries span a full row. onRelease detaches and clears the presenter, so
 * any later presenter?. call does nothing.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ParentCategoryAdapter
import com.garlaren.taxiu.adapter.ProductCategoryAdapter
import com.garlaren.taxiu.bean.ProductCategoryParentBean
import com.garlaren.taxiu.bean.ProductCategoryTitleBean
import com.garlaren.taxiu.presenter.health.CategoryPresenter
import com.garlaren.taxiu.ui.BaseFragment
import com.garlaren.taxiu.ui.activity.store.ProductCategoryActivity
import kotlinx.android.synthetic.main.fragment_product_category.view.*

/**
 * 商城分类界面
 */
class ProductCategoryFragment : BaseFragment(), CategoryPresenter.ProductCategoryView {

    private val typeLazy = lazy { arguments.getInt("type") }

    internal var presenter: CategoryPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_category
    }

    override fun initView() {
        // Depends on onPreInit having created the presenter; if it is null this call is skipped.
        // The request uses the type plus one, so type 0 asks for 1.
        presenter?.loadParentCategories(getTypeId() + 1)
    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onPreInit() {
        super.onPreInit()
        presenter = CategoryPresenter()
        presenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    override fun showEmptyState() {
        // The child grid's progress layout shows its empty view; the parent list is left as it is.
        contentView!!.child_progress_layout.showEmpty()
    }

    override fun onLoadError(errMsg: String) {

    }

    override fun onLoadChildCategorySuccess(data: List<Any>) {
        contentView!!.child_progress_layout.showContent()
        // The cast expects the grid's layout manager to already be a GridLayoutManager.
        val gridLayoutManager = contentView!!.child_category_view.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // data mixes title beans and items. A title takes 3 spans and anything else takes
                // 1, so on a three-span grid each title sits on its own row.
                return if (data[position] is ProductCategoryTitleBean) 3 else 1
            }
        }
        // A click is reported only when the host is ProductCategoryActivity; any other host
        // ignores it.
        contentView!!.child_category_view.adapter = ProductCategoryAdapter(mActivity, data) {
            if (mActivity is ProductCategoryActivity) {
                (mActivity as ProductCategoryActivity).onCategorySelected()
            }
        }
    }

    // Holds the current parent adapter, whose selected id picks which children to load.
    internal var parentAdapter: ParentCategoryAdapter? = null

    override fun onLoadParentCategorySuccess(data: List<ProductCategoryParentBean>) {
        // A new adapter and layout manager are set on every parent result.
        contentView!!.parent_category_view.layoutManager = LinearLayoutManager(mActivity)
        parentAdapter = ParentCategoryAdapter(mActivity, data)
        contentView!!.parent_category_view.adapter = parentAdapter
        parentAdapter?.itemCheckedListener = ParentCategorySelectListener(this)
        // If there is no adapter or no selected id, the children for "0" are requested.
        presenter?.loadChildCategories(parentAdapter?.getSelectedId() ?: "0")
    }

    private fun getTypeId(): Int{
        return typeLazy.value
    }

    companion object Factory {
        /**
         * Stores the type under "type", the key that typeLazy reads back.
         */
        fun newInstance(type: Int): ProductCategoryFragment {
            val fragment = ProductCategoryFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
