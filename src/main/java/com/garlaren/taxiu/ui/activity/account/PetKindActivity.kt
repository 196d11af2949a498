/*
 * Second step of the first-time setup: pick dog or cat, which opens that kind's breed list
 * (PetKindListActivity); the breed tapped there comes back as a PetSelectedEvent and is shown here,
 * and tv_add_pet goes on to AddPetActivity with the login info, breed name and PET_TYPE_ID.
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.PetSelectedEvent
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_pet_kind.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 宠物种类
 */
class PetKindActivity : BaseActivity() {

    private val loginInfo by lazy { intent.getSerializableExtra("loginInfo") as LoginBean }
    private var petsType = ""
    private var petTypeId = 0

    override fun getLayoutId(): Int = R.layout.activity_pet_kind

    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        tv_add_pet.isEnabled = false
    }

    override fun initListener() {
        iv_dog.setOnClickListener(PetKindSkipListener(this))
        iv_cat.setOnClickListener(PetKindConfirmListener(this))
        tv_add_pet.setOnClickListener(PetKindAddPetListener(this))
    }

    @Subscribe
    fun onPetSelected(event: PetSelectedEvent) {
        petsType = event.pet.NAME
        petTypeId = event.pet.PET_TYPE_ID
        tv_pet_name.text = petsType
        tv_add_pet.isEnabled = true
    }

    companion object {
        fun start(activity: Activity, loginInfo: LoginBean) {
            activity.startActivity(Intent(activity, PetKindActivity::class.java).putExtra("loginInfo", loginInfo))
        }

        fun getContext(activity: PetKindActivity): Activity = activity.mActivity

        fun getLoginInfo(activity: PetKindActivity): LoginBean = activity.loginInfo

        fun getPetsType(activity: PetKindActivity): String = activity.petsType

        fun getPetTypeId(activity: PetKindActivity): Int = activity.petTypeId
    }
}
