/*
 * On click, reads the phone, new password and SMS code fields from the owning activity, trims
 * each, and passes them to the activity's presenter to reset the password. The click is then
 * reported to the analytics helper.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LostPwdSubmitListener internal constructor(private val activity: LostPwdActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {

        val phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phoneStr = phone.text.toString().trim()

        val password = activity.findViewById(R.id.et_password) as AppCompatEditText
        val passwordStr = password.text.toString().trim()

        val smsCode = activity.findViewById(R.id.et_sms) as AppCompatEditText
        val smsCodeStr = smsCode.text.toString().trim()

        // If the presenter lookup returns null, no reset request is made, but the click is still
        // tracked on the next line.
        LostPwdActivity.getPresenter(activity)?.resetPassword(phoneStr, passwordStr, smsCodeStr)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
