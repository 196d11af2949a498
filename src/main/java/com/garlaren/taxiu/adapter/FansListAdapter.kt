/*
 * Binds a list of fans into rows showing avatar, nickname, phone and time. A null list counts as
 * empty in getItemCount, so no row is ever bound in that case. viewShow decides whether each row's
 * type badge is set at all.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.FansBean
import com.garlaren.taxiu.image.ImageLoader

class FansListAdapter(private val context: Context, private val fans: List<FansBean>?, private var viewShow: Int) : RecyclerView.Adapter<FansListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_fans, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! is only reached after getItemCount has returned a nonzero size, which needs fans
        // to be non-null.
        val fans = fans!![position]
        ImageLoader.loadImageOrUrl(context, fans.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.im_my_fans_header))
        holder.itemView.findViewById<TextView>(R.id.my_fans_name).text = fans.NICKNAME
        holder.itemView.findViewById<TextView>(R.id.my_fans_phone).text = fans.PHONE
        // The badge is set only when viewShow is 0. For any other value its visibility stays as
        // the layout or an earlier bind of this recycled view left it.
        if (viewShow == 0) {
            val type = fans.type
            // The badge shows only when type is exactly "1". Null or any other string hides it
            // with GONE, so it takes no space in the row.
            if (type != null && type == "1") {
                holder.itemView.findViewById<TextView>(R.id.my_fans_type).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.my_fans_type).visibility = View.GONE
            }
        }
        holder.itemView.findViewById<TextView>(R.id.my_fans_time).text = fans.CREATETIME
    }

    override fun getItemCount(): Int = fans?.size ?: 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
