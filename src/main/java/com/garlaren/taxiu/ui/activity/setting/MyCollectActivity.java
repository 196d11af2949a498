/*
 * Shows the user's collections as four swipeable pages under a sliding tab strip, one fragment per
 * page. initData finds the pager and tab views. initView attaches a FragmentPagerAdapter to the
 * pager and then binds the tab strip to that pager. The titles array drives both the tab labels
 * and the page count.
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
import com.garlaren.taxiu.ui.fragment.classroom.CollectStoreFragment;
import com.garlaren.taxiu.ui.fragment.classroom.CollectTalkFragment;
import com.garlaren.taxiu.ui.fragment.classroom.CollectTaxiuFragment;
import com.garlaren.taxiu.ui.fragment.classroom.CollectTopicFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCollectActivity extends BaseUIActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Its length fixes getCount, so it must match the number of positions getItem handles. Tab
     * labels are taken from it by index.
     */
    private String[] titles = {"", "", "", ""};
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
    }

    @Override
    protected void initView() {

        MyCollectActivity.MyCollectPagerAdapter adapter = new
                MyCollectActivity.MyCollectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The pager receives its adapter first, so the tab strip is bound to a pager that already
        // has pages, labelled from titles.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collect_index;
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * An inner (non-static) class, so getCount can read the activity's titles.
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem is
     * called only when a page's fragment does not exist yet.
     */
    class MyCollectPagerAdapter extends FragmentPagerAdapter {

        public MyCollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 give the store, taxiu and topic collection fragments. Every
            // other position, including 3, falls through to CollectTalkFragment, so this mapping
            // depends on getCount staying at 4.
            if (position == 0) {
                return CollectStoreFragment.Companion.newInstance();
            } else if (position == 1) {
                return CollectTaxiuFragment.factory.create();
            } else if (position == 2) {
                return CollectTopicFragment.factory.create();
            } else {
                return CollectTalkFragment.Companion.newInstance();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
