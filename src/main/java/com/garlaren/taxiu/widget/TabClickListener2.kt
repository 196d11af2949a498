/*
 * Every click, whatever view fires it, selects tab 1 on the FlashSaleTabLayout given at
 * construction.
 */
package com.garlaren.taxiu.widget

import android.view.View

class TabClickListener2(val tabLayout: FlashSaleTabLayout) : View.OnClickListener {
    override fun onClick(v: View) {
        tabLayout.selectTab(1)
    }

}
