/*
 * A click listener that hands its single PetBibleBean to the adapter's itemClick callback whenever
 * the view is clicked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.PetBibleBean

internal class PetBibleClickListener(private val adapter: PetBibleAdapter, private val bible: PetBibleBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(bible)
    }
}
