/*
 * Shows questions as an accordion in which at most one item is open. selectedPosition holds the
 * open item, or -1 when none is open. onBindViewHolder shows the detail text and the up arrow only
 * at that position. A tap on rl_item reaches toggleExpanded through ProblemClickListener, which
 * updates selectedPosition and rebinds the old and new rows.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.QuestionBean
import kotlinx.android.synthetic.main.item_common_problem.view.*

class CommonProblemAdapter(private val context: Context, private val data: List<QuestionBean>) : RecyclerView.Adapter<CommonProblemAdapter.ViewHolder>() {

    /**
     * 当前选中的item的position
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.itemView?.item_question?.text = data[position].TITLE
        holder?.itemView?.tv_detailed_description?.text = data[position].CONTENT

        // 明细展开和隐藏通过visibility来完成
        holder?.itemView?.tv_detailed_description?.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        // 选中项标题箭头为向上的，非选中项为向下的箭头
        holder?.itemView?.iv_status?.setImageResource(if (position == selectedPosition) R.mipmap.arrow_up else R.mipmap.arrow_down)

        // The bound position is captured per bind. For example, tapping item 2 while item 0 is
        // open rebinds 0 closed and 2 open; tapping 2 again sets -1 and rebinds only 2.
        holder?.itemView?.rl_item?.setOnClickListener(ProblemClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_common_problem, parent, false)

        return ViewHolder(view)
    }

    // 点击事件触发后改变项点击的状态

    /**
     * ViewHolder点击事件触发后，调用此方法切换选中状态
     *
     * @param position 选中项
     */
    fun toggleExpanded(position: Int) {
        // 选中项将要切换到其他项上时，将原本选中项的明细隐藏
        if (selectedPosition != position) {
            // 上一个已展开项闭合
            notifyItemChanged(selectedPosition)

            // 如果原来没有选中的位置，则自己点击触发后打开
            selectedPosition = position
        } else {
            // 重复选中时，自己触发后关闭
            selectedPosition = -1
        }

        // 通知数据已经改变，触发刚刚点击的item的数据更新
        notifyItemChanged(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
