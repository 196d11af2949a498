/*
 * Opens PetKindListActivity with the cat type and the logged-in user id from the host activity,
 * then finishes the pet-choice screen.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.account.PetKindListActivity

class CatPetClickListener(private val activity: ChoosePetActivity) : View.OnClickListener {

  override fun onClick(v: View?) {
    PetKindListActivity.start(ChoosePetActivity.getHostActivity(activity), PetKindListActivity.catTYPE, AppSettings.getLoginUserId())
    activity.finish()
  }
}
