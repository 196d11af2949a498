/*
 * Displays the common-problem fragment in the shared container layout under a fixed title string.
 * All question content lives in the fragment; the activity only sets up the toolbar and places it.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.fragment.mine.setting.CommonProblemFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonProblemActivity extends BaseUIActivity {
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
    }

    @Override
    protected void initView() {
        // The fragment comes from its companion factory and replaces any fragment already in
        // fl_container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, CommonProblemFragment.Companion.newInstance())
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
        return "常见问题";
    }
}
