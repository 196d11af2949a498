/*
 * Receives the recommend info request started by ReferralCodeActivity.initView. A code of 0 fills
 * the avatar, nickname, code and QR image and wires the invite button; any other code shows the
 * result's message in an error view, and a failed request shows the load-error state.
 */
package com.garlaren.taxiu.ui.activity.referral

import android.widget.ImageView
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.RecommendInfoBean
import com.garlaren.taxiu.image.ImageLoader

class ReferralInfoCallback(val activity: ReferralCodeActivity) : ApiSubscriber<BaseResult<RecommendInfoBean>>() {

    override fun onSuccess(result: BaseResult<RecommendInfoBean>) {
        if (result.code == 0) {
            val bean = result.data
            ImageLoader.loadAvatar(ReferralCodeActivity.getActivity(activity), bean.LOGO, activity.findViewById<CircleImageView>(R.id.civ_my_header))
            activity.findViewById<TextView>(R.id.header_name).setText(bean.NICKNAME)
            // Example: a MY_CODE of "A1B2" is shown as "助力码:A1B2".
            activity.findViewById<TextView>(R.id.tv_recommend_code).setText("助力码:" + bean.MY_CODE)
            ImageLoader.loadImageOrUrl(ReferralCodeActivity.getActivity(activity), bean.TWO_CODE, activity.findViewById<ImageView>(R.id.iv_qr_code))
            // The listener keeps this callback, which is how the share dialog and its results
            // later reach the activity.
            activity.findViewById<TextView>(R.id.btn_invite_friends).setOnClickListener(ShareClickListener(this))
            activity.showContent()
        } else {
            activity.showErrorView(result.msg)
        }
    }

    override fun onError(e: Throwable?) {
        activity.showLoadError()
    }
}
