/*
 * Shows the logged-in user's referral page. initView() shows the loading view and then requests the
 * recommend info for the current login user id, and ReferralInfoCallback fills the views when the
 * answer arrives. The two text links open the friend list and the earnings screens through their
 * own click listeners, each holding this activity.
 */
package com.garlaren.taxiu.ui.activity.referral

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity

/**
 * 推荐码界面
 */
class ReferralCodeActivity : BaseUIActivity() {
    companion object {
        @JvmStatic
        fun getActivity(activity: ReferralCodeActivity) : Activity {
            return activity.mActivity
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_referral_code
    }

    override fun getTitleText(): String {
        return "我的推荐"
    }

    override fun initListener() {
        val tv_friend_list = findViewById<TextView>(R.id.tv_friend_list)
        tv_friend_list.setOnClickListener(FriendListClickListener(this))

        val tv_recommend_earning = findViewById<TextView>(R.id.tv_recommend_earning)
        tv_recommend_earning.setOnClickListener(RecommendEarningClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // Loading shows until the request returns; the callback then shows the content, or an
        // error view if the request fails or the code is not 0.
        showLoading()
        val service = ApiClient.getService()
        service.getRecommendInfo(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReferralInfoCallback(this))
    }
}
