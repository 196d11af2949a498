/*
 * Empty-view click handler that starts the same loadUserInfo add-pet flow.
 */
package com.garlaren.taxiu.ui.fragment.health

import android.view.View

class EmptyAddPetClickListener(private val fragment: HealthMyPetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.loadUserInfo()
    }
}
