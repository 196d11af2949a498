/*
 * Collapses a string-result response into one Boolean: true only when code is 0, and false for
 * every other code.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class BoolCallbackObserver(private val callback: (success: Boolean) -> Unit) : ApiSubscriber<BaseResult<String>>() {
    override fun onSuccess(result: BaseResult<String>) {
        if (result.code == 0) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
