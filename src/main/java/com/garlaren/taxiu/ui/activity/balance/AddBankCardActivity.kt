/*
 * Adds a bank card, or edits one when opened with the edit type and a card id: account name, bank
 * (picked from the bank types, see BankTypePickListener), opening branch and card number. A saved
 * card closes the screen; the list shows it when it resumes.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.bean.BankTypeListBean
import com.garlaren.taxiu.presenter.health.BankCardPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import kotlinx.android.synthetic.main.activity_add_bank_card.*

class AddBankCardActivity : BaseUIActivity(), BankCardPresenter.BankCardView {

    // Created in onPreInit and detached in onRelease; every use goes through ?. so a null
    // presenter simply skips the call.
    var presenter: BankCardPresenter? = null
    // Must be non-null before a save is sent; in edit mode showBankCard fills it from the loaded
    // card.
    var selectedBank: BankTypeListBean? = null
    // Read once on first use; an absent extra, as in add mode, becomes the empty string.
    private val bankCardId: String by lazy { intent.getStringExtra("bankCardId") ?: "" }
    // Edit mode holds only when the "type" extra equals MyBalanceActivity.secondValue; a missing
    // extra reads as 0 and so means add.
    private val isEdit: Boolean by lazy { intent.getIntExtra("type", 0) == MyBalanceActivity.secondValue }

    override fun getContentLayoutId(): Int = R.layout.activity_add_bank_card

    override fun getTitleText(): String = if (isEdit) "编辑银行卡" else "添加银行卡"

    override fun onPreInit() {
        presenter = BankCardPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        presenter?.detach()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // Only edit mode fetches the existing card, whose fields then arrive in showBankCard; add
        // mode starts with an empty form.
        if (isEdit) presenter?.loadBankCard(bankCardId)
    }

    override fun initListener() {
        rl_choose_bank_type.setOnClickListener(BankCardSubmitListener(this))
        btn_save_bank_card.setOnClickListener {
            val name = et_account_name.text.toString().trim()
            val cardNo = et_card_num.text.toString().trim()
            // Checks run in the order name, bank, card number, so only the first gap is reported;
            // with an empty name and no bank, only the name message shows. The opening branch is
            // not checked and may be sent empty.
            when {
                name.isEmpty() -> showErrorMessage("请输入持卡人姓名")
                selectedBank == null -> showErrorMessage("请选择银行")
                cardNo.isEmpty() -> showErrorMessage("请输入银行卡号")
                // selectedBank!! cannot fail here because the null case was handled above; the
                // bank goes out as its BANK_TYPE_ID in text form, and update differs from add only
                // by carrying bankCardId.
                isEdit -> presenter?.updateBankCard(bankCardId, name, et_bank_deposit.text.toString().trim(), selectedBank!!.BANK_TYPE_ID.toString(), cardNo)
                else -> presenter?.addBankCard(name, et_bank_deposit.text.toString().trim(), selectedBank!!.BANK_TYPE_ID.toString(), cardNo)
            }
        }
    }

    override fun showBankTypes(bankCardTypeList: List<BankTypeListBean>) {
        // A null bank name becomes an empty row, so dialog indexes still match positions in
        // bankCardTypeList.
        val names = bankCardTypeList.map { it.BANK_NAME ?: "" }.toTypedArray()
        // The tapped index goes to BankTypePickListener as the first option, with 0, 0 and null
        // for the rest, together with the whole list.
        AlertDialog.Builder(this).setItems(names) { _, which ->
            BankTypePickListener(this, bankCardTypeList).onOptionsSelect(which, 0, 0, null)
        }.show()
    }

    override fun showBankCard(bankCardBean: BankCardBean) {
        et_account_name.setText(bankCardBean.ACCOUNT_NAME)
        et_bank_deposit.setText(bankCardBean.BANK_DEPOSIT)
        et_card_num.setText(bankCardBean.CARD_NUM)
        // Rebuilds the bank type from the card's own id and name, so an edit that keeps the bank
        // can be saved without opening the picker.
        selectedBank = BankTypeListBean(bankCardBean.BANK_TYPE_ID, bankCardBean.BANK_NAME)
        tv_choose_bank_type.text = bankCardBean.BANK_NAME
    }

    override fun showAddSuccess() {
        showMessage(true, "添加成功")
        // The screen closes right after the message and returns to the caller.
        finish()
    }

    override fun showUpdateSuccess() {
        showMessage(true, "修改成功")
        finish()
    }

    override fun showBankDetailError(msg: String) = showErrorMessage(msg)

    override fun showBankAddError(msg: String) = showErrorMessage(msg)

    override fun showBankUpdateError(msg: String) = showErrorMessage(msg)

    override fun showBankCardError(msg: String) = showErrorMessage(msg)

    companion object {
        // type decides add or edit (see isEdit); bankCardId matters only in edit mode.
        fun start(activity: Activity, type: Int, bankCardId: String) {
            val intent = Intent(activity, AddBankCardActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("bankCardId", bankCardId)
            activity.startActivity(intent)
        }
    }
}
