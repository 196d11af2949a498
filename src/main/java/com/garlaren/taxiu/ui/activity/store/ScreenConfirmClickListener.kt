/*
 * Confirm button of the filter drawer: closes the drawer and reloads the product list with the
 * picked filters.
 */
package com.garlaren.taxiu.ui.activity.store

import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import com.garlaren.taxiu.R

class ScreenConfirmClickListener(private val holder: ScreenResultCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = holder.listener.activity
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
        ProductListActivity.getPresenter(activity).refresh()
    }
}
