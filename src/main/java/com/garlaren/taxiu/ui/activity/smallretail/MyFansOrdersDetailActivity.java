/*
 * Shows one fan's orders as four tabbed pages, each a FansOrderDetailListFragment given its
 * position plus the fanId and fanType extras. getContentLayoutId reads the two extras first.
 * initData sets up the default toolbar and looks up the pager and tab bar. initView then attaches
 * the adapter and picks the start tab from the type extra.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.fragment.smallretail.FansOrderDetailListFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyFansOrdersDetailActivity extends BaseUIActivity implements View.OnClickListener {


    @NotNull
    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected int getContentLayoutId() {
        Intent intent = getIntent();
        // Read here so both values are set before the adapter creates any page. A missing extra
        // leaves null rather than the empty default.
        fansId = intent.getStringExtra("fanId");
        orderId = intent.getStringExtra("fanType");
        return R.layout.activity_smallretail_index;
    }


    @Override
    protected void initView() {
        FansOrderDetailPagerAdapter adapter = new FansOrderDetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabTitles);

        int type = getIntent().getIntExtra("type", 0);
        // Types 0 to 3 select the matching tab, and any other value falls back to tab 0.
        switch (type){
            case 0:
                tabLayout.setCurrentTab(0);
                break;
            case 1:
                tabLayout.setCurrentTab(1);
                break;
            case 2:
                tabLayout.setCurrentTab(2);
                break;
            case 3:
                tabLayout.setCurrentTab(3);
                break;
            default:
                tabLayout.setCurrentTab(0);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Four entries give four pages and four tabs.
     */
    private String[] tabTitles = {"", "", "", ""};

    private String fansId = "";
    private String orderId = "";

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tb);
    }

    class FansOrderDetailPagerAdapter extends FragmentPagerAdapter {

        public FansOrderDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same fansId and orderId, and only the position differs. For
            // example, position 2 builds the third tab's list for that fan.
            return FansOrderDetailListFragment.FACTORY.newInstance(position,fansId,orderId);
        }

    }
}
