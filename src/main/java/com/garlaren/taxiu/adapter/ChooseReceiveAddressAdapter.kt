/*
 * Lists receiving addresses in a RecyclerView, with footer entries for adding a new address. Each
 * row's view type comes from the bean's isFooter flag. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either fills in the address text or wires up the footer. The footer
 * calls itemClick directly with isNew true and an empty AddressBean. Address rows get a
 * ReceiveAddressItemClickListener built from the adapter and the bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.AddressBean

class ChooseReceiveAddressAdapter(private val context: Context, private val list: List<AddressBean>, internal val itemClick: (isNew: Boolean, address: AddressBean) -> Unit) : RecyclerView.Adapter<ChooseReceiveAddressAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // 0 is the footer and 1 a normal address, and both the create and bind steps branch on
        // these values, so all three must stay in step.
        return if (list[position].isFooter) 0 else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) != 0) {
            val addressBean = list[position]
            holder.itemView.findViewById<TextView>(R.id.tv_receive_name).text = addressBean.RECIPIENT
            // Round-tripping TEL through Long drops leading zeros ("0571" becomes "571") and
            // throws NumberFormatException for non-digit text.
            holder.itemView.findViewById<TextView>(R.id.tv_receive_phone).text = ValidateUtils.formatPhone(addressBean.TEL.toLong().toString())
            // PROV, CITY, DIST and ADDRESS are joined with no separator.
            holder.itemView.findViewById<TextView>(R.id.tv_receive_info).text = addressBean.PROV + addressBean.CITY + addressBean.DIST + addressBean.ADDRESS
            holder.itemView.setOnClickListener(ReceiveAddressItemClickListener(this, addressBean))
        } else {
            holder.itemView.setOnClickListener({
                itemClick
                        .invoke(true, AddressBean())
            })
        }
    }

    /**
     * Gives code outside the class access to the private itemClick callback.
     */
    fun getItemClick(): (isNew: Boolean, address: AddressBean) -> Unit {
        return itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val viewHolder = if (viewType == 0) {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_receive_address, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_receive_address, parent, false))
        }
        return viewHolder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
