/*
 * Runs the bank card withdrawal form: a card picker row, an amount field and a confirm button. The
 * picker launches BankCardActivity, and the chosen card comes back as a BankCardEvent on EventBus,
 * which onMainEvent stores in selectedCard and shows. CardMoneyWatcher enables the button from the
 * amount alone. CardSubmitClickListener then checks that a card is selected before it sends the
 * request. The EventBus registration lives from onPreInit to onRelease.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.event.BankCardEvent
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseFragment
import kotlinx.android.synthetic.main.activity_withdraw_deposit.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能：  BankCard提现
 */
class WithdrawCardFragment : BaseFragment() {

    companion object {
        /**
         * Stores categoryId in the arguments bundle, where the lazy categoryId property reads it
         * back.
         */
        fun newInstance(categoryId: Int): WithdrawCardFragment = WithdrawCardFragment().apply {
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            arguments = args
        }
    }

    /**
     * Read on first access, falling back to 0 when the key is absent.
     */
    private val categoryId: Int by lazy { arguments.getInt("categoryId", 0) }
    /**
     * Stays null until a BankCardEvent arrives. While it is null, CardSubmitClickListener shows an
     * error instead of submitting.
     */
    internal var selectedCard: BankCardBean? = null
    private lateinit var mButton: Button
    private lateinit var mRlayout: RelativeLayout
    internal lateinit var mEdittext: EditText
    private lateinit var chosenBankIcon: ImageView
    private lateinit var addBankIcon: ImageView

    // Lets the bank card click listener reach the base fragment's protected host activity
    internal val hostActivity: Activity
        get() = mActivity

    override fun getLayoutId() = R.layout.activity_withdraw_deposit

    override fun initListener() {
        mEdittext.addTextChangedListener(CardMoneyWatcher(this))
        mRlayout.setOnClickListener(BankCardSelectClickListener(this))
        mButton.setOnClickListener(CardSubmitClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Fetches the balance tip for the logged-in user, and WithdrawHintCallback handles the
        // response.
        ApiClient.getService().getWithdrawHint(AppSettings.getLoginUserId())
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(WithdrawHintCallback(this))
    }

    override fun onPreInit() {
        super.onPreInit()
        // Registering here, paired with unregistering in onRelease, is what lets onMainEvent
        // receive the card picked in BankCardActivity.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Saves the chosen card for the submit request and shows its bank name. It then hides the add
     * icon, shows the chosen icon and loads the bank logo into it.
     */
    @Subscribe
    fun onMainEvent(event: BankCardEvent) {
        selectedCard = event.bankCard
        tv_choose_bank.text = event.bankCard.BANK_NAME
        im_add_bankicon.visibility = View.GONE
        im_choose_bankicon.apply {
            visibility = View.VISIBLE
            ImageLoader.loadImageOrUrl(this@WithdrawCardFragment.context, event.bankCard.BANK_LOGO, this)
        }
    }

    override fun onContainerReady(rootView: ViewGroup?) {
        super.onContainerReady(rootView)
        // The !! makes a null root view fail here, before initListener uses these fields.
        mButton = rootView?.findViewById<Button>(R.id.btn_confirm_card)!!
        mRlayout = rootView.findViewById<RelativeLayout>(R.id.rl_bank_card)!!
        mEdittext = rootView.findViewById<EditText>(R.id.et_money_card)!!
        chosenBankIcon = rootView.findViewById(R.id.im_choose_bankicon)
        addBankIcon = rootView.findViewById(R.id.im_add_bankicon)
    }
}
