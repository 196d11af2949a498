/*
 * Pages through the user's exchange records. getObservable requests a page, ExchangeRecordMapper
 * keeps the rows only on code 0, onLoadSuccess appends them, and onDataUpdated creates or
 * refreshes a linear-list adapter. An empty start page goes through getEmptyType(), and an empty
 * later page ends paging.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.ExchangeRecordAdapter;
import com.garlaren.taxiu.bean.ExchangeHisBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.ListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

//我的兑换：兑换记录
public class ExchangeRecordFragment extends ListFragment<List<ExchangeHisBean>, ExchangeHisBean> {

    private ExchangeRecordAdapter adapter = null;

    public static ExchangeRecordFragment newInstance() {
        ExchangeRecordFragment fragment = new ExchangeRecordFragment();
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the record-specific layout used as the progress layout's empty view.
        getProgressLayout().setEmptyViewRes(R.layout.layout_empty_record);
    }

    @Override
    public int getItemType(List<ExchangeHisBean> data) {
        // For example, no rows on the start page returns getEmptyType(), and no rows on page 2
        // returns getNoMoreType().
        if (data == null || data.isEmpty()) {
            if (getCurrentPage() == getStartPage()) {
                return getEmptyType();
            } else {
                return getNoMoreType();
            }
        }
        return getDataType();
    }

    @NotNull
    @Override
    public Observable<List<ExchangeHisBean>> getObservable() {
        // Sends 10, the user id and the current page to the record list request.
        return ApiClient.getService().getExchangeHistory(10, AppSettings.getUserId(),
                getCurrentPage())
                .map(new ExchangeRecordMapper(this));
    }

    @Override
    public void onDataUpdated() {
        // Builds the adapter on getDataList() only on the first update. Later updates just notify it.
        if (adapter == null) {
            adapter = new ExchangeRecordAdapter(getContext(), getDataList());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void appendData(boolean isRefresh, List<ExchangeHisBean> exchangeHisBeans) {
        // Appends the page to the adapter's backing list.
        getDataList().addAll(exchangeHisBeans);
    }
}
