/*
 * Routes the home entry click to MainActivity.onHomeEntryClick; when the adapter's context is any
 * other type, the click does nothing.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.MainActivity

class HomeMainClickListener(val adapter: HomeAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.context is MainActivity) {
            adapter.context.onHomeEntryClick()
        }
    }
}
