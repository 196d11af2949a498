/*
 * Click handler that opens the add-pet flow through the fragment's loadUserInfo.
 */
package com.garlaren.taxiu.ui.fragment.health

import android.view.View

class AddPetClickListener(private val fragment: HealthMyPetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.loadUserInfo()
    }
}
