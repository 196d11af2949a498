/*
 * Builds a popup with a horizontal strip of filters to pick from. The init block fetches the
 * filters of type 1 and puts an "origin" entry in front. It then hands that list, the starting
 * selection and filterCallback to FilterAdapter. Clicks on the close icon go to
 * DismissClickListener, which calls g() on this popup. The overrides supply the layout, the
 * av_enter and av_exit animations, and two views looked up by id.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.faceunity.FilterEnum
import com.faceunity.a.b_2
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.av.FilterAdapter
import razerdp.basepopup.j

class EffectPopup2(context: Context, selectedPosition: Int, filterCallback: (Int, com.faceunity.a.b_2) -> Unit) : j(context) {

    init {
        val filters = FilterEnum.getFiltersByFilterType(1)
        // Inserting at index 0 shifts every filter from FilterEnum up by one. Positions in the
        // list the adapter receives, selectedPosition included, therefore count this entry first.
        filters.add(0, com.faceunity.a.b_2("origin", R.mipmap.original_icon, "原图", 0))
        val recycleView =  b(R.id.effect_recycle_view) as RecyclerView
        recycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycleView.adapter =
            FilterAdapter(context, selectedPosition, filters, filterCallback)
        b(R.id.iv_close).setOnClickListener(DismissClickListener(this))
    }

    override fun f(): View {
        return a(R.layout.layout_effect)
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

    override fun b(): View? {
        return b(R.id.ll_content_view)
    }
}
