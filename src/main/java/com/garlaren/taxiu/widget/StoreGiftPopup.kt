/*
 * A gift popup whose take-it button calls the supplied function with this popup, through
 * PopupItemClickListener. This lets the caller act on the popup itself.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.garlaren.taxiu.R

import razerdp.basepopup.j

class StoreGiftPopup(context: Context?, takeItMethod: (popup: StoreGiftPopup)->Unit) : j(context) {

    init {
        // The button is wired up during construction, so the listener already holds this popup
        // when the button is first tapped.
        b(R.id.btn_take_it).setOnClickListener(PopupItemClickListener(this, takeItMethod))
    }

    override fun p(): Animation? {
        return null
    }

    override fun f(): View {
        return a(R.layout.layout_store_gift)
    }

    override fun b(): View? {
        return null
    }

    override fun h(): View {
        return b(R.id.iv_close)
    }

}
