/*
 * The user's bank cards (BankCardAdapter) with a button that adds one. bankType says what a tap on a
 * card does: manage (edit it) or choose (hand it back to the withdraw form). The list reloads each
 * time the fragment resumes, so a card added or edited shows on return.
 */
package com.garlaren.taxiu.ui.fragment.balance

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.BankCardAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseFragment
import com.garlaren.taxiu.ui.activity.balance.AddBankCardActivity
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity

class BankCardFragment : BaseFragment() {

    private val bankType: Int by lazy { arguments?.getInt("bankType", 0) ?: 0 }
    private val cards = ArrayList<BankCardBean>()
    private lateinit var recyclerView: RecyclerView

    override fun getLayoutId(): Int = R.layout.fragment_bank_card

    override fun initData(bundle: Bundle?) {
        recyclerView = contentView!!.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = BankCardAdapter(mActivity, cards, bankType)
    }

    override fun initView() {}

    override fun initListener() {
        contentView!!.findViewById<View>(R.id.tv_add_bank_card).setOnClickListener {
            AddBankCardActivity.start(mActivity, MyBalanceActivity.firstValue, "")
        }
    }

    override fun onResume() {
        super.onResume()
        ApiClient.getService().getBankCardList(AppSettings.getLoginUserId(), 100, 0)
                .compose(SchedulerTransformers.applySchedulers<BaseResult<List<BankCardBean>>>())
                .subscribe(object : ApiSubscriber<BaseResult<List<BankCardBean>>>(mActivity) {
                    override fun onSuccess(result: BaseResult<List<BankCardBean>>) {
                        if (result.code != 0) return showErrorMessage(result.msg)
                        cards.clear()
                        cards.addAll(result.data ?: emptyList())
                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                })
    }

    companion object {
        fun newInstance(bankType: Int) = BankCardFragment().apply {
            arguments = Bundle().apply { putInt("bankType", bankType) }
        }
    }
}
