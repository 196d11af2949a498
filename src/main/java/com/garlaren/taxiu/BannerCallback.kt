/*
 * On a response with code 0 and at least one banner, stores the first banner's LOGO as the help
 * banner in AppSettings and ignores every other response.
 */
package com.garlaren.taxiu

import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.platform.global.AppSettings

internal class BannerCallback : ApiSubscriber<BaseResult<List<BannerBean>>>() {

    override fun onSuccess(result: BaseResult<List<BannerBean>>) {
        if (result.code == 0 && result.data.isNotEmpty()) {
            AppSettings.setHelpBanner(result.data[0].LOGO)
        }
    }
}
