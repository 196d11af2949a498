/*
 * Sends a pet's vaccine and deworming records to the server for the logged-in user. Each
 * submission goes through the ObservableRequest model created in onInit. Its reply lands in
 * VaccineSubscriber or DewormSubscriber, which call back into HealthView. If model is still null,
 * the safe call skips the request and no callback ever fires.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.HealthDewormBean
import com.garlaren.taxiu.bean.HealthVaccineBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class HealthPresenter : BasePresenter<HealthPresenter.HealthView, ObservableRequest>() {

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 疫苗提交数据
     */
    fun updateVaccineInfo(healthVaccineBean: HealthVaccineBean) {
        // The four dose dates and statuses, reminder flag, UP_TIME and IS_CHECK are passed by
        // position, so their order must match the service method's parameter list.
        model?.execute(ApiClient.getService().updateHealthVaccine(
                AppSettings.getLoginUserId(),
                healthVaccineBean.PET_ID,
                healthVaccineBean.FIRST_TIME,
                healthVaccineBean.FIRST_STATUS,
                healthVaccineBean.SECOND_TIME,
                healthVaccineBean.SECOND_STATUS,
                healthVaccineBean.THREE_TIME,
                healthVaccineBean.THREE_STATUS,
                healthVaccineBean.FOUR_TIME,
                healthVaccineBean.FOUR_STATUS,
                healthVaccineBean.IS_REMIND,
                healthVaccineBean.UP_TIME,
                healthVaccineBean.IS_CHECK), VaccineSubscriber(this))
    }

    /**
     * 提交驱虫数据
     */
    fun requestDeworm(healthDewormBean: HealthDewormBean) {
        // Only the first dose time is sent for deworming, together with KIND, the reminder flag,
        // UP_TIME and IS_CHECK.
        model?.execute(ApiClient.getService().updateHealthDeworm(
                AppSettings.getLoginUserId(),
                healthDewormBean.PET_ID,
                healthDewormBean.KIND,
                healthDewormBean.FIRST_TIME,
                healthDewormBean.IS_REMIND,
                healthDewormBean.UP_TIME,
                healthDewormBean.IS_CHECK), DewormSubscriber(this))
    }

    /**
     * The success methods also receive the server code and message, because several non-zero codes
     * are routed to them rather than to the error methods.
     */
    interface HealthView {
        fun onVaccineResult(bean: HealthVaccineBean, code: Int, msg: String)

        fun onDewormResult(bean: HealthDewormBean, code: Int, msg: String)

        fun showToast(msg: String)

        fun onFailure(msg: String)
    }

}
