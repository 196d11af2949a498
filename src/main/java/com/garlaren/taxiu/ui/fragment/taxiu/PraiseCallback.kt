/*
 * Handles the server reply to a praise request made from a TaxiuListFragment row. On code 0 it
 * toggles IS_PRAISE of the item at the stored position, then updates that row's icon and count if
 * the row is on screen.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean

class PraiseCallback(private val listFragment: TaxiuListFragment, private val position: Int, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
        // Any other result code leaves the item and row unchanged.
        if (result.code == 0) {
            val taxiuBean = listFragment.adapter?.getItem(position)
            if (taxiuBean != null) taxiuBean.IS_PRAISE = if (taxiuBean.IS_PRAISE == 1) 0 else 1
            // The position was fixed when this callback was created, so it names the row as it
            // stood then.
            val holder = listFragment.recyclerView.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                holder.itemView.findViewById<ImageView>(R.id.iv_zan).isSelected = taxiuBean?.IS_PRAISE == 1
                // Derived from the shown text; e.g. 7 becomes 8 after praising and 6 after
                // unpraising.
                val oldCount = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text.toString().toInt()
                val newCount = if (taxiuBean?.IS_PRAISE == 1) oldCount + 1 else oldCount - 1
                holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text = newCount.toString()
            } else {
                listFragment.showErrorMessage(result.msg)
            }
        }
    }
}
