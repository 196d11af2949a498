/*
 * Detail screen that shows R.layout.activity_message_detail under the default toolbar titled 详情;
 * the toolbar is set up in initData and no views or listeners are bound.
 */
package com.garlaren.taxiu.ui.activity.message

import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity

class MessageDetailActivity : BaseUIActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {}

    override fun initView() {}

    override fun getContentLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    override fun getTitleText(): String {
        return "详情"
    }

    companion object {
    }
}
