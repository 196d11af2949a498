/*
 * A click listener that forwards its PetInfoBean to the adapter's itemClick callback whenever it
 * is clicked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.PetInfoBean

internal class PetKindClickListener(private val adapter: PetKindAdapter, private val petInfo: PetInfoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(petInfo)
    }
}
