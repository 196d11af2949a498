/*
 * Toggles the tapped user in the popup's chooseDataMap by USER_ID, adding the user when absent and
 * removing it when present. It then refreshes the select-all icon and counter through
 * updateChooseState.
 */
package com.garlaren.taxiu.widget.talk

import com.garlaren.taxiu.adapter.TalkDarenGridAdapter

class DarenGridClickListener(private var darenDialog: DarenSelectPopup):TalkDarenGridAdapter.GridClickListener {
    override fun onItemClick(position: Int) {
        if (darenDialog.chooseDataMap.containsKey(darenDialog.darenList!![position].getUSER_ID())) {
            darenDialog.chooseDataMap.remove(darenDialog.darenList!![position].getUSER_ID())
        } else {
            darenDialog.chooseDataMap.put(
                    darenDialog.darenList!![position].getUSER_ID(),
                    darenDialog.darenList!![position].getUSER_ID().toString()
            )
        }

        darenDialog.updateChooseState()
    }
}
