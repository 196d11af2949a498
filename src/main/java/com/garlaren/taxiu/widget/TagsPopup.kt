/*
 * Builds a popup that lists the tag assets from AvConfig in a horizontal row and reports each
 * choice through tagsCallback. The constructor wires everything once. The adapter forwards a
 * tapped item's position and asset. The clear, close and cancel controls each get their own
 * listener object. The overrides hand the base class j its layout, two view ids and the av_enter
 * and av_exit animations.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.av.TagsAdapter
import com.garlaren.taxiu.utils.av.AvConfig
import razerdp.basepopup.j

class TagsPopup(context: Context, tagsCallback: (position: Int, tagAssets: String) -> Unit) : j(context) {
    init {
        val tags = AvConfig.tagAssets
        val effectRecycle = b(R.id.effect_recycle_view) as RecyclerView
        // Horizontal and not reversed, so the tags scroll sideways in list order.
        effectRecycle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false)

        effectRecycle.adapter = TagsAdapter(context, tags) { position, tagAssets ->
            tagsCallback(position, tagAssets)
        }

        val ivClear = b(R.id.iv_clear)
        // The clear control is made visible here, and its listener gets the same tagsCallback that
        // the adapter uses.
        ivClear.visibility = View.VISIBLE
        ivClear.setOnClickListener(ClearFilterClickListener(tagsCallback))

        b(R.id.iv_close).setOnClickListener(CloseClickListener(this))
        b(R.id.cancel_button).setOnClickListener(CancelClickListener(this))
    }


    override fun f(): View {
        return a(R.layout.layout_edit_tags)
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
