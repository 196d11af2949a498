/*
 * Shows the signed-in user's delivery addresses as a paged list and lets them add or pick one.
 * getObservable fetches a page, AddressListMapper turns the response into a list, onLoadSuccess
 * appends it, and onDataUpdated builds or refreshes the adapter. Taps on rows go to
 * AddressSelectListener, which acts on the fragmentType read from the arguments in initData. A
 * RefreshEvent3 posted on EventBus reloads the list while the fragment is registered, which is
 * from onPreInit until onRelease.
 */
package com.garlaren.taxiu.ui.fragment.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.event.RefreshEvent3;
import com.garlaren.taxiu.adapter.DeliveryAddressAdapter;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.bean.AddressBean;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.ListFragment;
import com.garlaren.taxiu.ui.activity.address.DeliveryAddressActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

/**
 * 我的收货地址Fragment
 */
public class DeliveryAddressFragment extends ListFragment<List<AddressBean>, AddressBean> {
    /**
     * Replaced with a new list by AddressListMapper on every response.
     */
    List<AddressBean> addressList;
    private View emptyView;
    /**
     * Read by AddressSelectListener to choose between editing an address and returning it as the
     * selection.
     */
    int fragmentType;
    private DeliveryAddressAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // emptyView is assigned in initData, so this needs initData to have run first. The add
        // button in the empty layout and the one in the content view open the same screen.
        emptyView.findViewById(R.id.btn_add_address).setOnClickListener(new AddAddressClickListener(this));
        getContentView().findViewById(R.id.btn_add_address).setOnClickListener(new AddAddressButtonClickListener(this));
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Because of this registration and the matching unregister in onRelease, onMainEvent only
        // receives events between those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // Needs the arguments Bundle that newInstance sets. If the "type" key is missing, the
        // fragment falls back to the manage type.
        fragmentType = getArguments().getInt("type", DeliveryAddressActivity.Companion.getDefaultType());
        getProgressLayout().setEmptyViewRes(R.layout.layout_empty_address);
        // Kept so that initListener can wire the add button inside the empty layout.
        emptyView = getProgressLayout().getEmptyView(R.layout.layout_empty_address);
    }

    @NotNull
    @Override
    public Observable<List<AddressBean>> getObservable() {
        return ApiClient.getService().getAddressList(10, AppSettings.getUserId(), getCurrentPage()).map(new AddressListMapper(this));
    }

    @Override
    public void appendData(boolean refresh, List<AddressBean> addressBeans) {
        // Appends the mapped page to the list that the adapter was built on.
        getDataList().addAll(addressBeans);
    }

    @Override
    public void onDataUpdated() {
        // The first call builds the adapter on getDataList() and attaches it with a linear layout.
        // Later calls only notify the adapter of the appended rows.
        if (adapter == null) {
            adapter = new DeliveryAddressAdapter(getContext(), getDataList(), new AddressSelectListener(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onMainEvent(RefreshEvent3 event) {
        // Shows the refresh indicator before reloading, so the list is redrawn whenever
        // RefreshEvent3 is posted.
        setRefreshing(true);
        onRefresh();
    }

    public static DeliveryAddressFragment newInstance(int type) {
        DeliveryAddressFragment instance = new DeliveryAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getItemType(List<AddressBean> data) {
        // An empty start page yields getEmptyType(), and an empty later page yields the no-more
        // state. For example, page 2 coming back with no rows ends paging.
        if (data == null || data.isEmpty()) {
            if (getCurrentPage() == getStartPage()) {
                return getEmptyType();
            } else {
                return getNoMoreType();
            }
        }
        return getDataType();
    }

}
