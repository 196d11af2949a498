/*
 * Opens PetKindListActivity with the dog type and the logged-in user id from the host activity,
 * then finishes the pet-choice screen.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.account.PetKindListActivity

class DogPetClickListener(private val activity: ChoosePetActivity) : View.OnClickListener {

  override fun onClick(v: View?) {
    PetKindListActivity.start(ChoosePetActivity.getHostActivity(activity), PetKindListActivity.dogTYPE, AppSettings.getLoginUserId())
    activity.finish()
  }
}
