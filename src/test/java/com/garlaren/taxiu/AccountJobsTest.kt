/*
 * Robolectric tests of the account flows, each run against the fresh backend that AppRule starts:
 * password and SMS-code login, registration, a password reset, WeChat sign-in of a new openId, a
 * new user's pet setup, and profile editing. Each test moves between screens with app.next, which
 * opens the activity the previous one started. Each judges the outcome by the last toast, which
 * screens have finished, and the user stored in AppSettings. Throughout, the backend's demo
 * account and the SMS code 123456 are the credentials it accepts.
 */
package com.garlaren.taxiu

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.account.BindingPhoneActivity
import com.garlaren.taxiu.ui.activity.account.LoginActivity
import com.garlaren.taxiu.ui.activity.account.LoginGuideActivity
import com.garlaren.taxiu.ui.activity.account.PetKindActivity
import com.garlaren.taxiu.ui.activity.account.PetKindListActivity
import com.garlaren.taxiu.ui.activity.account.PetStageActivity
import com.garlaren.taxiu.ui.activity.pet.AddPetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val app = AppRule()

    @Test fun logInWithPhoneAndPasswordFromTheLoginGuide() {
        // Tests begin logged out, so login() walks the whole guide and login screen rather than
        // returning early.
        assertFalse(AppSettings.isLoggedIn())
        app.login()
        app.toast("登录成功")
        // This is the nickname the backend gives its demo user.
        assertEquals("小明", AppSettings.getUserInfo().NICKNAME)
    }

    @Test fun passwordLoginWaitsForBothFieldsAndRefusesAWrongPassword() {
        val login = app.start(LoginActivity::class.java)
        app.type(login, R.id.et_phone, "13800138000")
        app.type(login, R.id.et_password, "123")
        // With the password 123 the button stays disabled. With 654321 it enables, and the backend
        // then refuses that password.
        assertFalse(login.findViewById<View>(R.id.btn_login).isEnabled)
        app.type(login, R.id.et_password, "654321")
        assertTrue(login.findViewById<View>(R.id.btn_login).isEnabled)
        app.click(login, R.id.btn_login)
        app.toast("账号或密码错误")
        assertFalse(AppSettings.isLoggedIn())
        for (way in listOf("QQ", "微信", "支付宝")) app.tap(login, way)  // sign-in by another app: the stand-ins authorize none
        assertFalse(AppSettings.isLoggedIn())
    }

    @Test fun logInWithAnSmsCodeAfterAWrongOne() {
        val login = app.start(LoginActivity::class.java)
        app.click(login, R.id.tv_phone_login)
        val phoneLogin = app.next(login)
        app.type(phoneLogin, R.id.et_phone, "13800138000")
        app.click(phoneLogin, R.id.tv_get_sms)
        // Waits for a text containing 秒 before typing a code.
        app.waitForText(phoneLogin, "秒")
        app.type(phoneLogin, R.id.et_sms, "0000")
        app.click(phoneLogin, R.id.btn_login)
        // 0000 is refused, and the same screen then accepts 123456.
        app.toast("验证码错误")
        app.type(phoneLogin, R.id.et_sms, "123456")
        app.click(phoneLogin, R.id.btn_login)
        app.toast("登录成功")
        assertEquals("13800138000", AppSettings.getUserInfo().PHONE)
    }

    @Test fun registerANewAccountThenGoOnToThePetSetup() {
        val login = app.start(LoginActivity::class.java)
        app.click(login, R.id.tv_register)
        val register = app.next(login)
        app.type(register, R.id.et_phone, "13900000001")
        app.click(register, R.id.tv_get_sms)
        app.waitForText(register, "秒")
        app.type(register, R.id.et_sms, "123456")
        app.type(register, R.id.et_password, "123")
        app.click(register, R.id.btn_register)
        // The password 123 is refused with the 6–16 characters prompt, while abc123 passes.
        app.toast("请输入6至16位密码")
        app.type(register, R.id.et_password, "abc123")
        app.click(register, R.id.btn_register)
        // A registered account goes on to PetStageActivity with the new phone already stored.
        assertTrue(app.next(register) is PetStageActivity)
        assertEquals("13900000001", AppSettings.getUserInfo().PHONE)
    }

    @Test fun resetAForgottenPasswordAndLogInWithIt() {
        val login = app.start(LoginActivity::class.java)
        app.click(login, R.id.tv_forget)
        val lostPwd = app.next(login)
        app.type(lostPwd, R.id.et_phone, "13800138000")
        app.click(lostPwd, R.id.tv_get_sms)
        app.toast("短信验证码已发送")
        app.type(lostPwd, R.id.et_password, "newpass1")
        app.type(lostPwd, R.id.et_sms, "123456")
        app.click(lostPwd, R.id.btn_submit)
        app.toast("密码重置成功")
        // The reset screen finishes, so the first LoginActivity is used again with the new
        // password.
        assertTrue(lostPwd.isFinishing)
        app.type(login, R.id.et_phone, "13800138000")
        app.type(login, R.id.et_password, "newpass1")
        app.click(login, R.id.btn_login)
        app.toast("登录成功")
    }

    @Test fun weChatSignInOfANewOpenIdBindsAPhone() {
        val guide = app.start(LoginGuideActivity::class.java)
        app.tap(guide, "微信登录")
        app.toast("授权失败") // the WeChat stand-in cannot authorize
        // what WeChat's answer hands on: an authorized openId that has no account yet
        guide.onAuthSuccess(1, "wx-openid-new", "", "微信用户")
        // An openId with no account opens BindingPhoneActivity. Binding a phone there logs in and
        // also finishes the guide.
        val bind = app.next(guide)
        assertTrue(bind is BindingPhoneActivity)
        app.type(bind, R.id.et_phone, "13900000002")
        app.click(bind, R.id.tv_get_sms)
        app.toast("短信验证码已发送")
        app.type(bind, R.id.et_sms, "123456")
        app.click(bind, R.id.btn_submit)
        app.toast("登录成功")
        assertEquals("13900000002", AppSettings.getUserInfo().PHONE)
        assertTrue(guide.isFinishing)
    }

    @Test fun aNewUserLoggingInByCodeSetsUpAPet() {
        val login = app.start(LoginActivity::class.java)
        app.click(login, R.id.tv_phone_login)
        val phoneLogin = app.next(login)
        app.type(phoneLogin, R.id.et_phone, "13900000003") // no account yet: the code login opens one
        app.click(phoneLogin, R.id.tv_get_sms)
        app.waitForText(phoneLogin, "秒")
        app.type(phoneLogin, R.id.et_sms, "123456")
        app.click(phoneLogin, R.id.btn_login)
        // The casts fail the test at once if a different screen opens.
        val stage = app.next(phoneLogin) as PetStageActivity
        app.tap(stage, "老年")
        val kind = app.next(stage) as PetKindActivity
        app.tap(kind, "狗狗")
        val breeds = app.next(kind) as PetKindListActivity
        // texts() is called for its side effect of laying the RecyclerViews out tall, so the breed
        // rows are bound before findText looks. A null result keeps waitFor polling.
        val row = app.waitFor("the 金毛 row") { AppRule.texts(breeds); findText(breeds.window.decorView, "金毛") }
        row.performClick()
        // Picking a breed returns to PetKindActivity, which then shows the breed's name.
        app.waitForText(kind, "金毛")
        app.click(kind, R.id.tv_add_pet)
        val addPet = app.next(kind) as AddPetActivity
        app.click(addPet, R.id.btn_submit)
        // Submitting without a nickname only shows the prompt. The screen finishes after a
        // successful add.
        app.toast("请输入宠物昵称")
        app.type(addPet, R.id.et_nickname, "旺财")
        app.click(addPet, R.id.btn_submit)
        app.toast("添加成功")
        assertTrue(addPet.isFinishing)
    }

    @Test fun editMyProfileFromTheMineTab() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.tap(main, "小明")
        val info = app.next(main)
        app.waitForText(info, "爱宠人士")
        app.type(info, R.id.et_nickname, "小明明")
        app.type(info, R.id.et_birthday, "2000-01-01")
        app.tap(info, "女")
        app.click(info, R.id.btn_save)
        app.toast("保存成功")
        assertEquals("小明明", AppSettings.getUserInfo().NICKNAME)
        // reopened, the profile shows what was saved; saving it unchanged keeps it
        for (round in 1..2) {
            app.click(main, R.id.rl_header)
            val again = app.next(main)
            app.waitForText(again, "2000-01-01")
            assertTrue(again.findViewById<View>(R.id.tv_female).isSelected)
            app.click(again, R.id.btn_save)
            // waitFor needs a non-null value, so Unit means the screen has finished.
            app.waitFor("the profile to be saved") { if (again.isFinishing) Unit else null }
        }
    }

    /** The clickable row that shows [text]. */
    private fun findText(v: View, text: String): View? {
        // Only an exact text match counts. From it, parents are climbed to the first view with a
        // click listener, or to the top view if none has one.
        if (v is android.widget.TextView && v.text.toString() == text) {
            var row: View = v
            while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
            return row
        }
        // Children are searched depth-first in order, so the first match in layout order wins. The
        // result is null when nothing matches.
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
