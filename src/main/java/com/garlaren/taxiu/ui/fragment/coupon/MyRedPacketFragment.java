/*
 * Shows the user's red-packet balance above a paged list of red packets, with a rules link and a
 * separate empty-state layout. getObservable fetches a page, and RedPacketMapper both returns the
 * rows and writes the formatted balance into amount. onLoadSuccess then shows amount and appends
 * the rows. When the first page is empty, getViewState swaps the list for emptyLayout.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.MyRedPacketAdapter;
import com.garlaren.taxiu.bean.RedPacketBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.ListFragment;
import com.garlaren.taxiu.ui.activity.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public class MyRedPacketFragment extends ListFragment<List<RedPacketBean>, RedPacketBean> implements View.OnClickListener {

    /**
     * Created on the first onDataUpdated and reused afterwards.
     */
    private MyRedPacketAdapter adapter = null;

    //红包余额
    private TextView packetNumView;
    //红包使用规则
    private TextView ruleView, emptyRuleView;
    private RelativeLayout emptyLayout;
    /**
     * Formatted red-packet balance. It stays "0" until RedPacketMapper writes one.
     */
    String amount = "0";

    public static MyRedPacketFragment newInstance() {
        MyRedPacketFragment fragment = new MyRedPacketFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_red_packet;
    }

    @Override
    protected void initListener() {
        super.initListener();
        ruleView.setOnClickListener(this);
        // The empty-state rule view is wired only when the layout contains it.
        if (emptyRuleView != null) {
            emptyRuleView.setOnClickListener(this);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        packetNumView = (TextView) getContentView().findViewById(R.id.tv_red_packet_num);
        ruleView = (TextView) getContentView().findViewById(R.id.tv_red_packet_rule);
        emptyRuleView = (TextView) getContentView().findViewById(R.id.tv_red_packet_rule_empty);
        // Shown by getViewState when the first page has no rows.
        emptyLayout = (RelativeLayout) getContentView().findViewById(R.id.red_packet_layout_empty);
    }

    @Override
    public void appendData(boolean isRefresh, List<RedPacketBean> redPacketBeans) {
        // amount comes from the mapping of this same response.
        packetNumView.setText(amount);
        getDataList().addAll(redPacketBeans);
    }

    @Override
    public int getItemType(List<RedPacketBean> data) {
        // A first page with no rows hides swipeLoadLayout, shows emptyLayout, and still returns
        // the data state. An empty later page returns no-more. For example, page 1 empty shows the
        // empty layout, while page 2 empty gives getNoMoreType().
        if (getCurrentPage() == getStartPage() && (data == null || data.isEmpty())) {
            swipeLoadLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (data == null || data.isEmpty()) {
            return getNoMoreType();
        }
        return getDataType();
    }

    @NotNull
    @Override
    public Observable<List<RedPacketBean>> getObservable() {

        // Sends 10, the user id and the current page.
        return ApiClient.getService().getRedPacketList(10, AppSettings.getUserId(), getCurrentPage())
                .map(new RedPacketMapper(this));
    }

    @Override
    public void onDataUpdated() {
        if (adapter == null) {
            // Like MyIntegralAdapter, this adapter takes the list before the context.
            adapter = new MyRedPacketAdapter(getDataList(), getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 记录事件
        switch (v.getId()) {
            case R.id.tv_red_packet_rule:
            // The header rule view and the empty-layout rule view open the same rules page.
            case R.id.tv_red_packet_rule_empty:
                WebActivity.startWebWithTitle(getMActivity(), 0, "https://h5.shop.example/upload/text/19.html", "红包规则");
                break;
        }
        // Tracks every click after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
