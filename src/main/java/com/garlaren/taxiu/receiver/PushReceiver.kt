/*
 * Receives JPush broadcasts, logs every extra, and acts only when the user opens a notification.
 * On open, the "cn.jpush.android.EXTRA" JSON string is decoded into JpushDataBean, and its news
 * field, itself a JSON string, is decoded again into JpushNews. The CATEGORY of that news picks a
 * target screen, and MODULE_ID is passed to it as the id extra. Every launch goes through
 * launchIntent, which adds FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an activity.
 */
package com.garlaren.taxiu.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.garlaren.taxiu.bean.JpushDataBean
import com.garlaren.taxiu.bean.JpushNews
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity
import com.garlaren.taxiu.ui.activity.coupon.DiscountCouponActivity
import com.garlaren.taxiu.ui.activity.coupon.MyIntegralActivity
import com.garlaren.taxiu.ui.activity.health.HealthDewormSecondActivity
import com.garlaren.taxiu.ui.activity.health.HealthVaccineSecondActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.garlaren.taxiu.ui.activity.vip.VipActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity

import org.json.JSONException

class PushReceiver : BroadcastReceiver() {
    /**
     * Writes each extra to the error log by calling getString, so values that are not strings log
     * as null; the !! makes a null bundle throw.
     */
    fun logBundle(bundle: Bundle?) {
        for (key in bundle!!.keySet()) {
            Log.e(
                "Bundle Content",
                "Key=" + key + ", content=" + bundle.getString(key)
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras

        // Both the action and the extras must be non-null: the !! here and the one in logBundle
        // throw before any branch is reached.
        Log.e(
            "push",
            "onReceive - " + intent.action!!
        )

        logBundle(bundle)

        // Registration, custom-message and notification-received broadcasts are accepted but do
        // nothing; only NOTIFICATION_OPENED leads to a screen.
        if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
            // Only JSONException is caught here, so any other exception, including the
            // NullPointerException raised for missing extras, propagates out of onReceive.
            try {
                if (null != bundle)
                    handleNotificationExtras(context, bundle)
                else
                    throw NullPointerException()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * A missing or empty EXTRA, or an empty news field, returns without opening anything.
     */
    private fun handleNotificationExtras(context: Context, bundle: Bundle) {
        val param = bundle.getString("cn.jpush.android.EXTRA")
        if (TextUtils.isEmpty(param)) return
        val dataBean = Gson().fromJson(param, JpushDataBean::class.java) as JpushDataBean
        if (dataBean.news == null || TextUtils.isEmpty(dataBean.news)) return
        val news = Gson().fromJson(dataBean.news,
            JpushNews::class.java) as JpushNews
        val intent: Intent
        // A CATEGORY with no branch falls to else and opens nothing; for example, CATEGORY 2 with
        // MODULE_ID 57 opens ProductDetailActivity with productId "57" and fromId "0".
        when (news.CATEGORY) {
            1 -> {
                // A MODULE_ID of 0 means there is no target, so the method returns; every id-based
                // branch has the same guard, while orderId is passed as an Int.
                if (news.MODULE_ID == 0) return
                intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("orderId", news.MODULE_ID)
                launchIntent(context, intent)
            }
            2 -> {
                if (news.MODULE_ID == 0) return
                intent = Intent(context, ProductDetailActivity::class.java)
                intent.putExtra("productId", news.MODULE_ID.toString())
                intent.putExtra("fromId", "0")
                launchIntent(context, intent)
            }
            3 -> {
                // Category 3 has no id guard, and news.URL is handed to WebActivity unchecked.
                intent = Intent(context, WebActivity::class.java)
                intent.putExtra("flag", 0)
                intent.putExtra("data", news.URL)
                launchIntent(context, intent)
            }
            4 -> {
                if (news.MODULE_ID == 0) return
                intent = Intent(context, TopicDetailActivity::class.java)
                intent.putExtra("topicId", news.MODULE_ID)
                launchIntent(context, intent)
            }
            // Categories 5 and 16 open the same talk screen, with the id as a String, isAdmin
            // false and an empty nickname.
            5, 16 -> {
                if (news.MODULE_ID == 0) return
                intent = Intent(context, TalkDetailActivity::class.java)
                intent.putExtra("talkId", news.MODULE_ID.toString())
                intent.putExtra("isAdmin", false)
                intent.putExtra("nickname", "")
                launchIntent(context, intent)
            }
            6 -> {
                if (news.MODULE_ID == 0) return
                intent = Intent(context, TaxiuVideoDetailActivity::class.java)
                intent.putExtra("taxiuId", news.MODULE_ID)
                launchIntent(context, intent)
            }
            // Categories 7, 8, 10 and 11 open fixed screens and ignore MODULE_ID.
            7 -> {
                intent = Intent(context, MyBalanceActivity::class.java)
                launchIntent(context, intent)
            }
            8 -> {
                intent = Intent(context, VipActivity::class.java)
                launchIntent(context, intent)
            }
            // Categories 9 and 10 both open MyIntegralActivity; only 9 adds action=1.
            9 -> {
                intent = Intent(context, MyIntegralActivity::class.java)
                intent.putExtra("action", 1)
                launchIntent(context, intent)
            }
            10 -> {
                intent = Intent(context, MyIntegralActivity::class.java)
                launchIntent(context, intent)
            }
            11 -> {
                intent = Intent(context, DiscountCouponActivity::class.java)
                launchIntent(context, intent)
            }

            13, 14, 15 -> {
                if (news.MODULE_ID == 0) return

                // The category maps to KIND as 13→"2", 14→"3", 15→"4", so the initial "1" is
                // always overwritten in this branch.
                var type = "1";
                if (news.CATEGORY == 13)
                    type = "2";
                else if (news.CATEGORY == 14)
                    type = "3";
                else
                    type = "4";

                intent = Intent(context, HealthDewormSecondActivity::class.java)
                intent.putExtra("PET_ID", news.MODULE_ID.toString())
                intent.putExtra("KIND", type)
                intent.putExtra("NOTICE", 1)
                launchIntent(context, intent)
            }

            12 -> {
                if (news.MODULE_ID == 0) return

                intent = Intent(context, HealthVaccineSecondActivity::class.java)
                intent.putExtra("NOTICE", 1)
                intent.putExtra("PET_ID", news.MODULE_ID.toString())
                launchIntent(context, intent)
            }

            else -> {
            }
        }
    }

    private fun launchIntent(context: Context, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
