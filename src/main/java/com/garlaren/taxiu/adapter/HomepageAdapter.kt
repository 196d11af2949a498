/*
 * Shows a list of HomepageBean rows in two layouts: getItemViewType gives positions 0 and 1 the
 * item_friend_list1 layout and every later position item_friend_list2. onBindViewHolder then
 * attaches a shared click listener to the row's item1 or item2 LinearLayout. The context and items
 * properties are lateinit, so both must be assigned before the RecyclerView first calls
 * getItemCount or onCreateViewHolder; reading an unset lateinit property throws.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.HomepageBean

class HomepageAdapter : RecyclerView.Adapter<HomepageAdapter.ViewHolder>() {
    private lateinit var context: Context
    private lateinit var items: List<HomepageBean>
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    enum class ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type is the enum ordinal (ITEM1 = 0, ITEM2 = 1). For example, position 1 gives 0
     * and uses list1, while position 5 gives 1 and uses list2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_TYPE.ITEM1.ordinal
            1 -> ITEM_TYPE.ITEM1.ordinal
            else -> ITEM_TYPE.ITEM2.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return if (viewType == ITEM_TYPE.ITEM1.ordinal) {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_friend_list1, parent, false)
            ViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_friend_list2, parent, false)
            ViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // This tests the position against ITEM1.ordinal (0), so only position 0 takes this branch;
        // every other position, including 1, looks up item2.
        if (position == ITEM_TYPE.ITEM1.ordinal) {
            // Returns early when the holder or its item1 layout is absent, so the listener is
            // attached only to an existing view.
            holder?.itemView?.findViewById<LinearLayout>(R.id.item1)?: return
            holder.itemView?.findViewById<LinearLayout>(R.id.item1)?.setOnClickListener(NoOpClickListener6)
        } else {
            holder?.itemView?.findViewById<LinearLayout>(R.id.item2)?: return
            holder?.itemView?.findViewById<LinearLayout>(R.id.item2)?.setOnClickListener(TrackOnlyClickListener)
        }
    }
}
