/*
 * Handles the filter-options response for the product list. On success it hands the result to
 * ProductListActivity, fills the price tags, and adds one expert-filter block per mapped entry. It
 * then wires the confirm and reset buttons and opens the drawer from the end side. The confirm and
 * reset listeners receive this callback and reach the screen through its listener field. Any
 * non-zero code only shows the server message.
 */
package com.garlaren.taxiu.ui.activity.store

import android.content.Context
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ScreenResult
import com.garlaren.taxiu.utils.ProductExpertScreenMapper
import com.garlaren.taxiu.widget.ProductExpertScreenLayout
import com.garlaren.taxiu.widget.ScreenLableView

class ScreenResultCallback(val listener: ProductListActivity.InitListener4,
                           context: Context,
                           useProgress: Boolean) : ApiSubscriber<ScreenResult>(context, useProgress) {
    override fun onNext(t: ScreenResult) {
        // Code 0 is the only success value checked; the drawer opens only on this path.
        if (t.code == 0) {
            ProductListActivity.applyScreenResult(listener.activity, t)
            // Selecting a price tag fills the min/max inputs; clearing it empties them
            listener.activity.findViewById<ScreenLableView>(R.id.price_flow_layout).setCheckedChangeListener { l ->
                if (l == null) {
                    listener.activity.findViewById<EditText>(R.id.et_min_price).setText("")
                    listener.activity.findViewById<EditText>(R.id.et_max_price).setText("")
                } else {
                    listener.activity.findViewById<EditText>(R.id.et_min_price).setText(l.MIN_PRICE)
                    listener.activity.findViewById<EditText>(R.id.et_max_price).setText(l.MAX_PRICE)
                }
            }
            val priceData = t.data.PRICE_DATA
            // When PRICE_DATA is absent, no price tags are added, but the rest of the drawer is
            // still built.
            if (priceData != null) {
                for (bean in priceData.LIST) {
                    listener.activity.findViewById<ScreenLableView>(R.id.price_flow_layout).addItem(bean, true)
                }
            }
            for (sb in ProductExpertScreenMapper.toScreenBeanList(t.data)) {
                // Inflating with attachToRoot false lets the container supply layout params while
                // the view is attached only once, by the addView below.
                val view = ProductListActivity.getInflater(listener.activity).inflate(R.layout.item_product_expert_screen, listener.activity.findViewById<LinearLayout>(R.id.cl_screen), false) as ProductExpertScreenLayout
                view.tag = sb.TITLE
                view.setData(sb)
                listener.activity.findViewById<LinearLayout>(R.id.cl_screen).addView(view)
            }
            listener.activity.findViewById<TextView>(R.id.tv_screen_confirm).setOnClickListener(ScreenConfirmClickListener(this))
            listener.activity.findViewById<TextView>(R.id.tv_screen_reset).setOnClickListener(ResetClickListener(this))
            // Opening comes last, so the drawer shows only after its content and buttons are in
            // place.
            listener.activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        } else {
            listener.activity.showErrorMessage(t.msg)
        }
    }
}
