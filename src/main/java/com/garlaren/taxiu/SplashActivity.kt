/*
 * Asks for phone-state, storage and location permissions at launch. If they are granted, it waits
 * three seconds and then hands control to LoadDataSubscriber; if they are refused, it closes.
 * loadAdInfo is a separate request for the current user's ad data, and its result goes to
 * PosterPageCallback.
 */
package com.garlaren.taxiu

import android.Manifest
import android.os.Bundle
import android.view.View

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.PermissionHelper

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription

class SplashActivity : BaseActivity() {

    private var splashSubscription: Subscription? = null

    override fun initView() {
        PermissionHelper.requestPermissions(this, arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        )) {
            // it is the grant result from PermissionHelper; true starts the delayed subscriber,
            // and false finishes the splash screen without loading anything.
            if (it) {
                splashSubscription = Observable
                        .timer(3000, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(LoadDataSubscriber(this))
            } else {
                finish()
            }
        }
    }
    fun loadAdInfo(){
        ApiClient.getService()
                .getPosterPageList(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(PosterPageCallback())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lay the content out behind the status and navigation bars
        val decorView = window.decorView
        // These flags only change the layout and leave the bars visible; LAYOUT_STABLE keeps the
        // reported insets fixed when the bars are shown or hidden.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initListener() {

    }

    override fun onDestroy() {
        splashSubscription?.unsubscribe()
        super.onDestroy()
    }
}
