/*
 * Pages through the items that can be bought with points, shown in a two-column grid.
 * getObservable fetches a page, IntegralExchangeMapper keeps the rows on code 0, onLoadSuccess
 * appends them, and onDataUpdated builds or refreshes the adapter. An empty start page goes
 * through getEmptyType(), and an empty later page ends paging.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import android.support.v7.widget.GridLayoutManager;

import com.garlaren.taxiu.adapter.IntegralExchangeAdapter;
import com.garlaren.taxiu.bean.ExchangeBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.ListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

//兑换：积分兑换
public class IntegralExchangeFragment extends ListFragment<List<ExchangeBean>, ExchangeBean> {

    private IntegralExchangeAdapter adapter = null;

    public static IntegralExchangeFragment newInstance() {
        IntegralExchangeFragment fragment = new IntegralExchangeFragment();
        return fragment;
    }

    @Override
    public void appendData(boolean isRefresh, List<ExchangeBean> exchangeBeans) {
        getDataList().addAll(exchangeBeans);
    }

    @Override
    public int getItemType(List<ExchangeBean> data) {
        // For example, an empty page 1 returns getEmptyType(), and an empty page 4 returns
        // getNoMoreType().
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
    public Observable<List<ExchangeBean>> getObservable() {
        // Passes 10, the user id and the current page.
        return ApiClient.getService().getExchangeList(10,
                AppSettings.getUserId(), getCurrentPage())
                .map(new IntegralExchangeMapper(this));
    }

    @Override
    public void onDataUpdated() {
        if (adapter == null) {
            // Creates the adapter on getDataList() once, with two grid columns. Afterwards the
            // adapter is only notified.
            adapter = new IntegralExchangeAdapter(getContext(), getDataList());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
