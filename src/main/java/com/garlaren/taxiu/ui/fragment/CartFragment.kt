/*
 * The cart tab of MainActivity. It loads the user's cart lines (CartConfigObserver), lists them with
 * CartAdapter (an empty-cart row when there are none), keeps the select-all box and the total of the
 * checked lines up to date, saves quantity changes and long-press removals through CartPresenter,
 * and hands the checked lines to checkout. It reloads when shown again and on CartUpdateEvent.
 */
package com.garlaren.taxiu.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.CartAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.EmptyCartProductBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.event.CartUpdateEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.CartPresenter
import com.garlaren.taxiu.ui.BaseUIFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.utils.CartManager
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal

/**
 * Cart state lives in cartProducts: setCartProducts stores a new list while keeping the previous
 * check marks, and onCartLoaded rebuilds CartAdapter from that list with the current
 * ConfigDoubleEleven. onCartLoaded, onCartChanged and onCartProductRemoved all end in
 * calculateTotalPrice, so the total and the select-all box are recomputed after each of them.
 * loadCart is the only fetch here and runs from initView, on unhide and on each CartUpdateEvent.
 * The fragment stays registered on the EventBus from initData until onRelease.
 */
class CartFragment : BaseUIFragment(), CartPresenter.CartView, CartManager {

    private var presenter: CartPresenter? = null
    /**
     * Stays null until a first cart has been stored, and showLoadError uses that to tell a first
     * failure from a later one.
     */
    private var cartProducts: ArrayList<CartProductBean>? = null
    /**
     * Never null, because setDoubleElevenConfig falls back to a default instance, so CartAdapter
     * always receives a config.
     */
    private var doubleElevenConfig = ConfigDoubleEleven()
    private var adapter: CartAdapter? = null

    override fun getContentLayoutId() = R.layout.fragment_cart

    override fun getHeaderLayoutId() = -1

    override fun onPreInit() {
        super.onPreInit()
        // Attached with this fragment as its view, then detached and dropped in onRelease.
        presenter = CartPresenter()
        presenter?.attach(mActivity, this)
    }

    override fun initData(bundle: Bundle?) {
        // Registered here and unregistered in onRelease; EventBus throws if the same subscriber
        // registers twice without that unregister.
        EventBus.getDefault().register(this)
        mContentView.findViewById<RecyclerView>(R.id.swipe_target).layoutManager = LinearLayoutManager(mActivity)
    }

    override fun initView() {
        showLoading()
        loadCart(false)
    }

    override fun initListener() {
        mContentView.findViewById<View>(R.id.ll_all_check).setOnClickListener(SelectAllClickListener(this))
        mContentView.findViewById<View>(R.id.tv_cart_checkout).setOnClickListener(CheckoutClickListener(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadCart(true)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
        presenter?.detach()
        presenter = null
    }

    @Subscribe
    fun onCartUpdate(event: CartUpdateEvent) {
        loadCart(true)
    }

    private fun loadCart(refresh: Boolean) {
        ApiClient.getService().getCartList(AppSettings.getUserId())
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(CartConfigObserver(this, refresh))
    }

    fun getPresenter() = presenter

    fun getAdapter() = adapter

    fun getHostActivity(): Activity = mActivity

    fun getCartProducts() = cartProducts

    fun setCartProducts(products: ArrayList<CartProductBean>) {
        // a reload keeps the lines the user had checked
        val checked = cartProducts?.filter { it.isChecked }?.map { it.CART_ID }.orEmpty()
        // Example: the shown lines are 5 and 7 with only 5 checked, and the new list holds 5, 7
        // and 9, so only 5 comes back checked. On the first load the old list is null, so nothing
        // is checked.
        products.forEach { it.isChecked = it.CART_ID in checked }
        cartProducts = products
    }

    fun setDoubleElevenConfig(config: ConfigDoubleEleven?) {
        doubleElevenConfig = config ?: ConfigDoubleEleven()
    }

    fun onCartLoaded(refresh: Boolean) {
        showContent()
        val products = cartProducts.orEmpty()
        // With no lines the adapter gets a single EmptyCartProductBean row instead of an empty
        // list, so the empty-cart row is shown.
        val items = if (products.isEmpty()) listOf<Any>(EmptyCartProductBean()) else products
        adapter = CartAdapter(mActivity, doubleElevenConfig, items, this)
        mContentView.findViewById<RecyclerView>(R.id.swipe_target).adapter = adapter
        calculateTotalPrice()
    }

    fun showLoadError(msg: String) {
        // Before any cart has been stored the whole content area shows the error; once a list
        // exists only a message appears and the list stays.
        if (cartProducts == null) showError(msg) else showErrorMessage(msg)
    }

    /** The total of the checked lines (price × quantity), and the select-all box checked when every line is. */
    fun calculateTotalPrice() {
        val products = cartProducts.orEmpty()
        var total = BigDecimal.ZERO
        products.filter { it.isChecked }.forEach {
            // Example: a checked 12.50 × 2 and a checked 3.00 × 1 give 28.00. Unchecked lines add
            // nothing, and with none checked the total is 0.
            total = total.add(BigDecimal(it.PRODUCT.CURRENT_PRICE).multiply(BigDecimal(it.NUM)))
        }
        mContentView.findViewById<TextView>(R.id.tv_cart_total_price).text = PriceFormatter.formatPrice(total.toPlainString())
        // An empty cart leaves the box unchecked, since all() alone is true for no lines.
        mContentView.findViewById<CheckBox>(R.id.cb_all_check).isChecked = products.isNotEmpty() && products.all { it.isChecked }
    }

    override fun onCartChanged() {
        calculateTotalPrice()
    }

    override fun onItemLongClick(position: Int, cartProduct: CartProductBean) {
        val builder = ConfirmDialog.Builder(mActivity)
        builder.setTitle("提示")
        builder.setMessage("确定要删除该商品吗？")
        // Nothing is removed here; only the dialog's positive button gets the line and its
        // position.
        builder.setPositiveButton("删除", CartItemDeleteListener(this, position, cartProduct))
        builder.setNegativeButton("取消", DismissOnlyListener)
        builder.show()
    }

    override fun updateCartNum(cartId: Int, num: Int, callback: (success: Boolean) -> Unit) {
        // The outcome comes back only through callback, and with no presenter (after onRelease)
        // the call is skipped and callback never runs.
        presenter?.changeCartNum(cartId, num, callback)
    }

    override fun onProductClick(product: ProductBean) {
        ProductDetailActivity.launch(mActivity, product.PRODUCT_ID, product.FORM_ID)
    }

    override fun onCartProductRemoved(position: Int, product: CartProductBean) {
        // Removed by object from the local list, and then the whole list is rebuilt so the
        // empty-cart row and the total follow.
        cartProducts?.remove(product)
        onCartLoaded(true)
    }

    override fun onRemoveError(msg: String) {
        showErrorMessage(msg)
    }
}
