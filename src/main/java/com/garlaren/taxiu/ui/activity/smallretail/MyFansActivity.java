/*
 * Shows the fans list as three swipeable pages under a sliding tab bar, opening on the tab chosen
 * by the intent's type extra. initData sets up the toolbar and looks up the ViewPager and tab bar.
 * initView then attaches a FansPagerAdapter that builds one FansListFragment per tab position. The
 * toolbar's back arrow goes through MyFansBackListener, which finishes with result -1, and that
 * makes BecomeCommanderActivity reload its page.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.fragment.smallretail.FansListFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyFansActivity extends BaseUIActivity implements View.OnClickListener {

    @NotNull
    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_smallretail_index;
    }


    @Override
    protected void initView() {
        // Uses viewPager and tabLayout, which are only assigned in initData, so initData must
        // already have run.
        FansPagerAdapter adapter = new FansPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabTitles);

        int type = getIntent().getIntExtra("type", 0);
        // Types 0, 1 and 2 select the matching tab. Any other value, and a missing extra, fall
        // back to tab 0.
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
     * Its length sets both the page count and the tab count, so adding a tab means adding an entry
     * here.
     */
    private String[] tabTitles = {"", "", ""};

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setupToolbar(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tb);
    }

    /**
     * Replaces the base toolbar setup so the navigation click sets a result before finishing.
     */
    @Override
    public void setupToolbar(int titleColor, int backgroundColor) {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.mipmap.back);
        mToolbar.setBackgroundColor(backgroundColor);

        mToolbar.setNavigationOnClickListener(new MyFansBackListener(this));
        TextView tv = mToolbar.findViewById(R.id.tv_toolbar_title);
        tv.setTextColor(titleColor);
        tv.setText(getTitleText());
    }

    class FansPagerAdapter extends FragmentPagerAdapter{

        public FansPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment from the factory, so positions 0 to 2 map to the
            // three tabs.
            return FansListFragment.FACTORY.newInstance(position);
        }

    }
}
