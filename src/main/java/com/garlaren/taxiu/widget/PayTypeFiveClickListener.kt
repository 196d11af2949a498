/*
 * Selects pay type 5 on the layout, returning early when that type is already selected.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class PayTypeFiveClickListener(
    private val layout: ChoosePayTypeLayout

) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (layout.payType == 5){
            return
        }
        layout.payType = 5
    }
}
