/*
 * Switches the store between dog (1) and cat (2) goods: updates the title avatar and name, and
 * loads the category tabs for the other pet type.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View
import com.garlaren.taxiu.R

internal class PetTypeToggleListener(private val fragment: StoreIndexFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.storeType = if (fragment.storeType == 2) 1 else 2
        val cat = fragment.storeType == 2
        fragment.titleCategoryImage?.setImageResource(if (cat) R.mipmap.mall_statusbar_avatar_cat_default else R.mipmap.mall_statusbar_avatar_dog_default)
        fragment.titleCategoryText?.text = if (cat) "猫猫" else "狗狗"
        fragment.trackModuleClick("顶部导航", if (cat) "猫猫" else "狗狗")
        fragment.requestCategories(fragment.storeType)
    }
}
