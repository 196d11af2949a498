/*
 * Shows one tab of the user's messages, ten per page, and opens the screen a message points to
 * when it is tapped. The tab's categoryId is fixed by the newInstance arguments, and getObservable
 * turns it into the API message type. getResultStatus, addItems and onDataUpdated then classify,
 * append and display each page. A MessageEvent reloads only the categoryId 2 tab.
 */
package com.garlaren.taxiu.ui.fragment.message

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.MessageAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.MessageBean
import com.garlaren.taxiu.event.MessageEvent
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.account.BindingPhoneActivity
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity
import com.garlaren.taxiu.ui.activity.coupon.DiscountCouponActivity
import com.garlaren.taxiu.ui.activity.coupon.MyIntegralActivity
import com.garlaren.taxiu.ui.activity.health.HealthDewormSecondActivity
import com.garlaren.taxiu.ui.activity.health.HealthVaccineSecondActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.garlaren.taxiu.ui.activity.vip.VipActivity
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class MessageFragment : ListFragment<BaseResult<List<MessageBean>>, MessageBean>() {
    companion object {
        fun newInstance(categoryId: Int): MessageFragment {
            val fragment = MessageFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once from the arguments set by newInstance; a missing key gives 0.
     */
    private val categoryId by lazy { arguments.getInt("categoryId", 0) }

    private var adapter: MessageAdapter? = null
    /**
     * Starts at 0 and keeps its last value between requests.
     */
    private var mType: Int = 0

    override fun getObservable(): Observable<BaseResult<List<MessageBean>>> {
        // map the tab category to the message type the API expects
        mType = when (categoryId) {
            1 -> categoryId
            2 -> categoryId
            3 -> 6
            4 -> 5
            5 -> 4
            else -> mType
        }

        return ApiClient.getService().getMessageList(AppSettings.getLoginUserId(), 10, currentPage, mType)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The click handler is installed once together with the adapter; later pages only
            // trigger notifyDataSetChanged.
            adapter = MessageAdapter(context, dataList) {
                // A message with MODULE_ID 0 opens nothing unless its CATEGORY is 7 to 11, whose
                // screens below are launched without an id.
                if (it.MODULE_ID == 0 && !(it.CATEGORY == 7 || it.CATEGORY == 8 || it.CATEGORY == 9 || it.CATEGORY == 10 || it.CATEGORY == 11)) {
                    return@MessageAdapter
                }
                // Category 2 has no branch in the when below, so only its TYPE 3 messages open
                // anything.
                if (it.CATEGORY == 2 && it.TYPE == 3) {
                    BindingPhoneActivity.launch(mActivity)
                }
                // Categories 1, 4, 5, 16 and 6 pass MODULE_ID to their detail screen, and talks
                // take it as a string. Categories 9 and 10 open MyIntegralActivity with 1 and 0
                // respectively.
                when (it.CATEGORY) {
                    1 ->
                        OrderDetailActivity.start(mActivity, it.MODULE_ID)
                    4 ->
                        TopicDetailActivity.launch(mActivity, it.MODULE_ID)
                    5, 16 ->
                        TalkDetailActivity.launch(mActivity, it.MODULE_ID.toString(), "", false)
                    6 ->
                        TaxiuVideoDetailActivity.launch(mActivity, it.MODULE_ID)
                    7 ->
                        MyBalanceActivity.launch(mActivity)
                    8 ->
                        VipActivity.launch(mActivity)
                    9 ->
                        MyIntegralActivity.launch(mActivity, 1)
                    10 ->
                        MyIntegralActivity.launch(mActivity, 0)
                    11 ->
                        DiscountCouponActivity.launch(mActivity)
                }
                // Categories 12 to 15 open health screens with MODULE_ID as PET_ID and NOTICE 1.
                // Categories 13, 14 and 15 share HealthDewormSecondActivity and differ only by
                // KIND "2", "3" and "4".
                if (it.CATEGORY == 12) {//疫苗
                    val vac = Intent(mActivity, HealthVaccineSecondActivity::class.java)
                    vac.putExtra("PET_ID", it.MODULE_ID.toString())
                    vac.putExtra("NOTICE", 1)
                    context.startActivity(vac)
                } else if (it.CATEGORY == 13) {
                    val wormInner = Intent(mActivity, HealthDewormSecondActivity::class.java)
                    wormInner.putExtra("PET_ID", it.MODULE_ID.toString())
                    wormInner.putExtra("KIND", "2")
                    wormInner.putExtra("NOTICE", 1)
                    context.startActivity(wormInner)
                } else if (it.CATEGORY == 14) {
                    val wormOuter = Intent(mActivity, HealthDewormSecondActivity::class.java)
                    wormOuter.putExtra("PET_ID", it.MODULE_ID.toString())
                    wormOuter.putExtra("KIND", "3")
                    wormOuter.putExtra("NOTICE", 1)
                    context.startActivity(wormOuter)
                } else if (it.CATEGORY == 15) {
                    val contraception = Intent(mActivity, HealthDewormSecondActivity::class.java)
                    contraception.putExtra("PET_ID", it.MODULE_ID.toString())
                    contraception.putExtra("KIND", "4")
                    contraception.putExtra("NOTICE", 1)
                    context.startActivity(contraception)
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else adapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun onMainEvent(event: MessageEvent) {
        // Only the categoryId 2 tab reacts to this event; other tabs ignore it.
        if (categoryId == 2) {
            reload(true)
        }
    }


    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_message)
    }

    override fun getItemType(result: BaseResult<List<MessageBean>>): Int {
        // A later page, or any page with items, is judged by its data: null or empty gives
        // noMoreType, anything else dataType. Only a first page with null or empty data falls
        // through to emptyType. For example, page 1 with 3 messages gives dataType, and page
        // 3 with null data gives noMoreType.
        return if (currentPage != startPage || result.data?.isNotEmpty() == true) {
            if (result.data == null || result.data.isEmpty()) {
                noMoreType
            } else {
                dataType
            }
        } else {
            emptyType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<MessageBean>>) {
        // Null data appends nothing, and isRefresh is not read.
        dataList?.addAll(result.data ?: arrayListOf())
    }
}
