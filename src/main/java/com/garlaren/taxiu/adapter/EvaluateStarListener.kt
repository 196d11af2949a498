/*
 * Stores a changed rating on its product, then has the adapter refresh that row's star bar and
 * star label.
 */
package com.garlaren.taxiu.adapter

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.widget.RatingBar

internal class EvaluateStarListener(private val adapter: EvaluateAdapter,
                                    private val product: ProductBean,
                                    private val holder: EvaluateAdapter.ViewHolder) : RatingBar.RatingBarListener {

    override fun onStarChanged(star: Float) {
        // The bean is updated before the views are looked up, so the model already holds the new
        // value when updateStarViews runs.
        product.star = star
        // Views come from the holder captured at construction, so the refreshed row is the one
        // this listener was attached to.
        val starView = holder.itemView.findViewById<RatingBar>(R.id.product_star)
        val starTextView = holder.itemView.findViewById<TextView>(R.id.tv_product_star)
        adapter.updateStarViews(starView, starTextView)
    }
}
