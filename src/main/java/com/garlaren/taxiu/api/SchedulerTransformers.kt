/*
 * The thread switch of every service call: the request runs on the io scheduler and its result is
 * delivered on the Android main thread.
 */
package com.garlaren.taxiu.api

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SchedulerTransformers {

    companion object {

        @JvmStatic
        fun <T> applySchedulers(): Observable.Transformer<T, T> {
            return Observable.Transformer { observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
        }
    }
}
