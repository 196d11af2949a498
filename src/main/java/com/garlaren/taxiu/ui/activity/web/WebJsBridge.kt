/*
 * Exposes app navigation, login checks and sharing to page scripts through methods marked for a
 * WebView JavaScript interface. Each call either reads values from AppSettings or starts a screen
 * from the stored context. Most methods cast that context to Activity, so the bridge must be built
 * with an activity context. Screens that need an account first call AppSettings.requireLogin and
 * return early when it reports false.
 */
package com.garlaren.taxiu.ui.activity.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.SignInActivity
import com.garlaren.taxiu.ui.activity.av.AvShootActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.talk.TalkIndexActivity
import com.garlaren.taxiu.ui.activity.topic.TopicIndexActivity
import com.garlaren.taxiu.ui.activity.vip.RechargeVipActivity
import com.garlaren.taxiu.widget.ShareContent
import com.garlaren.taxiu.widget.ShareDialog

class WebJsBridge(private val context: Context) {

    @JavascriptInterface
    fun getLoginInfo() {
        // Nothing is returned to the script, so the call's only effect is whatever requireLogin
        // does.
        if (!AppSettings.requireLogin()) return
    }

    @JavascriptInterface
    fun getUserInfo(): String {
        LogUtils.log("WebJsHook", "getUserInfo...${AppSettings.getUserId()}")
        return AppSettings.getUserId()
    }

    @JavascriptInterface
    fun goShoppingInMall() {
        // The string picks the section MainActivity opens: "mall" here, and "taxiu" in
        // goToItShowListView.
        MainActivity.launch(context as Activity, "mall")
    }

    @JavascriptInterface
    fun goToItShowListView() {
        MainActivity.launch(context as Activity, "taxiu")
    }

    @JavascriptInterface
    fun goToKnowLedgeBaseListView() {
        TopicIndexActivity.launch(context as Activity)
    }

    @JavascriptInterface
    fun gotoQuestionListView() {
        TalkIndexActivity.launch(context as Activity)
    }

    @JavascriptInterface
    fun jmpSignPage() {
        LogUtils.log("WebJsHook", "jmpSignPage...")
        if (!AppSettings.requireLogin()) return

        val intent = Intent()
        intent.setClass(context, SignInActivity::class.java)
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun jmpToProduct(productId: String, formId: String) {
        LogUtils.log("WebJsHook", "jmpToProduct...productId:$productId,formId:$formId")
        // Both ids must be non-empty, or the call is silently ignored; for example,
        // jmpToProduct("12", "") does nothing.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(formId)) {
            ProductDetailActivity.launch(context, productId, formId)
        }
    }

    @JavascriptInterface
    fun jmpVipRecharge() {
        LogUtils.log("WebJsHook", "jmpVipRecharge...")
        if (!AppSettings.requireLogin()) return

        RechargeVipActivity.launch(context as Activity, 0)
    }

    @JavascriptInterface
    fun postItShowVideo() {
        AvShootActivity.launch(context as Activity)
    }

    @JavascriptInterface
    fun shareDialog(myCode: String) {
        // The invite code from the page is appended to the share URL's query, so each user shares
        // a link carrying their own code. ShareResultListener reports the result as a toast.
        (context as Activity).runOnUiThread {
            ShareDialog(context).apply {
                setShareTitle("邀请好友")
                setShareClickListener(ShareContent().apply {
                    setText("你想要的宠物用品这里都有，正品保证，价格实惠！")
                    setTitle("强烈推荐，这个养宠APP！\n新人福利，好券领到手软！")
                    setImageUrl("")
                    setUrl("https://h5.invite.example/TaXiuPet/coupon.html?inviteCode=$myCode")
                    setListener(ShareResultListener())
                })
                show()
            }
        }
    }

    /**
     * Opens the app's camera (the video recorder) from the page; the recorder takes no tag, so
     * tagSign is only logged.
     */
    @JavascriptInterface
    fun jmpCamera(tagSign: String) {
        LogUtils.log("WebJsHook", "jmpCamera...$tagSign")
        AvShootActivity.launch(context as Activity)
    }
}
