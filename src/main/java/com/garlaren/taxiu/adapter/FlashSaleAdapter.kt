/*
 * Shows a flash-sale list in a RecyclerView, optionally topped by one header row that holds a
 * featured product, two time-slot labels and a tab bar. Item count, view type and product index
 * all depend on whether headerInfo is null, so position 0 is the header only while headerInfo is
 * set. Both the header's featured product and every product row are filled by bindProduct, which
 * picks one of two sets of views by its isCheapest flag. The action button then shows either a
 * rush-state icon or a remind toggle, depending on isCheapest and tabIndex. Clicks go to listener
 * objects that are given this adapter and the bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FlashSaleHeaerInfo
import com.garlaren.taxiu.bean.FlashSaleProductBean
import com.garlaren.taxiu.bean.FlashSaleTimeBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.LoadingUtils
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_flash_sale_header.view.*
import kotlinx.android.synthetic.main.item_flash_sale_product.view.*

class FlashSaleAdapter(
    private val context: Context,
    private val productList: List<FlashSaleProductBean>?,
    val itemClickListener: (Int, FlashSaleProductBean) -> Unit,
    val tabListener: (Int) -> Unit
) : RecyclerView.Adapter<FlashSaleAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // A non-null value adds the header row ahead of the products; the adapter never notifies
    // itself when this changes.
    var headerInfo: FlashSaleHeaerInfo? = null
    // Read only by bindProduct: 1 gives product rows the rush-state button, and any other value
    // gives them the remind toggle.
    var tabIndex: Int = 1

    // Adds one extra row for the header and counts a null productList as empty: 5 products with a
    // header gives 6, without a header gives 5, and a null list with a header gives just the
    // header.
    override fun getItemCount(): Int {
        return if (headerInfo == null) productList?.size ?: 0 else (productList?.size
            ?: 0) + 1
    }

    // Type 0 is the header and type 1 a product row; without a header every position is a product.
    override fun getItemViewType(position: Int): Int {
        return if (headerInfo == null) {
            1
        } else {
            if (position == 0) {
                0
            } else {
                1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View = when (viewType) {
            0 -> LayoutInflater.from(context).inflate(R.layout.item_flash_sale_header, parent, false)
            else -> LayoutInflater.from(context)
                .inflate(R.layout.item_flash_sale_product, parent, false)
        }
        return ViewHolder(view)
    }

    // The header, when present, occupies adapter position 0
    fun toProductPosition(position: Int) = if (headerInfo == null) position else position - 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 would map to product index -1 only in header mode, where this switch picks
        // the header instead, so toProductPosition never yields a negative index here.
        when (getItemViewType(position)) {
            0 -> {
                // The !! below relies on this null check, since nothing between them changes
                // headerInfo.
                if (headerInfo?.todayProduct == null) {
                    holder.itemView.cv_today_product.visibility = View.GONE
                } else {
                    holder.itemView.cv_today_product.visibility = View.VISIBLE
                    bindProduct(
                        true,
                        holder,
                        headerInfo!!.todayProduct
                    )
                }
                // Elvis binds tighter than the comparison, so a null list counts as size 0 and
                // both labels are skipped. The first entry fills today_time and the second fills
                // tomorrow_time, each as START_TIME~END_TIME.
                if (headerInfo?.timeList?.size ?: 0 > 0) {
                    val currentTab: FlashSaleTimeBean? = headerInfo?.timeList?.get(0)
                    holder.itemView.today_time.text = "${currentTab?.START_TIME}~${currentTab?.END_TIME}"
                }
                if (headerInfo?.timeList?.size ?: 0 > 1) {
                    val currentTab = headerInfo?.timeList?.get(1)
                    holder.itemView.tomorrow_time.text = "${currentTab?.START_TIME}~${currentTab?.END_TIME}"
                }
                // Set again on every bind, so the tab bar always forwards the chosen tab to the
                // tabListener passed into the constructor.
                holder.itemView.tab_layout.setTabListener {
                    tabListener(it)
                }
            }
            1 -> {
                // The !! cannot fail here: with a null list the count is 0 or only the header, so
                // no product position is ever bound.
                val bean = productList!![toProductPosition(position)]
                bindProduct(false, holder, bean)
                // Only product rows get a whole-row listener; the header's featured product is
                // clickable only through its action button.
                holder.itemView.setOnClickListener(FlashSaleClickListener(this, bean))
            }
        }
    }

    private fun bindProduct(isCheapest: Boolean, holder: ViewHolder, bean: FlashSaleProductBean) {
        if (isCheapest) {
            ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_cheapest_img)
            holder.itemView.tv_cheapest_name.text = bean.PROCUCT_NAME
            // PROGRESS is a fraction; with max 100, a value of 0.456 gives progress 45 after
            // truncation.
            holder.itemView.sale_progress.max = 100
            holder.itemView.sale_progress.progress = (bean.PROGRESS * 100).toInt()
            holder.itemView.tv_cheapest_progress.text =
                String.format(context.getString(R.string.product_purchase_num), bean.BUY_PEOPLE)
            holder.itemView.tv_cheapest_price.text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
            holder.itemView.tv_cheapest_old_price.text = "￥${PriceFormatter.formatPrice(bean.REFER_PRICE)}"
            holder.itemView.tv_cheapest_old_price.paint.flags = holder.itemView.tv_cheapest_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Measures the percent track at exactly 130dp so that measuredWidth is already known
            // on a fresh view that has not been laid out yet; the bar widths below are a share of
            // it.
            var measureSpec = View.MeasureSpec.makeMeasureSpec(LoadingUtils.dpToPx(context, 130), View.MeasureSpec.EXACTLY);
            holder.itemView.flash_percent_num.measure(measureSpec, measureSpec);

            ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_cheapest_img_today)
            holder.itemView.tv_cheapest_name_today.text = bean.PROCUCT_NAME
            holder.itemView.tv_cheapest_price_today.text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
            holder.itemView.tv_cheapest_old_price_today.text = "￥${PriceFormatter.formatPrice(bean.REFER_PRICE)}"
            holder.itemView.tv_cheapest_old_price_today.paint.flags = holder.itemView.tv_cheapest_old_price_today.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            // The four branches cover 0, (0, 0.9], (0.9, 1) and exactly 1; any other value leaves
            // the bar views in whatever state the recycled view had.
            if (bean.PROGRESS == 0.0) {
                holder.itemView.flash_percent_num_show.text = PriceFormatter.getIntegerPart(Math.rint(bean.PROGRESS * 100).toString()) + "%"
                LogUtils.log("width=======", holder.itemView.flash_percent_num.measuredWidth.toString())
                holder.itemView.flash_progress_bar.visibility = View.GONE
                holder.itemView.flash_progress_text.visibility = View.GONE
                holder.itemView.flash_status_text.visibility = View.GONE
            } else if (bean.PROGRESS > 0 && bean.PROGRESS <= 0.9) {
                // For 0.45, rint(45.0) gives "45.0", which is passed to getIntegerPart and
                // followed by "%"; with a 390px track the bar is 175px wide.
                holder.itemView.flash_percent_num_show.text = PriceFormatter.getIntegerPart(Math.rint(bean.PROGRESS * 100).toString()) + "%"
                val maxWidth = holder.itemView.flash_percent_num.measuredWidth
                holder.itemView.flash_progress_bar.visibility = View.VISIBLE
                holder.itemView.flash_progress_bar.width = (bean.PROGRESS * maxWidth).toInt()
                holder.itemView.flash_progress_text.visibility = View.VISIBLE
                holder.itemView.flash_progress_text.text = "已抢${bean.BUYNUM}件"
                holder.itemView.flash_status_text.visibility = View.GONE
            } else if (bean.PROGRESS > 0.9 && bean.PROGRESS <1) {
                // Above 0.9 the percent text is cleared, and a status label replaces the
                // bought-count text.
                holder.itemView.flash_percent_num_show.text = ""
                val maxWidth = holder.itemView.flash_percent_num.measuredWidth
                holder.itemView.flash_progress_bar.visibility = View.VISIBLE
                holder.itemView.flash_progress_bar.width = (bean.PROGRESS * maxWidth).toInt()
                holder.itemView.flash_progress_text.visibility = View.GONE
                holder.itemView.flash_status_text.visibility = View.VISIBLE
                holder.itemView.flash_status_text.text = "即将抢完"
            } else if (bean.PROGRESS == 1.0) {
                holder.itemView.flash_percent_num_show.text = ""
                val maxWidth = holder.itemView.flash_percent_num.measuredWidth
                holder.itemView.flash_progress_bar.visibility = View.VISIBLE
                holder.itemView.flash_progress_bar.width = (bean.PROGRESS * maxWidth).toInt()
                holder.itemView.flash_progress_text.visibility = View.GONE
                holder.itemView.flash_status_text.visibility = View.VISIBLE
                holder.itemView.flash_status_text.text = "已抢完"
            }
        }
        // The featured header product always takes this branch; product rows take it only while
        // tabIndex is 1.
        if (isCheapest.or(tabIndex == 1)) {

            // Clears the remind button's background and text, which a recycled view may still
            // carry from the other branch.
            holder.itemView.tv_cheapest_buy_today.setBackgroundResource(0)
            holder.itemView.tv_cheapest_buy_today.text = ""
            // Sets the left icon for rush states 1, 2 and 4; any other state keeps whatever icon
            // the view already had.
            when (bean.RUSH_STATE) {
                1 -> holder.itemView.tv_cheapest_buy_today.run {
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(R.mipmap.im_flash_open),
                        null,
                        null,
                        null
                    )
                }
                2 -> holder.itemView.tv_cheapest_buy_today.run {
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(R.mipmap.im_flash_now),
                        null,
                        null,
                        null
                    )
                }
                4 -> holder.itemView.tv_cheapest_buy_today.run {
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(R.mipmap.im_flash_nothing_status),
                        null,
                        null,
                        null
                    )
                }
            }
            if (bean.RUSH_STATE == 4) {
                // INVISIBLE rather than GONE keeps the overlay's space in the layout.
                holder.itemView.im_flash_status_today.visibility = View.VISIBLE
            } else {
                holder.itemView.im_flash_status_today.visibility = View.INVISIBLE
            }
            holder.itemView.tv_cheapest_buy_today.setOnClickListener(FlashSaleItemClickListener(this, bean))
        } else {
            // Drops any rush-state icon left by the other branch before showing the text button.
            holder.itemView.tv_cheapest_buy_today.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // IS_REMIND 0 shows the remind-me button with one listener; any other value shows the
            // cancel button with a different listener.
            if (bean.IS_REMIND == 0) {
                holder.itemView.tv_cheapest_buy_today.setBackgroundResource(R.drawable.shape_remind_me_bg)
                holder.itemView.tv_cheapest_buy_today.text = "提醒我"
                holder.itemView.tv_cheapest_buy_today.setOnClickListener(FlashSaleItemClickListener2(this, bean))
            } else {
                holder.itemView.tv_cheapest_buy_today.setBackgroundResource(R.drawable.shape_reminded_bg)
                holder.itemView.tv_cheapest_buy_today.text = "取消"
                holder.itemView.tv_cheapest_buy_today.setOnClickListener(FlashSaleItemClickListener3(this, bean))
            }
        }
    }
}
