/*
 * Full-screen store guide. It only inflates layout_guide_store and passes itself to
 * GuideFirstStoreClickListener, which handles the button press.
 */
package com.garlaren.taxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.garlaren.taxiu.R;

public class GuideFirstStoreActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide_store);
        okButton = (ImageView) findViewById(R.id.guide_button_ikown);
        okButton.setOnClickListener(new GuideFirstStoreClickListener(this));
    }

    private ImageView okButton;

}
