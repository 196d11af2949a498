/*
 * The spec sheet of the free-share pages: the product's specs to pick one from (ProductModelView,
 * with its picture and price shown by ProductBinder); 确定 hands the chosen spec to the confirm
 * listener, and without a choice asks for one.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductModelResult

/**
 * Uses FullScreenDialogStyle, and the window is then sized as a bottom sheet in init.
 */
class ProductModelDialog(context: Context) : Dialog(context, R.style.FullScreenDialogStyle) {

    fun interface OnConfirmListener {
        fun onConfirm(dialog: ProductModelResult.ProductModelBean)
    }

    interface OnModelSelectListener {
        fun onModelSelected(bean: ProductModelResult.ProductModelBean)
    }

    interface OnModelSelectedListener {
        fun onModelSelected(bean: ProductModelResult.ProductModelBean)
    }

    /**
     * The view is inflated with no parent, so the size of the dialog comes from the window layout
     * set in init.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_product_model, null)
    private var confirmListener: OnConfirmListener? = null
    private var modelView: ProductModelView? = null
    private var models: List<ProductModelResult.ProductModelBean> = emptyList()

    init {
        setContentView(contentView)
        window?.setGravity(Gravity.BOTTOM)
        // The dialog is full width, and its height wraps the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The operation view is hidden in this dialog.
        contentView.findViewById<View>(R.id.operation_view).visibility = View.GONE
        // The add-to-cart button serves as the confirm button here.
        contentView.findViewById<View>(R.id.addCartButton).setOnClickListener { confirm() }
    }

    fun setConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    /** The listener gets the chosen spec's product and form ids. */
    fun setConfirmListener(listener: (productId: String, formId: String) -> Unit) {
        // This overload wraps the lambda in an OnConfirmListener. Both setters write the same
        // field, so whichever is called last wins.
        confirmListener = OnConfirmListener { listener(it.PRODUCT_ID, it.FORM_ID) }
    }

    /**
     * Earlier groups are removed, so only one group is shown. A null result gives an empty model
     * list and a null group name.
     */
    fun setProductModel(result: ProductModelResult?) {
        val list = contentView.findViewById<LinearLayout>(R.id.ll_product_model)
        list.removeAllViews()
        models = result?.data.orEmpty()
        val group = LayoutInflater.from(context).inflate(R.layout.item_product_model, list, false) as ViewGroup
        group.findViewById<TextView>(R.id.tv_model_name).text = result?.modelName
        val view = group.findViewById<ProductModelView>(R.id.product_model_view)
        view.setOnCheckedChangeListener(ProductBinder(this, contentView.findViewById<ImageView>(R.id.iv_img), contentView.findViewById<TextView>(R.id.tv_price)))
        // addModel numbers each entry by the view's current child count, so with no other
        // children, positions match indexes in models.
        models.forEach { view.addModel(it) }
        modelView = view
        list.addView(group)
    }

    fun setData(result: ProductModelResult) = setProductModel(result)

    private fun confirm() {
        // The position starts at -1, and modelView is null before setProductModel runs. In both
        // cases getOrNull yields null, and the user is asked to pick a spec.
        val bean = models.getOrNull(modelView?.getCheckedPos() ?: -1)
        if (bean == null) {
            ToastHelper.getInstance().show(context, "请选择商品规格")
            return
        }
        // The dialog is dismissed before the listener is called.
        dismiss()
        confirmListener?.onConfirm(bean)
    }
}
