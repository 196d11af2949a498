/*
 * Receives the app's base info from the API and writes the customer service number into the
 * settings screen's phone field.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuBaseInfo

class ServicePhoneCallback constructor(private val activity: SettingActivity) : ApiSubscriber<BaseResult<TaxiuBaseInfo>>() {

    override fun onSuccess(result: BaseResult<TaxiuBaseInfo>) {
        // Only a zero code updates the field; any other code leaves its text as it was.
        if (result.code == 0) {
            activity.findViewById<TextView>(R.id.tv_service_phone).text = result.data.CUSTOMER_TEL
        }
    }
}
