/*
 * Renders a VIP home list that mixes one member header with product cards. Each element's runtime
 * class picks its row kind: a VipHomeBean is type 0 and anything else is type 1. onBindViewHolder
 * asks getItemViewType again so that it binds with the same branch that inflated the row. Header
 * binding sets the membership display, builds a nested VipPrivilegeAdapter and wires the recharge
 * button. Product binding fills in the image, name, current price and struck-through reference
 * price.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.VipHomeBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.vip.VipPrivilegeActivity
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.utils.TimeFormatUtil

class VipAdapter(
    val context: Context,
    private val items: List<Any>?
) :
    RecyclerView.Adapter<VipAdapter.ViewHolder>() {

    /**
     * A null list gives zero rows, so the `!!` reads elsewhere run only when the list exists.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any non-VipHomeBean element becomes type 1 and is later cast to ProductBean, so the list
        // may hold only these two classes; for example, [VipHomeBean, ProductBean, ProductBean]
        // yields 0, 1, 1.
        return if (items!![position] is VipHomeBean) {
            0
        } else {
            1
        }
    }

    /**
     * Inflating with the parent but attachToRoot false applies the parent's layout params and
     * leaves attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val holder = if (viewType == 0) {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_header, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_product, parent, false))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == 0) {
            val bean = items!![position] as VipHomeBean
            val imgUrl = bean.LOGO
            ImageLoader.loadAvatar(context, imgUrl, holder.itemView.findViewById<CircleImageView>(R.id.civ_avatar))
            holder.itemView.findViewById<TextView>(R.id.tv_username).text = bean.NICKNAME
            // 等级 1月  2季度 3年
            if (bean.VIP != 0) {
                // Holders are recycled, so both branches set every view's visibility, text and
                // colour; a header last bound as a member would otherwise keep its balance row.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_vip_balance).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_vip_type_icon).visibility =
                    View.VISIBLE
                // A value of 1 shows the month icon and 2 the season icon; any other nonzero
                // value, such as 3 or 7, falls to the year icon.
                holder.itemView.findViewById<ImageView>(R.id.iv_vip_type_icon).setImageResource(
                    when (bean.VIP) {
                        1 -> R.mipmap.icon_vip_month
                        2 -> R.mipmap.icon_vip_season
                        else -> R.mipmap.icon_vip_year
                    }
                )


                holder.itemView.findViewById<TextView>(R.id.tv_user_vip_hint)
                    .setTextColor(Color.parseColor("#6D3E06"))
                holder.itemView.findViewById<TextView>(R.id.tv_user_vip_hint).text =
                    bean.ENDTIME + " 到期"
                // The balance is first run through TimeFormatUtil.formatNumberString, and that result is passed
                // to PriceFormatter.formatPrice.
                holder.itemView.findViewById<TextView>(R.id.tv_vip_balance).text =
                    PriceFormatter.formatPrice(TimeFormatUtil.formatNumberString(bean.VIP_BALANCE))
                holder.itemView.findViewById<TextView>(R.id.tv_recharge_btn).text = "续费会员卡"
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_vip_balance).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageView>(R.id.iv_vip_type_icon).visibility =
                    View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_user_vip_hint)
                    .setTextColor(context.resources.getColor(R.color.white))
                holder.itemView.findViewById<TextView>(R.id.tv_user_vip_hint).text =
                    "暂未开通会员"
                holder.itemView.findViewById<TextView>(R.id.tv_recharge_btn).text = "立即开通会员卡"
            }
            val recyclerView =
                holder.itemView.findViewById<RecyclerView>(R.id.privilege_recycler_view)
            // A fresh adapter is built on every bind. Its lambda's `position` shadows the outer
            // one and is the tapped privilege's index, which is sent with the whole list to
            // VipPrivilegeActivity.
            val privilegeAdapter =
                VipPrivilegeAdapter(context, bean.EQUITY_LIST) { position, privilegeBean ->
                    VipPrivilegeActivity.start(context, bean.EQUITY_LIST, position)
                }
            recyclerView.adapter = privilegeAdapter

            // The listener receives this adapter and the header bean.
            holder.itemView.findViewById<TextView>(R.id.tv_recharge_btn)
                .setOnClickListener(VipRechargeClickListener(this, bean))
        } else {
            // If an element is neither a VipHomeBean nor a ProductBean, this cast throws
            // ClassCastException.
            val bean = items!![position] as ProductBean
            ImageLoader.loadImageOrUrl(
                context,
                bean.LOGO,
                holder.itemView.findViewById(R.id.iv_product_img)
            )
            holder.itemView.findViewById<TextView>(R.id.tv_product_name).text =
                bean.PROCUCT_NAME
            holder.itemView.findViewById<TextView>(R.id.tv_product_price).text =
                PriceFormatter.formatPrice(bean.CURRENT_PRICE).toString()
            // Only the reference price gets the ¥ prefix here; the current price is shown as
            // formatPrice returns it.
            holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).text =
                "¥${PriceFormatter.formatPrice(bean.REFER_PRICE)}"
            holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.isAntiAlias =
                true
            // The strike-through marks the reference price as superseded by the current one.
            holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags =
                holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags or
                    Paint.STRIKE_THRU_TEXT_FLAG
            // The whole card is clickable, and its listener gets this adapter and the product
            // bean.
            holder.itemView.setOnClickListener(ProductClickListener2(this, bean))

        }
    }

    /**
     * The holder keeps no view references, so every bind looks its views up by id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
