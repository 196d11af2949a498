/*
 * Shows classroom entries in a RecyclerView using a single layout. Each row is bound into a
 * ClassRoomLayout along with the adapter-wide isBuyed flag. Taps go to a ClassRoomClickListener
 * built from the adapter and the bean, and getItemClick exposes the private callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.widget.ClassRoomLayout

class ClassRoomAdapter(private val context: Context, private val list: List<ClassRoomBean>?, private val isBuyed: Boolean, private val itemClick: (classRoomBean: ClassRoomBean) -> Unit) : RecyclerView.Adapter<ClassRoomAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! holds because a null list reports 0 items, so no position is ever bound for it.
        val classRoomBean = list!![position]
        holder.itemView.findViewById<ClassRoomLayout>(R.id.classroom_layout).setData(isBuyed, classRoomBean)
        holder.itemView.setOnClickListener(ClassRoomClickListener(this, classRoomBean))
    }

    fun getItemClick(): (classRoomBean: ClassRoomBean) -> Unit {
        return itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_classroom, parent, false))
        return viewHolder
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
