/*
 * Screen with two tabs, each page a SocicalContactFragment built from its position, shown in a
 * ViewPager joined to a SlidingTabLayout. The TYPE extra chooses the tab that opens first.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.fragment.collect.SocicalContactFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @描述 社交圈
 */
public class SocialContactActivity extends BaseUIActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ContactPagerAdapter pagerAdapter;
    /**
     * Its length sets the page count, so adding a title adds a page.
     */
    private String[] titles = {"", ""};
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_contact_index;
    }

    @Override
    protected void initView() {
        // Relies on viewPager and tabLayout having already been found in initData; otherwise the
        // adapter and tab setup fail.
        pagerAdapter = new ContactPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        // TYPE 2 opens the second tab. Any other value, or no extra at all, which reads as 0,
        // opens the first tab.
        int currentTab = getIntent().getIntExtra("TYPE", 0);
        if (currentTab == 2) {
            tabLayout.setCurrentTab(1);
        }else {
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    protected void initListener() {

    }
    @NotNull
    @Override
    protected String getTitleText() {
        return "";
    }
    /**
     * An inner class so getCount can read the activity's titles array.
     */
    class ContactPagerAdapter extends FragmentPagerAdapter {
        public ContactPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own fragment keyed by position 0 or 1, so the two tabs differ
            // only through that argument.
            return SocicalContactFragment.Companion.newInstance(position);
        }

    }
}
