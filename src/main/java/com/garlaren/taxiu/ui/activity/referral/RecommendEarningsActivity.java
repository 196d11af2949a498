/*
 * Shows the RecommendEarningsFragment in the shared container layout. The activity only prepares
 * the toolbar and places the fragment, and leaves all content and loading to that fragment.
 */
package com.garlaren.taxiu.ui.activity.referral;

import android.os.Bundle;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.fragment.referral.RecommendEarningsFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecommendEarningsActivity extends BaseUIActivity {

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
    }

    @Override
    protected void initView() {
        // The fragment comes from its Factory and replaces whatever is in fl_container. commit is
        // asynchronous, so the fragment is not yet attached when this method returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, RecommendEarningsFragment.Factory.newInstance())
                .commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_container;
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "";
    }
}
