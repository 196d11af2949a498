/*
 * Shows the user's points balance above a paged list of point records, with buttons to the
 * exchange screen and to a titled rules web page. getObservable fetches a page, and
 * MyIntegralMapper both returns the records and writes the balance into score. onLoadSuccess then
 * puts score in the header and appends the records. initListener needs the views that initData
 * looks up.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.MyIntegralAdapter;
import com.garlaren.taxiu.bean.IntegralBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.ListFragment;
import com.garlaren.taxiu.ui.activity.coupon.IntegralExchangeActivity;
import com.garlaren.taxiu.ui.activity.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public class MyIntegralFragment extends ListFragment<List<IntegralBean>, IntegralBean> implements View.OnClickListener {

    private MyIntegralAdapter adapter = null;

    // "积分兑换"/积分规则
    private TextView exchangeButton, ruleView;
    // 积分个数
    private TextView integralNumView;
    /**
     * Points balance as text. It stays "0" until MyIntegralMapper maps a response.
     */
    String score = "0";

    public static MyIntegralFragment newInstance() {
        MyIntegralFragment fragment = new MyIntegralFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both clicks go to this fragment's onClick, which switches on the view id.
        exchangeButton.setOnClickListener(this);
        ruleView.setOnClickListener(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These lookups must happen before initListener, which dereferences exchangeButton and
        // ruleView.
        exchangeButton = (TextView) getContentView().findViewById(R.id.btn_exchange);
        ruleView = (TextView) getContentView().findViewById(R.id.tv_account_integral_rule);
        integralNumView = (TextView) getContentView().findViewById(R.id.tv_account_integral_num);
    }

    @Override
    public void appendData(boolean isRefresh, List<IntegralBean> integralBeans) {
        // score was written during the map step of this same load, so the header matches the
        // records being appended.
        integralNumView.setText(score);
        getDataList().addAll(integralBeans);
    }

    @Override
    public int getItemType(List<IntegralBean> data) {
        // Unlike the other lists here, an empty result gives the no-more state on any page,
        // including the first.
        if (data == null || data.isEmpty()) {
            return getNoMoreType();
        }
        return getDataType();
    }

    @NotNull
    @Override
    public Observable<List<IntegralBean>> getObservable() {

        // Passes 10, the user id and the current page.
        return ApiClient.getService().getIntegralList(10, AppSettings.getUserId(), getCurrentPage())
                .map(new MyIntegralMapper(this));
    }

    @Override
    public void onDataUpdated() {
        if (adapter == null) {
            // This adapter takes the list first and the context second.
            adapter = new MyIntegralAdapter(getDataList(), getContext());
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
            case R.id.btn_exchange: //兑换
                // The exchange button opens the points exchange screen.
                IntegralExchangeActivity.launcher.start(getMActivity());
                break;
            case R.id.tv_account_integral_rule: //规则
                // The rule text opens a web page titled with the rules label.
                WebActivity.startWebWithTitle(getMActivity(), 0, "https://h5.shop.example/upload/text/3.html", "积分规则");
                break;
        }
        // Tracking runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
