/*
 * First step of the first-time setup, opened after a login or registration whose STEP is 0 (and
 * from the pet screens to add one more): the user picks the pet stage, which goes on to the pet
 * kind screen with the same login info.
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_pet_stage.*

/**
 * 宠物阶段
 */
class PetStageActivity : BaseActivity() {

    private val loginInfo by lazy { intent.getSerializableExtra("loginInfo") as LoginBean }

    override fun getLayoutId(): Int = R.layout.activity_pet_stage

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initListener() {
        iv_old.setOnClickListener(PetStageNextListener(this))
    }

    companion object {
        fun start(activity: Activity, loginInfo: LoginBean) {
            activity.startActivity(Intent(activity, PetStageActivity::class.java).putExtra("loginInfo", loginInfo))
        }

        fun launch(activity: Activity, loginInfo: LoginBean) = start(activity, loginInfo)

        fun selectStage(activity: PetStageActivity, stageId: Int) {
            PetKindActivity.start(activity, activity.loginInfo)
        }
    }
}
