/*
 * Settings, opened from the mine tab's gear: push notices, login and pay passwords, blacklist,
 * cache size and clearing, the service phone (loaded from the about-us reply) with a dial dialog,
 * common problems, about us, version check and log out. Each row has its own listener class.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuBaseInfo
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.AppVersionUtils
import com.garlaren.taxiu.utils.CacheUtils
import com.garlaren.taxiu.widget.ConfirmDialog
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置
 */
class SettingActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_setting

    override fun getTitleText(): String = "设置"

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // The cache size text is read only here, so anything that clears the cache has to refresh
        // tv_cache itself.
        tv_cache.text = CacheUtils.getCacheSize(applicationContext)
        // The two requests are independent and either may answer first. The about-us reply goes to
        // ServicePhoneCallback, which holds this screen.
        ApiClient.getService().getAboutUs(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers<BaseResult<TaxiuBaseInfo>>())
                .subscribe(ServicePhoneCallback(this))
        // This callback is built without the activity, unlike the one above.
        ApiClient.getService().getUserInfo(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers<BaseResult<UserBean>>())
                .subscribe(PayPasswordStatusCallback())
    }

    // Every row except version check gets its own listener object holding this activity. Version
    // check is an inline lambda.
    override fun initListener() {
        tv_push_notice.setOnClickListener(PushNoticeClickListener(this))
        tv_update_password.setOnClickListener(OpenPasswordUpdateListener(this))
        tv_pay_password.setOnClickListener(PaymentPasswordClickListener(this))
        tv_blacklist.setOnClickListener(BlacklistClickListener(this))
        ll_clear_cache.setOnClickListener(CacheClearClickListener(this))
        ll_service_phone.setOnClickListener(ServicePhoneClickListener(this))
        tv_common_problem.setOnClickListener(CommonProblemClickListener(this))
        tv_about.setOnClickListener(AboutClickListener(this))
        tv_version.setOnClickListener { AppVersionUtils.checkVersion(mActivity) }
        tv_logout.setOnClickListener(LogoutClickListener(this))
    }

    // Shows the confirm dialog for clearing. ClearCacheListener gets this activity, while
    // CancelDialogListener is referenced as an object and holds none.
    fun clearCasheSetting() {
        ConfirmDialog.Builder(mActivity).setTitle("清除缓存").setMessage("确定要清除缓存吗？")
                .setPositiveButton("确定", ClearCacheListener(this)).setNegativeButton("取消", CancelDialogListener).show()
    }

    // All four texts come from the caller. The confirm button's CallServicePhoneListener gets this
    // activity.
    fun showCallPhoneDialog(title: String, message: String, confirmText: String, cancelText: String) {
        ConfirmDialog.Builder(mActivity).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, CallServicePhoneListener(this)).setNegativeButton(cancelText, DismissDialogListener).show()
    }

    fun logout() {
        // Unlike the other dialogs, this one uses the platform AlertDialog. LogoutConfirmListener
        // receives this activity.
        AlertDialog.Builder(mActivity).setMessage("确定要退出登录吗？")
                .setPositiveButton("退出", LogoutConfirmListener(this)).setNegativeButton("取消", DialogDismissListener).show()
    }

    companion object {
        /**
         * Hands mActivity to callers that hold only a SettingActivity reference.
         */
        fun getActivity(activity: SettingActivity): Activity = activity.mActivity
    }
}
