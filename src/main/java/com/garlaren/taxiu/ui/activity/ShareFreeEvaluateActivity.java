/*
 * Shows a product evaluation fragment in a container layout under the default toolbar.
 * getContentLayout copies the "product_id" and "from_id" extras into fields, and initView passes
 * those fields to the fragment, so the fragment gets real ids only if getContentLayout has run
 * before initView; a missing extra arrives as null.
 */
package com.garlaren.taxiu.ui.activity;

import android.os.Bundle;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.fragment.store.ProductEvaluateFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareFreeEvaluateActivity extends BaseUIActivity {
    private String productId;
    private String fromId;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
    }

    @Override
    protected void initView() {
        // replace swaps out whatever already sits in contentView, so calling initView again leaves
        // a single evaluation fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ProductEvaluateFragment.Companion.newInstance(productId, fromId))
                .commit();
    }

    @Override
    @NotNull
    protected String getTitleText() {
        return "评论";
    }

    @Override
    protected int getContentLayoutId() {
        productId = getIntent().getStringExtra("product_id");
        fromId = getIntent().getStringExtra("from_id");
        return R.layout.activity_container;
    }
}
