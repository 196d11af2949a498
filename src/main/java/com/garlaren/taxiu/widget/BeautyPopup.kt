/*
 * Popup for a beauty on/off switch whose state lives in the private beautyOn field, seeded from
 * the constructor. The init block puts a PanelRefreshClickListener on iv_close and then binds the
 * two toggle buttons. Their listeners write the flag through setBeautyOn, reread it with
 * isBeautyOn and pass the value to beautyCallback.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garlaren.taxiu.R

class BeautyPopup(
        context: Context,
        beautyOn: Boolean,
        val beautyCallback: (Boolean) -> Unit
) : razerdp.basepopup.j(context) {
    private var beautyOn: Boolean = beautyOn

    override fun n(): Animation =AnimationUtils.loadAnimation(i(), R.anim.av_exit)

    override fun p(): Animation? =AnimationUtils.loadAnimation(i(), R.anim.av_enter)

    override fun h(): View = b(R.id.other_view)

    override fun b(): View? = b(R.id.ll_content_view)

    override fun f(): View = a(R.layout.layout_beauty)

    init {
        b(R.id.iv_close).setOnClickListener(PanelRefreshClickListener(this))
        bindToggleButtons()
    }

    private fun bindToggleButtons() {
        val onView = b(R.id.tv_beauty_on) as TextView
        val offView = b(R.id.tv_beauty_off) as TextView
        onView.isSelected = beautyOn
        // The two buttons are always marked opposite to each other, so exactly one shows as
        // selected.
        offView.isSelected = !beautyOn
        onView.setOnClickListener(BeautyOnClickListener(this, onView, offView))
        offView.setOnClickListener(BeautyOffClickListener2(this, onView, offView))
    }

    fun setBeautyOn(beautyOn: Boolean) {
        this.beautyOn = beautyOn
    }
    fun isBeautyOn()=beautyOn
}
