/*
 * One page (six experts) of the expert picker: each cell shows an expert's nickname, selected
 * while chosen; a tap flips the choice and reports the expert's position in the whole list.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garlaren.taxiu.bean.TalkDarenBean

/**
 * Shows one page of the shared list: page index covers list positions index*6 to index*6+5, so a
 * grid built with index 1 shows items 6 to 11.
 */
class TalkDarenGridAdapter(private val context: Context?, private var list: List<TalkDarenBean>?, private val index: Int) : BaseAdapter() {

    interface GridClickListener {
        fun onItemClick(position: Int)
    }

    private val pageSize = 6
    private var listener: GridClickListener? = null

    fun OnGridClickListener(listener: GridClickListener) {
        this.listener = listener
    }

    fun setData(list: List<TalkDarenBean>?) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * A null list counts as empty, and max(0, …) stops a page past the end from going negative:
     * with 14 items, page 2 shows min(6, 14-12) = 2 cells and page 3 gets 14-18 = -4, so it shows
     * 0.
     */
    override fun getCount(): Int = Math.max(0, Math.min(pageSize, (list?.size ?: 0) - index * pageSize))

    /**
     * Turns a cell position into a list position and reads the list without a null check; getCount
     * returns 0 for a null list, so a page with no list has no cells to fetch.
     */
    override fun getItem(position: Int): TalkDarenBean = list!![index * pageSize + position]

    override fun getItemId(position: Int): Long = (index * pageSize + position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only if it is a TextView; otherwise a new centred TextView is
        // made.
        val cell = convertView as? TextView ?: TextView(context).apply { gravity = Gravity.CENTER }
        val bean = getItem(position)
        cell.text = bean.getNICKNAME()
        cell.isSelected = bean.isChoose
        // The listener is set again on every bind because a recycled cell may now show another
        // expert; the choice is stored on the bean, so it survives rebinding and page swaps.
        cell.setOnClickListener {
            bean.isChoose = !bean.isChoose
            cell.isSelected = bean.isChoose
            // Reports the position in the whole list, not in the page: page 1, cell 2 gives 8.
            listener?.onItemClick(index * pageSize + position)
        }
        return cell
    }
}
