package com.garlaren.taxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.platform.global.AppSettings;

public class GuideFirstActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide_classroom);
        // A missing TYPE extra defaults to 0, which keeps the layout's own background image.
        guideType = getIntent().getIntExtra("TYPE", 0);
        bgImage = (ImageView) findViewById(R.id.guide_bg_image);
        if (guideType == 1) {
            bgImage.setImageResource(R.mipmap.guide_talk_new);
        }
        okButton = (ImageView) findViewById(R.id.guide_button_ikown);
        okButton.setOnClickListener(new GuideTalkClickListener(this));
    }


    Boolean guideShown = false;
    ImageView bgImage;
    private ImageView okButton;
    int guideType;

    /**
     * Stores firstEnterHome2 = false so isFirstEnterHome2 reports the guide as seen. It then
     * closes the screen, and passing 0, 0 to overridePendingTransition removes the exit animation.
     */
    final void finishGuide() {
        AppSettings.setFirstEnterHome2(false);
        finish();
        overridePendingTransition(0, 0);
    }
}
