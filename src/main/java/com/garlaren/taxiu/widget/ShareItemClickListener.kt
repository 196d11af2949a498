/*
 * Dismisses the share dialog first, then passes this item to the adapter's callback; the item may
 * be null.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.bean.ShareItemInfo

internal class ShareItemClickListener(
    private val adapter: ShareDialog.ShareItemAdapter,
    private val item: ShareItemInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.dialog.dismiss()
        adapter.callback.invoke(item)
    }
}
