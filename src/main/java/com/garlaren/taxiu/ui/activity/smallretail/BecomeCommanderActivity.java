/*
 * Hosts the commander page in a WebView and lets that page drive native behaviour through the
 * bridge object registered as UserInfo. initData looks up the title bar views and the WebView,
 * then initWebView configures and loads the page. Scroll reports come back through
 * HasScrollTheView, which posts a TitleStyleRunnable that calls applyTitleStyle on the UI thread.
 * The page can also ask for the user id, open the fans or fans-orders screens, or open a share
 * dialog. Returning from either screen with result -1 reloads the page.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.BaseActivity;
import com.garlaren.taxiu.ui.activity.web.WebActivity;
import com.garlaren.taxiu.widget.ShareContent;
import com.garlaren.taxiu.widget.ShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.Nullable;

/**
 * 成为指挥官
 */
public class BecomeCommanderActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout titleBar;
    ImageView backButton;
    ImageView ruleButton;
    ImageView psButton;
    TextView titleText;

    WebView webView;


    @Override
    protected void initView() {

    }

    /**
     * Switches the title bar between two looks. Index 0 uses the my_fans_title_tra background,
     * colorPrimary text and the white-style icons. Any other index uses a white background,
     * toolbar_color text and the black icons. It is reached through TitleStyleRunnable so the
     * views are only touched on the UI thread.
     */
    final void applyTitleStyle(int index){
        if (index == 0){
            titleBar.setBackgroundColor(getResources().getColor(R.color.my_fans_title_tra));
            titleText.setTextColor(getResources().getColor(R.color.colorPrimary));
            backButton.setImageResource(R.mipmap.back_white_style);
            ruleButton.setImageResource(R.mipmap.become_commander_rule);
            psButton.setImageResource(R.mipmap.become_commander_ps);
        }else {
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            titleText.setTextColor(getResources().getColor(R.color.toolbar_color));
            backButton.setImageResource(R.mipmap.im_commander_back_black);
            ruleButton.setImageResource(R.mipmap.im_commander_rule_black);
            psButton.setImageResource(R.mipmap.im_commander_ps_black);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);

        //允许使用android Javascript接口
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许使用前端离线缓存功能
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        String appCacheDir = getApplication().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.addJavascriptInterface(this, "UserInfo");

        String url = "https://h5.shop.example/HuaYuan/commanderPage/commander.html";
        webView.loadUrl(url);
    }


    /**
     * Called by the page with its scroll state. Bridge calls do not arrive on the UI thread, so
     * the title change is posted through the WebView. A type of "0" gives the first title look and
     * anything else gives the second.
     */
    @JavascriptInterface
    public void HasScrollTheView(String type) {
        LogUtils.log("BecomeCommanderActivity","HasScrollTheView..."+"type ====" + type);
        webView.post(new TitleStyleRunnable(this,type));
    }

    /**
     * Hands the page the stored user id from AppSettings and also writes it to the log.
     */
    @JavascriptInterface
    public String getUserInfo() {
        LogUtils.log("BecomeCommanderActivity", "getUserInfo..." + AppSettings.getUserId());
        return AppSettings.getUserId();
    }

    /**
     * Opens the fans list on its first tab (type 0) with request code 1. The page reloads on
     * return only if that screen finishes with result -1.
     */
    @JavascriptInterface
    public void jmpFansActivity() {
        LogUtils.log("BecomeCommanderActivity", "jmpFansActivity...");
        Intent intent = new Intent(this, MyFansActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 1);
    }

    @JavascriptInterface
    public void jmpFansOrderActivity() {
        LogUtils.log("BecomeCommanderActivity", "jmpFansOrderActivity...");
        Intent intent = new Intent(this, MyFansOrdersActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, which both fans screens set from their toolbar back arrow. The
        // request code is not checked, so a return from either screen reloads the page.
        if (resultCode == -1) {
            initWebView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_become_commander;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleBar = (RelativeLayout)findViewById(R.id.relative_commander_title);
        backButton = (ImageView)findViewById(R.id.im_commander_back);
        ruleButton = (ImageView)findViewById(R.id.im_commander_rule);
        psButton = (ImageView)findViewById(R.id.im_commander_rule_ps);
        titleText = (TextView)findViewById(R.id.tv_commander_title);

        webView = (WebView)findViewById(R.id.become_commander_webview);

        initWebView();

        backButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        psButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back button goes through onBackPressed. psButton and ruleButton each open a WebActivity
     * with a fixed page, and the rule page gets an empty title. The click is reported to Sensors
     * Data after the branch, so every click is tracked, including back.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = new Intent(this,BecomeCommanderRuleActivity.class);
        if (v == backButton){
            onBackPressed();
        }else if (v == psButton){
            WebActivity.startWebWithTitle(this,0,"https://h5.shop.example/upload/text/11.html","注意事项说明");
        }else if (v == ruleButton){
            WebActivity.startWebWithTitle(this,0,"https://h5.shop.example/upload/text/10.html","");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called by the page with an invite id. The dialog is built inside runOnUiThread because
     * bridge calls arrive off the UI thread.
     */
    @JavascriptInterface
    public void shareDialog(String id) {
        runOnUiThread(() -> {
            ShareDialog dialog = new ShareDialog(this);
            dialog.setShareTitle("");
            ShareContent content = new ShareContent();
            content.setTitle("你想要的宠物用品这里都有，正品保证，价格实惠！");
            content.setText("强烈推荐，这个养宠APP！\n新人福利，好券领到手软！");
            content.setImageUrl("");

            String url = "https://h5.shop.example/TaXiuPet/coupon.html?inviteCode=";

            // The id is appended raw as the inviteCode value, so id A12 gives an address ending in
            // inviteCode=A12. A null id would append the text null.
            url = url + id;
            content.setUrl(url);
            content.setListener(new BecomeCommanderShareListener(this));
            dialog.setShareClickListener(content);
            dialog.show();
        });
    }


}
