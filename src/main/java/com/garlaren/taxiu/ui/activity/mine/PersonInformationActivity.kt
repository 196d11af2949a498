/*
 * Edit my profile, opened from the header of the mine tab: avatar, nickname, gender, birthday and
 * signature, shown from the stored login and refreshed from the server (MinePresenter.loadUserInfo).
 * A new avatar is picked (PhotoSelectActivity), cropped to a circle (CropActivity) and uploaded;
 * saving sends everything through MinePresenter.updateUser, which also updates the stored user.
 */
package com.garlaren.taxiu.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.UploadHelper
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.MinePresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.CropActivity
import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import kotlinx.android.synthetic.main.activity_person_information.*
import java.io.File

/**
 * 个人资料
 */
class PersonInformationActivity : BaseUIActivity(), MinePresenter.IUserInfoView, MinePresenter.IUpdateUserView {

    /**
     * Created and attached in onPreInit and dropped in onRelease. Every use goes through a safe
     * call, so a request made after release does nothing.
     */
    private var presenter: MinePresenter<PersonInformationActivity>? = null
    /**
     * Holds the avatar value that save sends and that showAvatar appends to the image host. It
     * starts from the stored user, survives a server reply whose LOGO is null, and is replaced by
     * a finished upload.
     */
    private var logo = ""
    /**
     * 1 is male and 2 is female, as selectGender shows. Any other value, such as a stored 0, is
     * kept but leaves both choices unselected.
     */
    private var gender = 0

    override fun getContentLayoutId(): Int = R.layout.activity_person_information

    override fun getTitleText(): String = "个人资料"

    override fun onPreInit() {
        super.onPreInit()
        presenter = MinePresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
        // Filling the form from the stored login means it shows data before loadUserInfo answers.
        // With no stored user the fields stay empty and logo and gender keep their defaults.
        AppSettings.getUserInfo()?.let {
            logo = it.LOGO ?: ""
            gender = it.GENDER
            et_nickname.setText(it.NICKNAME)
            et_birthday.setText(it.BIRTHDAY)
            et_tag.setText(it.TAG)
        }
    }

    /**
     * Reads logo and gender, so initData must have run first. The server refresh started here
     * later overwrites every field, including anything typed in the meantime.
     */
    override fun initView() {
        showAvatar()
        selectGender(gender)
        presenter?.loadUserInfo()
    }

    override fun initListener() {
        civ_avatar.setOnClickListener { PhotoSelectActivity.start(mActivity, 1) }
        tv_male.setOnClickListener { selectGender(1) }
        tv_female.setOnClickListener { selectGender(2) }
        btn_save.setOnClickListener {
            // The fields are trimmed but not checked, so an empty nickname is sent as it is. The
            // avatar sent is whatever logo holds at the tap, which is still the old one if an
            // upload has not finished.
            presenter?.updateUser(et_birthday.text.toString().trim(), gender, logo, et_nickname.text.toString().trim(), "",
                    et_tag.text.toString().trim(), AppSettings.getUserInfo()?.USERNAME ?: "")
        }
    }

    private fun selectGender(value: Int) {
        gender = value
        tv_male.isSelected = value == 1
        tv_female.isSelected = value == 2
    }

    private fun showAvatar() {
        if (logo.isNotEmpty()) ImageLoader.loadImageDirect(mActivity, "https://pic.app.example$logo", civ_avatar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop, or a result without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == 955) {
            // Only the first picked picture is cropped. A missing extra or an empty list stops
            // here without opening the cropper.
            @Suppress("UNCHECKED_CAST")
            val pictures = data.getSerializableExtra("pictureList") as List<PictureBean>?
            pictures?.firstOrNull()?.let { CropActivity.start(mActivity, it.path) }
        } else if (requestCode == 2) {
            // The cropped file's path arrives in the "path" extra and is uploaded as a one-file
            // list.
            UploadHelper.upload(mActivity, listOf(File(data.getStringExtra("path"))), object : UploadHelper.UploadListener {
                override fun onSuccess(url: String) {
                    // The new avatar shows at once but reaches the server only when save is
                    // tapped.
                    logo = url
                    showAvatar()
                }

                override fun onFailure(msg: String) {
                    showErrorMessage(msg)
                }
            })
        }
    }

    override fun showUserInfo(bean: UserBean) {
        logo = bean.LOGO ?: logo
        et_nickname.setText(bean.NICKNAME)
        et_tag.setText(bean.TAG)
        et_birthday.setText(bean.BIRTHDAY)
        selectGender(bean.GENDER)
        showAvatar()
    }

    override fun showError(s: String) {
        showErrorMessage(s)
    }

    override fun onUpdateSuccess() {
        showMessage(true, "保存成功")
        finish()
    }

    override fun onUpdateError(msg: String) {
        showErrorMessage(msg)
    }
}
