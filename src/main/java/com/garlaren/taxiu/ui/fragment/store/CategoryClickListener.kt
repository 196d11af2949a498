/*
 * Opens the product categories of the store tab's current pet type.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View
import com.garlaren.taxiu.ui.activity.store.ProductCategoryActivity

internal class CategoryClickListener(private val fragment: StoreIndexFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.trackModuleClick("顶部导航", "分类")
        ProductCategoryActivity.launch(fragment.mActivity, fragment.storeType - 1)  // the screen asks for type + 1
    }
}
