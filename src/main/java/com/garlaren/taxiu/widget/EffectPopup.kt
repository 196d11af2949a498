/*
 * Builds a popup that lists face effects from EffectEnum in a horizontal row, leaving out the
 * first entry. It reports a tapped item's adapter index and effect through effectCallback. The
 * adapter starts with selectedPosition as its selection. The clear control sends position -1 with
 * EffectNone and clears the adapter's selection. The close control goes to CloseClickListener2,
 * and the title is set to a fixed text.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.faceunity.EffectEnum
import com.faceunity.a.a_2
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.av.EffectAdapter
import razerdp.basepopup.j

class EffectPopup(context: Context, selectedPosition: Int, effectCallback: (position: Int, effect: a_2) -> Unit) : j(context) {

    init {
        val effects = EffectEnum.getEffects();
        // 首项不在列表中显示
        effects.removeAt(0)
        val effectRecycle = b(R.id.effect_recycle_view) as RecyclerView
        effectRecycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false)

        val adapter = EffectAdapter(context, selectedPosition, effects) { idx, effect ->
            effectCallback(idx, effect)
        }
        effectRecycle.adapter = adapter

        val ivClear = b(R.id.iv_clear)
        ivClear.visibility = View.VISIBLE
        ivClear.setOnClickListener(EffectNoneClickListener(effectCallback, effectRecycle))

        val title = b(R.id.tv_title) as TextView
        title.text = "贴纸"

        b(R.id.iv_close).setOnClickListener(CloseClickListener2(this))
    }

    override fun f(): View {
        return a(R.layout.layout_effect)
    }

    override fun b(): View? {
        return b(R.id.ll_content_view)
    }

    override fun h(): View {
        return b(R.id.other_view)
    }


    override fun p(): Animation? {
        return AnimationUtils.loadAnimation(i(), R.anim.av_enter)
    }

    override fun n(): Animation {
        return AnimationUtils.loadAnimation(i(), R.anim.av_exit)
    }
}
