/*
 * Selects pay type 2 on the layout, returning early when that type is already selected.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class PayTypeTwoClickListener(
    private val layout: ChoosePayTypeLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (layout.payType == 2){
            return
        }
        layout.payType = 2
    }
}
