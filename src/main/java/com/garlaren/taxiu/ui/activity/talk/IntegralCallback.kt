/*
 * Shows the string payload of a successful response in the PublishTalkActivity's
 * tv_available_integral text view.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

internal class IntegralCallback(private val activity: PublishTalkActivity) : ApiSubscriber<BaseResult<String>>() {
    override fun onSuccess(result: BaseResult<String>) {
        // Only code 0 is handled; any other code leaves the view unchanged.
        if (result.code == 0) {
            val tv = activity.findViewById<TextView>(R.id.tv_available_integral)
            tv.text = result.data.toString()
        }
    }
}
