/*
 * Adds a pet: nickname, gender, birthday and breed. Opened at the end of the first-time setup
 * (petWay 3, with the login info, breed name and PET_TYPE_ID picked on PetKindActivity) or from the
 * pet screens (petWay 1), where the breed is picked through ChoosePetActivity and comes back as a
 * PetSelectedEvent. Adding the first-time setup's pet posts LoginEvent.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garlaren.taxiu.PetSelectedEvent
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean
import com.garlaren.taxiu.bean.PetBean
import com.garlaren.taxiu.event.LoginEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_add_pet.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 添加宠物
 */
class AddPetActivity : BaseActivity() {

    /**
     * Read on first use. 3 marks the first-time setup, and an intent without the extra counts as
     * 1.
     */
    private val petWay by lazy { intent.getIntExtra("petWay", 1) }
    /**
     * Present only when the opener passed a LoginBean. Otherwise it is null and the user id comes
     * from AppSettings.
     */
    private val loginInfo by lazy { intent.getSerializableExtra("loginInfo") as LoginBean? }
    /**
     * 0 means no breed is chosen and blocks submit. It is set from the intent and then replaced by
     * each PetSelectedEvent.
     */
    private var petTypeId = 0
    /**
     * Starts at 1 to match the male choice that initView selects.
     */
    private var gender = 1

    override fun getLayoutId(): Int = R.layout.activity_add_pet

    override fun onPreInit() {
        super.onPreInit()
        // Registration lasts until onRelease, so a breed picked on ChoosePetActivity reaches this
        // screen while it waits in the back stack.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        petTypeId = intent.getIntExtra("PET_TYPE_ID", 0)
        // With no "petsType" extra the breed label is empty and petTypeId stays 0.
        tv_kind.text = intent.getStringExtra("petsType") ?: ""
    }

    override fun initView() {
        tv_male.isSelected = true
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        tv_kind.setOnClickListener { startActivity(Intent(mActivity, ChoosePetActivity::class.java)) }
        tv_male.setOnClickListener { selectGender(1) }
        tv_female.setOnClickListener { selectGender(2) }
        btn_submit.setOnClickListener { submit() }
    }

    private fun selectGender(value: Int) {
        gender = value
        tv_male.isSelected = value == 1
        tv_female.isSelected = value == 2
    }

    /**
     * The default thread mode delivers on the posting thread, so the event has to be posted on the
     * main thread for these view updates.
     */
    @Subscribe
    fun onPetSelected(event: PetSelectedEvent) {
        petTypeId = event.pet.PET_TYPE_ID
        tv_kind.text = event.pet.NAME
    }

    /**
     * The birthday is sent trimmed but unchecked, so it may be empty.
     */
    private fun submit() {
        val nickname = et_nickname.text.toString().trim()
        if (TextUtils.isEmpty(nickname)) {
            showErrorMessage("请输入宠物昵称")
            return
        }
        if (petTypeId == 0) {
            showErrorMessage("请选择宠物品种")
            return
        }
        // The user id from the setup's login info wins over the stored one.
        val userId = loginInfo?.USER_ID ?: AppSettings.getUserId()
        // Only onSuccess is overridden here. A reply with a non-zero code shows the server's
        // message and keeps the screen open.
        ApiClient.getService().addPet(et_birthday.text.toString().trim(), gender, "", nickname, petTypeId, 1, userId)
                .compose(SchedulerTransformers.applySchedulers<BaseResult<PetBean>>())
                .subscribe(object : ApiSubscriber<BaseResult<PetBean>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<PetBean>) {
                        if (result.code != 0) {
                            showErrorMessage(result.msg)
                        } else {
                            showMessage(true, "添加成功")
                            // the first-time setup ends here: the login screens close as after any login
                            if (petWay == 3) EventBus.getDefault().post(LoginEvent())
                            // The screen closes after the toast in both ways. For petWay 3 the
                            // LoginEvent is posted first.
                            finish()
                        }
                    }
                })
    }
}
