/*
 * Runs the talk detail screen's requests: each method pairs one ApiClient call with an observer
 * and executes it on the ObservableRequest model set in onInit, and that observer answers through
 * TalkView. While model is still null, model?. skips the call with no error and no view callback.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class TalkPresenter : BasePresenter<TalkPresenter.TalkView, ObservableRequest>() {



    /**
     * 详情对应的view接口
     */
    interface TalkView {
        fun showTalkDetail(detail: TalkDetailBean)
        fun onDetailError(msg: String)

        fun onCollectSuccess()
        fun onCollectError(msg: String)

        fun onPraiseSuccess()
        fun onPraiseError(msg: String)
        fun onDeleteSuccess()
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 点赞话题
     */
    fun praiseTalk(talkId: String) {
        // Praise is sent only when requireLogin() returns true; otherwise no request is made and
        // no TalkView callback fires.
        if (AppSettings.requireLogin()) {
            model?.execute(ApiClient.getService().talkPraise(AppSettings.getLoginUserId(), talkId), TalkLikeObserver(this, context, true))
        }
    }

    /**
     * 获取话题详情
     */
    fun loadTalkDetail(talkId: String) {
        model?.execute(ApiClient.getService().getTalkDetail(AppSettings.getUserId(), talkId), TalkDetailObserver(this))
    }

    /**
     * 收藏话题
     */
    fun collectTalk(talkId: String) {
        if (AppSettings.requireLogin()) {
            model?.execute(ApiClient.getService().collectTaxiu(AppSettings.getLoginUserId(), "5", talkId), TalkCollectObserver(this, context, true))
        }
    }


    /**
     * 删除问答
     */
    fun deleteTalk(talkId: String) {
        model?.execute(ApiClient.getService().deleteQuestion(AppSettings.getLoginUserId(), talkId), object : ApiSubscriber<BaseResult<TalkBean>>(context, true) {
            override fun onSuccess(result: BaseResult<TalkBean>) {
                if (result.code == 0) view?.onDeleteSuccess() else view?.onDetailError(result.msg)
            }
        })
    }
}
