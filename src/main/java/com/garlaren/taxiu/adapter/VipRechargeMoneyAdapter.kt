/*
 * Binds recharge-amount options, each row showing its formatted PRICE and its BZ description. Row
 * choice lives in SingleChooseAdapte, and binding goes through bindItemView, the hook that
 * the base class declares. A null list yields no rows.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.RechargeMoneyBean
import com.garlaren.taxiu.utils.TimeFormatUtil

/**
 * 会员充值金额单选列表
 */
class VipRechargeMoneyAdapter(
    private val context: Context,
    private val rechargeMoneys: List<RechargeMoneyBean>?
) :
    SingleChooseAdapte<VipRechargeMoneyAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return rechargeMoneys?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_vip_recharge_type, parent, false)
        )
    }

    override fun bindItemView(holder: ViewHolder, position: Int) {
        val bean = rechargeMoneys!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_type_price).text =
            TimeFormatUtil.formatNumberString(bean.PRICE)
        holder.itemView.findViewById<TextView>(R.id.tv_type_desc).text = bean.BZ
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
