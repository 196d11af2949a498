/*
 * Daily sign-in: shows the user's points, the days signed in a row and the signed days, and signs
 * in for today's points. SignInPresenter loads the info and day list together; a successful
 * sign-in shows the points earned in SignInSuccessPopup and loads the status again. The points
 * link opens MyIntegralActivity.
 */
package com.garlaren.taxiu.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.SignInBean
import com.garlaren.taxiu.presenter.health.SignInPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.SignInSuccessPopup

class SignInActivity : BaseUIActivity(), SignInPresenter.SignInView {

    /**
     * Gives code outside the class, such as the click listeners, this screen's presenter. It is
     * null before onPreInit and after onRelease.
     */
    companion object {
        @JvmStatic
        fun getPresenter(activity: SignInActivity): SignInPresenter? = activity.presenter
    }

    /**
     * Set in onPreInit and cleared in onRelease, so every call on it goes through ?. and does
     * nothing outside that span.
     */
    private var presenter: SignInPresenter? = null

    override fun getContentLayoutId(): Int = R.layout.activity_sign_in

    override fun getTitleText(): String = "每日签到"

    override fun onPreInit() {
        super.onPreInit()
        presenter = SignInPresenter()
        // Attaches with this activity as the SignInView, so results come back through
        // showSignInInfo, showScore and showScoreError.
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        presenter?.loadSignInStatus()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_sign_in).setOnClickListener(SignInClickListener(this))
        findViewById<TextView>(R.id.tv_my_integral).setOnClickListener(IntegralClickListener(this))
    }

    override fun showSignInInfo(info: SignInBean) {
        val signInfo = info.signInfo
        // A missing signInfo shows 0 points rather than an empty field.
        findViewById<TextView>(R.id.tv_user_score).text = (signInfo?.USER_SCORE ?: 0).toString()
        // The streak goes into the sign_in_days format string, with 0 when the value is missing.
        findViewById<TextView>(R.id.tv_sign_day).text = String.format(getString(R.string.sign_in_days), signInfo?.SIGN_DAY ?: 0)
        // STATUS 1: today is already signed
        val signed = signInfo?.STATUS == 1
        val signView = findViewById<TextView>(R.id.tv_sign_in)
        signView.text = getString(if (signed) R.string.sign_in_done else R.string.sign_in_now)
        // Disabling the button after today's sign-in stops a second request the same day. Any
        // STATUS other than 1, or a null signInfo, leaves it enabled.
        signView.isEnabled = !signed
        val dayLayout = findViewById<LinearLayout>(R.id.ll_sign_days)
        // Old rows are cleared first, because this method runs again after every successful
        // sign-in (showScore reloads the status). Without this, each reload would add the rows a
        // second time.
        dayLayout.removeAllViews()
        // A null day list gives no rows.
        for (day in info.signInDayList.orEmpty()) {
            // Passing false for attachToRoot uses dayLayout's layout params without attaching the
            // row; the row is added by addView below.
            val dayView = LayoutInflater.from(this).inflate(R.layout.item_sign_in_day, dayLayout, false) as TextView
            // Each row fills sign_in_day_item with the creation time, day count and score, in that
            // order.
            dayView.text = String.format(getString(R.string.sign_in_day_item), day.CREATETIME, day.SIGN_DAY, day.SCORE)
            dayLayout.addView(dayView)
        }
    }

    override fun showScore(scoreBean: Int) {
        SignInSuccessPopup(this).setScore(scoreBean).showPopupWindow()
        // Reloads the status so the points, streak and button state include the new sign-in, while
        // the popup shows the points earned.
        presenter?.loadSignInStatus()
    }

    override fun showScoreError(msg: String) {
        showErrorMessage(msg)
    }
}
