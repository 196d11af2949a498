/*
 * Hosts a WebView that loads either a URL or inline HTML passed in the launching intent, with a
 * title bar, back and share icons and a progress bar. initListener and initView use the views
 * found in initData, so initData must run before them. Page script calls back through named
 * JavaScript bridges to share a banner activity, hide the share icon or share a mini-program, and
 * each of those calls is posted to the UI thread. The activity also listens on EventBus for
 * MessageEvent2 and then shows a coupon popup.
 */
package com.garlaren.taxiu.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.taxiu.bean.BannerBean;
import com.garlaren.taxiu.bean.WechatminiProgramBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.event.MessageEvent2;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.BaseActivity;
import com.garlaren.taxiu.widget.ShareContent;
import com.garlaren.taxiu.widget.ShareDialog;
import com.xiaoneng.xnchatui.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/********************************************************************************
 * WebView 页面
 *******************************************************************************/
public class WebActivity extends BaseActivity
{
    /**
     * These views are null until initData runs. webView is set back to null in onDestroy, and the
     * pause and resume hooks check for that.
     */
    WebView webView;
    ImageView shareButton, backButton;
    TextView titleView;
    SmoothProgressBar progressBar;

    /**
     * Banner info from the "info" extra. It is null when the screen was opened through startWeb or
     * startWebWithTitle, yet the share paths read its fields.
     */
    BannerBean banner;
    /**
     * Value of the "show" extra, defaulting to 0. Only 5 shows the share icon at start.
     */
    int showMode = 0;

    /**
     * Runs for each MessageEvent2 posted while this activity is registered. It fetches the coupon
     * list for the event's order and shows it through ExchangeHistorySubscriber.
     */
    @Subscribe
    public void onMainEvent(MessageEvent2 event)
    {
        ApiClient.getService()
                .getVipCouponList(AppSettings.getUserId(), event.orderId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new ExchangeHistorySubscriber(this));

    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) this.findViewById(com.garlaren.taxiu.R.id.web);
        shareButton = (ImageView) this.findViewById(com.garlaren.taxiu.R.id.web_share);
        backButton = (ImageView) this.findViewById(com.garlaren.taxiu.R.id.web_back);
        titleView = (TextView) this.findViewById(com.garlaren.taxiu.R.id.web_title);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        titleView.setText(getIntent().getStringExtra("title"));

        progressBar.setIndeterminate(true);

        // getParcelableExtra returns null when no "info" extra was put, as with startWeb and
        // startWebWithTitle.
        banner = getIntent().getParcelableExtra("info");

        showMode = getIntent().getIntExtra("show", 0);

