/*
 * The flash-sale band of a product page: for a product on a flash sale (END_TIME_STAMP given), the
 * time left until the sale starts (RUSH_STATE 1) or ends, counted down each second by
 * CountdownTickListener2; other products show nothing here.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.TimerUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductDetailBean

class ProductExtraLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /** The band's view, ticked by CountdownTickListener2. */
    class FlashSaleHolder(val extraLayout: ProductExtraLayout, val flashSaleView: View)

    var detailBean: ProductDetailBean? = null
        private set
    /** Milliseconds counted since the product was shown. */
    var elapsedMillis = 0L
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun setProductInfo(bean: ProductDetailBean) {
        stop()
        detailBean = bean
        elapsedMillis = 0
        removeAllViews()
        if (TextUtils.isEmpty(bean.END_TIME_STAMP)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_flash_sale, this, false)
        view.findViewById<TextView>(R.id.tv_flash_sale_state).text = if (bean.RUSH_STATE == 1) "距开抢" else "距结束"
        addView(view)
        val listener: TimerUtil.OnTickListener = CountdownTickListener2(FlashSaleHolder(this, view))
        listener.onTick()
        val runnable = object : Runnable {
            override fun run() {
                listener.onTick()
                if (tick === this) handler.postDelayed(this, 1000)
            }
        }
        tick = runnable
        handler.postDelayed(runnable, 1000)
    }

    fun onCountdownFinished() {
        stop()
        visibility = View.GONE
    }

    private fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
