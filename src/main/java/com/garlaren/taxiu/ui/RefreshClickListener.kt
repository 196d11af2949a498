/*
 * On click, repeats the fragment's requestData with the stored refresh flag, leaving currentPage
 * unchanged.
 */
package com.garlaren.taxiu.ui

import android.view.View

internal class RefreshClickListener(private val fragment: ListFragment<*, *>, private val refresh: Boolean) :
    View.OnClickListener {

    override  fun onClick(v: View?) {
        fragment.requestData(refresh)
    }
}
