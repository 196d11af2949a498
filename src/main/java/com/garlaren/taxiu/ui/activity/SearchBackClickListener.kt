/*
 * Finishes the search screen when its back view is clicked.
 */
package com.garlaren.taxiu.ui.activity

import android.view.View

class SearchBackClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }

}
