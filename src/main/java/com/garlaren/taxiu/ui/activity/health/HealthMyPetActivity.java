/*
 * Hosts the pet list fragment in the flContent container of a plain container layout.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.os.Bundle;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseActivity;
import com.garlaren.taxiu.ui.fragment.health.HealthMyPetFragment;

import org.jetbrains.annotations.Nullable;

public class HealthMyPetActivity extends BaseActivity {

    @Override
    protected void initData(@Nullable Bundle saveInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, HealthMyPetFragment.Companion.newInstance()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling initView on every resume replaces the fragment with a fresh instance, so the
        // list is rebuilt each time the screen returns to the front.
        initView();
    }
}
