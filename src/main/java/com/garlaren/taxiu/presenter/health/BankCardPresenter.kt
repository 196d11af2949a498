/*
 * Handles bank cards for the logged-in user: listing bank types, loading one card, and adding or
 * updating a card. Each method builds a service call and runs it on the model with a callback that
 * receives this presenter's context and a loading flag of true. Results reach BankCardView. Bank
 * types are cached, so they are requested only while the cache is null or empty.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.bean.BankTypeListBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

/**
 * 银行卡
 */
class BankCardPresenter : BasePresenter<BankCardPresenter.BankCardView, ObservableRequest>() {

    /**
     * Null and empty both mean "not loaded". In the code shown, the only writer is setBankTypes.
     */
    private var bankTypeList: List<BankTypeListBean>? = null

    override fun onInit() {
        model = ObservableRequest()
    }

    fun loadBankTypes() {
        // An unfilled cache starts a request through BankListObserver. A filled one is shown at
        // once with no network call: after a 5-item list is stored, every later call just
        // redisplays those 5.
        if (this.bankTypeList == null || this.bankTypeList!!.isEmpty()) {
            model?.let {
                val api = ApiClient.getService().getBankTypeList(AppSettings.getLoginUserId())
                it.execute(api, BankListObserver(this@BankCardPresenter, context, true))
            }
        } else {
            view?.showBankTypes(this.bankTypeList!!)
        }
    }

    fun loadBankCard(bankCardId: String) {
        model?.let {
            val api = ApiClient.getService().getBankCardInfo(AppSettings.getLoginUserId(), bankCardId)
            it.execute(api, BankCardDetailCallback(this@BankCardPresenter, context, true))
        }
    }

    fun addBankCard(accountName: String, bankDeposit: String, bankTypeId: String, cardNo: String) {
        model?.let {
            val api = ApiClient.getService().addBankCard(AppSettings.getLoginUserId(), accountName, bankDeposit, bankTypeId, cardNo)
            it.execute(api, BankCardAddCallback(this@BankCardPresenter, context, true))
        }
    }

    fun updateBankCard(bankCardId: String, accountName: String, bankDeposit: String, bankTypeId: String, cardNo: String) {
        model?.let {
            val api = ApiClient.getService().updateBankCard(AppSettings.getLoginUserId(), bankCardId, accountName, bankDeposit, bankTypeId, cardNo)
            it.execute(api, BankCardUpdateCallback(this@BankCardPresenter, context, true))
        }
    }

    interface BankCardView {
        fun showBankTypes(bankCardTypeList: List<BankTypeListBean>)
        fun showBankCard(bankCardBean: BankCardBean)
        fun showAddSuccess()
        fun showUpdateSuccess()
        fun showBankDetailError(msg: String)
        fun showBankAddError(msg: String)
        fun showBankUpdateError(msg: String)
        fun showBankCardError(msg: String)
    }

    companion object {
        @JvmStatic
        fun setBankTypes(bankCardListPresenter: BankCardPresenter, bankTypeList: List<BankTypeListBean>?) {
            bankCardListPresenter.bankTypeList = bankTypeList
        }
    }
}
