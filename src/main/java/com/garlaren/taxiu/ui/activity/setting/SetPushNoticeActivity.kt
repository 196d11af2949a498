/*
 * Hosts the push notification settings by placing a new SetPushFragment into the shared container
 * layout under a default toolbar.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.setting.SetPushFragment

class SetPushNoticeActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String {
        return "推送通知设置"
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {

    }

    override fun initView() {
        // The activity adds no views of its own, so without this transaction the container stays
        // empty.
        supportFragmentManager.beginTransaction().replace(R.id.content, SetPushFragment.FACTORY.newInstance()).commit()
    }
}
