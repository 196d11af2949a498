/*
 * Selects pay type 1 on the layout when clicked; the early return skips the assignment if that
 * type is already selected.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class PayTypeOneClickListener(
                                       private val layout: ChoosePayTypeLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (layout.payType == 1){
            return
        }
        layout.payType = 1
    }
}
