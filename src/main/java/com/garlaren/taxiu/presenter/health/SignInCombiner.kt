/*
 * Acts as the zip function for the sign-in status request, so the first failing response decides
 * the combined code and message. A fresh SignInBean is always attached as data, so even error
 * results carry a non-null, empty bean.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.SignInBean
import com.garlaren.taxiu.bean.SignInDayBean
import com.garlaren.taxiu.bean.SignInInfoBean

import rx.functions.Func2

/**
 * Merges the sign-in info and the sign-in day list into one result.
 */
object SignInCombiner : Func2<BaseResult<SignInInfoBean>, BaseResult<List<SignInDayBean>>, BaseResult<SignInBean>> {
    override fun call(result1: BaseResult<SignInInfoBean>?, result2: BaseResult<List<SignInDayBean>>?): BaseResult<SignInBean> {
        val result = BaseResult<SignInBean>()
        result.data = SignInBean()
        // The info response is checked first. If both responses fail, for example with codes 5 and
        // 3, the result carries 5 and the info message. A null response makes !! throw.
        if (result1!!.code != 0) {
            result.code = result1.code
            result.msg = result1.msg
            return result
        }
        // a day list code of 10000 still counts as success
        if (result2!!.code != 0 && result2!!.code != 10000) {
            result.code = result2.code
            result.msg = result2.msg
            return result
        }
        // This is reached only for a day-list code of 0 or 10000, and code is reset to 0 so
        // callbacks treat it as success.
        result.code = 0
        // Null data leaves that field of the SignInBean at its default.
        if (result1.data != null) {
            result.data.signInfo = result1.data
        }
        if (result2.data != null) {
            result.data.signInDayList = result2.data
        }
        return result
    }
}
