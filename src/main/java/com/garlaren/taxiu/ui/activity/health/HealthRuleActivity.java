/*
 * Shows the care notes page for a health kind in a WebView under a fixed title. The kind extra is
 * read in getContentLayoutId and used in initData, so that call must come first.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HealthRuleActivity extends BaseUIActivity {

    WebView webView;
    private String kind = "";

    @Override
    protected void initData(@Nullable Bundle saveInstanceState) {
        initDefaultToolbar();
        this.webView = (WebView) findViewById(R.id.health_webview_rule);
        // JavaScript, file and content access and DOM storage are switched on before any page
        // loads.
        WebSettings webSettings = this.webView.getSettings();
        this.webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(true);
        // Kind 1 loads nothing and leaves the view blank. Kinds 2 and 3 get their own pages and
        // every other kind gets the checkup page, the same mapping as the rule button of
        // HealthDewormSecondActivity.
        if (!this.kind.equals("1")) {
            if (this.kind.equals("2")) {
                this.webView.loadUrl("https://h5.petcare.example/" + "upload/text/14.html");
            } else if (this.kind.equals("3")) {
                this.webView.loadUrl("https://h5.petcare.example/" + "upload/text/15.html");
            } else {
                this.webView.loadUrl("https://h5.petcare.example/" + "upload/text/16.html");
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getContentLayoutId() {
        this.kind = getIntent().getStringExtra("KIND");
        return R.layout.activity_health_rule;
    }

    @Override
    @NotNull
    protected String getTitleText() {
        return "注意事项说明";
    }
}
