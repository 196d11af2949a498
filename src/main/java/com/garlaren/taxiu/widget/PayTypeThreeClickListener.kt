/*
 * Selects pay type 3 on the layout, returning early when that type is already selected.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class PayTypeThreeClickListener(
    private val layout: ChoosePayTypeLayout


) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (layout.payType == 3){
            return
        }
        layout.payType = 3

    }
}
