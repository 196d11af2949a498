/*
 * Passes a group member to the adapter's item handler when the row is tapped.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.UserBean
import kotlin.jvm.internal.Ref

internal class GroupMemberClickListener(
        private val adapter: GroupMemberAdapter,
        private val memberRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The element is read at click time, not when the listener is built, and must then be a
        // UserBean.
        adapter.itemClick(memberRef.element as UserBean)
    }
}
