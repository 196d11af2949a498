/*
 * Screen where the user picks dog or cat as the pet kind. initListener wires the two rows to
 * listeners that open PetKindListActivity for that kind and then close this screen.
 * getHostActivity exposes mActivity so those listeners can launch from it.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity

class ChoosePetActivity : BaseUIActivity() {

  companion object {
    /**
     * Lets the click listeners reach mActivity, which they use as the context for
     * starting the next screen.
     */
    fun getHostActivity(activity: ChoosePetActivity): Activity = activity.mActivity
  }

  override fun getContentLayoutId(): Int {
    return R.layout.activity_choose_pet_kind
  }

  override fun getTitleText(): String {
    return "选择宠物种类"
  }

  override fun initView() {

  }

  override fun initData(savedInstanceState: Bundle?) {
    initDefaultToolbar()
  }

  override fun initListener() {
    findViewById<RelativeLayout>(R.id.rl_dog).setOnClickListener(DogPetClickListener(this))
    findViewById<RelativeLayout>(R.id.rl_cat).setOnClickListener(CatPetClickListener(this))
  }
}
