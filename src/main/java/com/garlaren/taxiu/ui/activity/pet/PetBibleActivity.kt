/*
 * Pet bible screen. initView shows the loading view and requests the bible list for
 * AppSettings.getUserId(). PetBibleCallback then fills the list or shows an error. getHostActivity
 * gives that callback mActivity for the adapter and for opening entries.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.app.Activity
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity

class PetBibleActivity : BaseUIActivity() {

  companion object {
    fun getHostActivity(activity: PetBibleActivity): Activity = activity.mActivity
  }

  override fun getContentLayoutId(): Int {
    return R.layout.activity_pet_bible
  }

  override fun getTitleText(): String {
    return "宠物宝典"
  }

  override fun initView() {
    showLoading()
    // The response arrives on the thread set by applySchedulers and is handled by
    // PetBibleCallback.
    ApiClient.getService().getPetBibleList(AppSettings.getUserId()).compose(SchedulerTransformers.applySchedulers()).subscribe(PetBibleCallback(this))
  }

  override fun initData(savedInstanceState: Bundle?) {
    initDefaultToolbar()
  }

  override fun initListener() {

  }
}
