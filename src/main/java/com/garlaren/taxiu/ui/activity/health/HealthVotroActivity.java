/*
 * Instructions screen with a fixed title that only shows one rule image; it has no listeners, and
 * its only setup is binding that image in initData.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.os.Bundle;
import android.widget.ImageView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HealthVotroActivity extends BaseUIActivity {

    ImageView ruleImage;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "使用说明";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_health_vitro;
    }

    /**
     * The toolbar is set up before the image is bound and filled.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        ruleImage = (ImageView) findViewById(R.id.health_im_vitro);
        ruleImage.setImageResource(R.mipmap.im_vitro_rule);
    }
}
