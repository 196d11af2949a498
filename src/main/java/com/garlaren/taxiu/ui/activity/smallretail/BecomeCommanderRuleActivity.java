/*
 * Shows a web page under the default toolbar, with its title and address taken from the intent
 * extras title and url. getContentLayoutId reads both extras before returning the layout, so
 * getTitleText and initData can already use them.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.ui.BaseUIActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 指挥官协议
 */
public class BecomeCommanderRuleActivity extends BaseUIActivity {

    WebView webView;

    private String title = "";
    private String url = "";

    @Override
    protected int getContentLayoutId() {
        // getStringExtra returns null for a missing extra, and that null replaces the empty
        // default.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        return R.layout.activity_health_rule;
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        webView = (WebView)findViewById(R.id.health_webview_rule);
        WebSettings settings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);
        // File URLs may not read other files or other origins, while JavaScript and DOM storage
        // stay on for the loaded page.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {

    }
}
