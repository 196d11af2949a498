/*
 * Opens the store search from the store tab's title bar.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View
import com.garlaren.taxiu.ui.activity.store.StoreSearchActivity

internal class StoreSearchClickListener(private val fragment: StoreIndexFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.trackModuleClick("顶部导航", "搜索")
        StoreSearchActivity.launch(fragment.mActivity)
    }
}
