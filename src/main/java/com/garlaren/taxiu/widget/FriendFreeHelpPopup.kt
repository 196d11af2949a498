/*
 * Builds the friend-help popup from its own layout, with iv_close passed from h(). During
 * construction it finds a ProgressLayout and a RecyclerView and registers the empty-friend-help
 * layout first. Then it picks one of two progress-layout states based on whether users is empty.
 * Only a non-empty list gets an adapter.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.FreeFriendHelpAdapter
import com.garlaren.taxiu.bean.FreeShareFriendBean

class FriendFreeHelpPopup(context: Context, users: List<FreeShareFriendBean>): razerdp.basepopup.j(context) {

    override fun f(): View = a(R.layout.layout_friend_free_product_help)

    override fun h(): View = b(R.id.iv_close)

    override fun b(): View? = null

    override fun p(): Animation? = null

    init {
        val progressLayout = b(R.id.progress_layout) as ProgressLayout
        val recyclerView = b(R.id.friend_help_recycler_view) as RecyclerView
        progressLayout.setEmptyViewRes(R.layout.layout_empty_friend_help)
        if(users.isEmpty()){
            progressLayout.showEmpty()
        }else {
            progressLayout.showContent()
            // The item-click lambda is empty, so tapping a helper row does nothing here.
            recyclerView.adapter = FreeFriendHelpAdapter(context,users) {}
        }
    }
}
