/*
 * Sends fire-and-forget report requests. Each method checks login, reads the user id from
 * AppSettings and calls the matching ApiClient service method with its arguments. It then applies
 * the shared scheduler transformer and subscribes with handlers that ignore results and errors, so the method returns at once
 * and the caller never sees a response.
 */
package com.garlaren.taxiu.utils

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

/**
 * 登录状态下调用接口上报数据, 未登录时不做处理
 */
object TrackingReporter {

    fun reportCountUpdate(n: Int) {
        // Returning before the request is built means getUserId is never read and no request is
        // made while logged out; every method below repeats this guard.
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareClassRoom(AppSettings.getUserId(), n)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    fun reportTalk(talkId: String) {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareQuestion(AppSettings.getUserId(), talkId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    fun reportShow(showId: String) {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareTaxiu(AppSettings.getUserId(), showId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    fun reportTopic(topic: String) {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareTopic(AppSettings.getUserId(), topic)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    /**
     * ORDER_NO is forwarded unchanged after the user id.
     */
    fun reportOrder(ORDER_NO: String) {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().addShareHand(AppSettings.getUserId(), ORDER_NO)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    /**
     * The index is passed through as an Int, with no range check here.
     */
    fun reportIndex(index: Int) {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareStoreVideo(AppSettings.getUserId(), index)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    /**
     * Both ids go to the service in this order, after the user id.
     */
    fun reportProductForm(productId: String, formId: String) {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareProduct(AppSettings.getUserId(), productId, formId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

    /**
     * Sends only the user id; no other argument is reported.
     */
    fun reportRecord() {
        if (!AppSettings.isLoggedIn()) return
        ApiClient.getService().shareUser(AppSettings.getUserId())
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe({}, {})
    }

}
