/*
 * Hides the hint bar on tap, using GONE rather than INVISIBLE so it frees its layout space.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.view.View
import android.widget.RelativeLayout
import com.garlaren.taxiu.R

/**隐藏提示信息的点击事件*/
internal class HintHideClickListener(private val activity: ConfirmOrderActivity):View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<RelativeLayout>(R.id.rl_hint).visibility = View.GONE
    }
}
