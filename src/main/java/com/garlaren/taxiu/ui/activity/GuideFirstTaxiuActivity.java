/*
 * Full-screen guide for its own section. It inflates layout_guide_taxiu and gives its only button
 * a GuideFirstTaxiuClickListener that holds this activity.
 */
package com.garlaren.taxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.garlaren.taxiu.R;

public class GuideFirstTaxiuActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide_taxiu);
        okButton = (ImageView) findViewById(R.id.guide_button_ikown);
        okButton.setOnClickListener(new GuideFirstTaxiuClickListener(this));
    }

    private ImageView okButton;

}
