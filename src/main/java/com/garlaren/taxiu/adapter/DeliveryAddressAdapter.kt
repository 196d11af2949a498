/*
 * Lists delivery addresses in a RecyclerView, one item_delivery_address row per AddressBean,
 * showing the recipient, formatted phone and joined address and marking the default entry. A click
 * on the row and a click on its edit icon both hand the same bean to the itemClick callback, so
 * the caller decides what either click means.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.AddressBean

class DeliveryAddressAdapter(val context: Context, val data: List<AddressBean>, val itemClick: (AddressBean) -> Unit) : RecyclerView.Adapter<DeliveryAddressAdapter.ViewHolder>() {

    private val addresses = data
    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery_address, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        //默认地址
        if (addresses[position].STATUS == 2) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_default)?.visibility = View.VISIBLE
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.tv_default)?.visibility = View.GONE
        }

        //整个条目点击
        holder?.itemView?.setOnClickListener {
            itemClick.invoke(addresses[position])
        }

        //编辑地址点击
        holder?.itemView?.findViewById<ImageView>(R.id.iv_edit_address)?.setOnClickListener {
            itemClick.invoke(addresses[position])
        }

        //姓名，电话，地址
        holder?.itemView?.findViewById<TextView>(R.id.tv_delivery_name)?.text = addresses[position].RECIPIENT
        holder?.itemView?.findViewById<TextView>(R.id.tv_delivery_phone)?.text = ValidateUtils.formatPhone(addresses[position].TEL.toString())
        // PROV, CITY, DIST and ADDRESS are joined with no separator, e.g. parts "A", "B", "C" and
        // "1" display as "ABC1".
        holder?.itemView?.findViewById<TextView>(R.id.tv_delivery_address)?.text = (addresses[position].PROV + addresses[position].CITY + addresses[position].DIST + addresses[position].ADDRESS)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
