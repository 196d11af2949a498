/*
 * Passes a group member to the adapter's item handler when the row is tapped.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.UserBean

internal class GroupMemberClickListener(
        private val adapter: GroupMemberAdapter,
        private val member: UserBean?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // An empty seat has no member and reports nothing.
        member?.let(adapter.itemClick)
    }
}
