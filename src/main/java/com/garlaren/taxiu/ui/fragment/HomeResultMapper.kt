/*
 * Turns the raw home-page response into the flat list of section items the home list shows. Along
 * the way it updates the fragment's pet, notice and message-icon state. The header always comes
 * first, followed by the boutique, topic, talk and story sections, each added only when its list
 * is non-empty. On a non-zero code a new BaseResult is returned with no data set.
 */
package com.garlaren.taxiu.ui.fragment

import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.HomeBean
import com.garlaren.taxiu.bean.HomeResultBean
import com.garlaren.taxiu.platform.global.AppSettings
import rx.functions.Func1

class HomeResultMapper(
    private val fragment: HomeFragment
) : Func1<BaseResult<HomeResultBean>,
        BaseResult<List<Any>>> {
    override fun call(homeResult: BaseResult<HomeResultBean>): BaseResult<List<Any>> {
        val result = BaseResult<List<Any>>()
        if (homeResult.code == 0) {
            val list = ArrayList<Any>()
            val data = homeResult.data
            // Logged-out users trigger onScrollTop, and logged-in users with no pet or with PET_ID
            // 0 trigger onSignIn. Otherwise the pet is dispatched and its KIND is stored as the
            // pet category.
            if (!AppSettings.isLoggedIn()) {
                fragment.onScrollTopTap()
            } else {
                if (data.PET == null || data.PET?.PET_ID == 0) {
                    fragment.onSignInTap()
                } else {
                    fragment.handlePetBean(data.PET!!)
                    AppSettings.setPetCategory(data.PET.KIND)
                }
            }
            // isRefreshing below reads back the value set here from NEWS_NOTICE and picks the
            // message icon: the message variant when true, the default one otherwise.
            fragment.refreshing2 = data.NEWS_NOTICE
            fragment.notice = data.appNewsNotice
            if (fragment.refreshing2) {
                fragment.view!!.findViewById<ImageView>(R.id.ll_message)
                    .setImageDrawable(fragment.resources.getDrawable(R.mipmap.nav_icon_message_msg))
            } else {
                fragment.view!!.findViewById<ImageView>(R.id.ll_message)
                    .setImageDrawable(
                        fragment.resources.getDrawable(R.mipmap.nav_icon_message_default)
                    )
            }
            // The header carries the banners and the pet, which may be null.
            list.add(HomeBean.IndexHeaderbean(data.BANNER_LIST, data.PET))
            if (data.SHOW_LIST?.isNotEmpty() == true)
                list.add(HomeBean.IndexBoutiqueBean(data.SHOW_LIST))
            if (data.TOPIC_DATA?.isNotEmpty() == true)
                list.add(HomeBean.IndexTopicBean(data.TOPIC_DATA))
            if (data.QUESTION_LIST?.isNotEmpty() == true)
                list.add(HomeBean.IndexTalkBean(data.QUESTION_LIST))
            if (data.STORY_LIST?.isNotEmpty() == true)
                list.add(HomeBean.IndexTaxiuStoryBean(data.STORY_LIST))
            result.data = list
        }
        return result
    }
}