        if(showMode == 5){
            shareButton.setVisibility(View.VISIBLE);
        }else{
            shareButton.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId()
    {
        return com.garlaren.taxiu.R.layout.activity_web;
    }

    @Override
    public void initListener()
    {
        // Both buttons come from initData, so this must run after it.
        backButton.setOnClickListener(new BackClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void initView()
    {
        // JavaScript must be on for the bridges registered below to be reachable from the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        String cachePath = this.getApplication()
                .getCacheDir()
                .getAbsolutePath();
        // The app cache is kept under the application's cache directory.
        webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setDatabaseEnabled(true);

        // setMixedContentMode exists only from API 21. With NEVER_ALLOW, an HTTPS page will not
        // load HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webView.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Bridges and clients are attached before loading, so the first page can already call them
        // and report progress.
        this.registerJsBridges();
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new WebPageViewClient(this));

        // flag 0: "data" is a URL, otherwise it is HTML content
        int flag = this.getIntent()
                .getIntExtra("flag", 0);
        String weburl = this.getIntent()
                .getStringExtra("data");

        // With flag 0 and data holding an address, the page is loaded with loadUrl. With flag 1
        // and data "<p>Hi</p>", that markup is rendered. An empty or missing data loads nothing in
        // either case.
        if (flag == 0)
        {
            if (!TextUtils.isEmpty(weburl))
            {
                webView.loadUrl(weburl);
            }
        } else if (!TextUtils.isEmpty(weburl))
        {
            // A null base URL leaves the HTML without an origin for relative links to resolve
            // against.
            webView.loadDataWithBaseURL(null, weburl, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onPreInit()
    {
        // Paired with the unregister in onRelease. EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault()
                .register(this);
    }

    @Override
    protected void onRelease()
    {
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    public void onBackPressed()
    {
        // Back steps through the page's history first and leaves the screen only when no history
        // is left.
        if (webView.canGoBack())
        {
            webView.goBack();
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        if (webView != null)
        {
            // destroy frees the WebView's native resources. Nulling the field makes any later
            // pause or resume check skip it.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        if (webView != null)
        {
            webView.onPause();
            // pauseTimers applies to every WebView in the process, so the resumeTimers in onResume
            // must balance it.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (webView != null)
        {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    private void registerJsBridges()
    {
        webView.addJavascriptInterface(new WebJsBridge(this.getMActivity()), "UserInfo");
        webView.addJavascriptInterface(new WebJsBridge(this.getMActivity()), "Product");
        webView.addJavascriptInterface(this, "RecordCount");
        webView.addJavascriptInterface(this, "miniProgram");
    }

    @JavascriptInterface
    public void getRecordCount()
    {
        // only a page opened for a banner has an activity to share
        if (banner != null)
        {
            // Page script calls this on a background thread, so the dialog is posted to the UI
            // thread.
            runOnUiThread(this::showShareDialog);
        }
    }

    @JavascriptInterface
    public void dismissShareIcon(){
        runOnUiThread(new HideShareIconRunnable(this));
    }

    /**
     * Fills a share bean from the page's arguments. shareTitle is kept out of the bean and travels
     * separately, to label the server-side share record. The image is then fetched on the UI
     * thread, and BitmapTarget completes the share.
     */
    @JavascriptInterface
    public void getminiProgram(String webpageUrl,String  path  , String  imageURL,  String  title, String  description, String shareTitle){
        WechatminiProgramBean bean = new WechatminiProgramBean();
        bean.webpageUrl = webpageUrl;
        bean.path = path;
        bean.imageURL = imageURL;
        bean.title = title;
        bean.description = description;

        runOnUiThread(new LoadImageRunnable(this, imageURL, bean, shareTitle));
    }

    /**
     * Counts a completed banner share on the server, keyed by the banner URL that ShareCallback
     * passes. The reply is discarded.
     */
    final void recordShare(String tag)
    {
        ApiClient.getService()
                .countBannerShare(tag)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(new EmptyResultSubscriber(this));
    }

    /**
     * Reads banner fields without a null check, so a banner must be present. getRecordCount checks
     * for one before calling.
     */
    final void showShareDialog()
    {
        ShareDialog dialog = new ShareDialog(this);

        dialog.setShareTitle("将活动分享至");

        ShareContent content = new ShareContent();
        content.setTitle(banner.TITLE);
        content.setText(banner.INFO);
        // The banner's icon path is appended to a fixed image host.
        content.setImageUrl("https://pic.example" + banner.ICON);
        content.setUrl(banner.URL);
        content.setListener(new ShareCallback(this));

        dialog.setShareClickListener(content);
        dialog.show();
    }

    /**
     * Encodes losslessly as PNG. PNG ignores the quality value 100, and the whole image is held in
     * memory as one byte array.
     */
    byte[] compressBitmap(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        return baos.toByteArray();
    }



    /**
     * flag 0 loads url as an address, and any other value renders it as HTML. No title, banner or
     * show mode is passed, so the share icon stays hidden.
     */
    public static void startWeb(Activity activity, int flag, String url)
    {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("data", url);
        activity.startActivity(intent);
    }

    /**
     * Same as startWeb, plus a title for the top bar. No banner is passed, so the share paths have
     * no data.
     */
    public static void startWebWithTitle(Activity activity, int flag, String url,String title)
    {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Only this launcher passes a banner and a show mode, which the share features need. Show mode
     * 5 makes the share icon visible. No title is passed.
     */
    public static void startWebWithBanner(@NotNull Activity activity,int type, String url,@NotNull BannerBean banner,int showMode)
    {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", type);
        intent.putExtra("data", url);
        intent.putExtra("show", showMode);
        // The banner goes into a Bundle under "info", and initData reads it back with
        // getParcelableExtra.
        Bundle bd = new Bundle();
        bd.putParcelable("info", banner);
        intent.putExtras(bd);

        activity.startActivity(intent);
    }
}
