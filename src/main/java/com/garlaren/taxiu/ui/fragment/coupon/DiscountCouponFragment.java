/*
 * Pages through the user's coupons. getObservable requests a page, DiscountCouponMapper keeps the
 * rows only when the code is 0, onLoadSuccess appends them, and onDataUpdated creates or refreshes
 * a linear-list adapter. getViewState decides between dispatching the start-page load result,
 * ending paging, or showing data.
 */
package com.garlaren.taxiu.ui.fragment.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.DiscountExchangeAdapter;
import com.garlaren.taxiu.bean.ExchangeHisBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.ListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

//我的兑换：我的优惠券
public class DiscountCouponFragment extends ListFragment<List<ExchangeHisBean>, ExchangeHisBean> {

    private DiscountExchangeAdapter adapter = null;

    public static DiscountCouponFragment newInstance() {
        DiscountCouponFragment fragment = new DiscountCouponFragment();
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Gives the progress layout its coupon-specific empty view.
        getProgressLayout().setEmptyViewRes(R.layout.layout_empty_coupon);
    }

    @Override
    public int getItemType(List<ExchangeHisBean> data) {
        // For example, an empty first page returns getEmptyType(), while an empty page 3 returns
        // getNoMoreType() and stops load-more.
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
        // Passes 10, the user id, the current page and 1 to the coupon list request.
        return ApiClient.getService().getCouponHistoryList(10, AppSettings.getUserId(),
                getCurrentPage(), 1)
                .map(new DiscountCouponMapper(this));
    }

    @Override
    public void onDataUpdated() {
        // The adapter wraps getDataList() once. After that, a notify is enough as pages are appended.
        if (adapter == null) {
            adapter = new DiscountExchangeAdapter(getContext(), getDataList());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void appendData(boolean isRefresh, List<ExchangeHisBean> exchangeHisBeans) {
        // Adds each mapped page to the list that backs the adapter.
        getDataList().addAll(exchangeHisBeans);
    }
}
