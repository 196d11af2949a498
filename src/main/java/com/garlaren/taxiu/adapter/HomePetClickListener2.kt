/*
 * Opens the pet health screen from the home list, only when the adapter's context is MainActivity
 * and the login check passes.
 */
package com.garlaren.taxiu.adapter

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.health.HealthMyPetActivity

class HomePetClickListener2(val adapter: HomeAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.context is MainActivity) {
            // A failed login check returns before any Intent is built.
            if(!AppSettings.requireLogin()){
                return
            }
            // setClass makes the Intent explicit, so the target is always HealthMyPetActivity.
            val intent = Intent()
            intent.setClass(adapter.context, HealthMyPetActivity::class.java)
            adapter.context.startActivity(intent)
        }
    }
}
