/*
 * Routes the splash screen when its Long stream completes: to the welcome guide on first entry,
 * otherwise to PosterActivity if a poster page URL is stored or to MainActivity if not, followed
 * by loadAdInfo. Every path through onCompleted finishes the splash activity.
 */
package com.garlaren.taxiu

import android.content.Intent
import com.garlaren.taxiu.platform.global.AppSettings
import rx.Subscriber

internal class LoadDataSubscriber(activity: SplashActivity) : Subscriber<Long>() {

    private val owner: SplashActivity

    init {
        owner = activity
    }

    override fun onCompleted() {
        if (AppSettings.isFirstEnter()) {
            WelcomeActivity.launch(owner)
        } else {
            val posterUrl = AppSettings.getPosterPageURL()
            if (posterUrl.isNotEmpty()) {
                val intent = Intent(owner, PosterActivity::class.java)
                owner.startActivity(intent)
            } else {
                MainActivity.launch(owner)
            }
            owner.loadAdInfo()
        }
        owner.finish()

    }

    /**
     * An Rx stream that errors does not call onCompleted, so on error no navigation takes place
     * and the splash screen is not finished.
     */
    override fun onError(e: Throwable?) {

    }

    override fun onNext(aLong: Long?) {

    }
}
