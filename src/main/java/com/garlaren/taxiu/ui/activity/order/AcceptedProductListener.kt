/*
 * Handles the option chosen in the received-goods picker. Choosing the received option shows the
 * question section and calls initPictures(4) on the picture grid. Any other choice, including
 * null, hides the section.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.LoadingUtils
import com.garlaren.taxiu.widget.PictureRecyclerView

internal class AcceptedProductListener(private val owner: AcceptedProductClickListener) : LoadingUtils.OptionListener {

    override fun onOptionSelected(s: String?) {
        // With the literal on the left, a null selection cannot throw and falls to the hide
        // branch.
        if ("已收到商品" == s) {
            // 已收到商品
            owner.activity.findViewById<LinearLayout>(R.id.ll_question).visibility = View.VISIBLE
            owner.activity.findViewById<PictureRecyclerView>(R.id.picture_recycler_view).initPictures(4)
        } else {
            owner.activity.findViewById<LinearLayout>(R.id.ll_question).visibility = View.GONE
        }
    }

}
