/*
 * Copies the first poster item's LOGO and URL into AppSettings when the code is 0 and the list is not empty. Code 10000 sets
 * both to empty strings, and any other code or a null result leaves them unchanged.
 */
package com.garlaren.taxiu

import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PosterPageBean
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.platform.global.AppSettings

internal class PosterPageCallback : ApiSubscriber<BaseResult<List<PosterPageBean>>>() {

    override fun onSuccess(result: BaseResult<List<PosterPageBean>>?) {
        if (result != null && result.code == 0 && result.data.isNotEmpty()) {
            LogUtils.log("getPosterPage", result.data[0].URL)
            AppSettings.setPosterPageURL(result.data[0].LOGO)
            AppSettings.setPosterURL(result.data[0].URL)
        } else if (result != null && result.code == 10000) {
            // With an empty poster page URL, LoadDataSubscriber goes straight to MainActivity
            // instead of PosterActivity.
            AppSettings.setPosterPageURL("")
            AppSettings.setPosterURL("")
        }
    }
}
