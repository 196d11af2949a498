/*
 * The classroom index: the default toolbar over a ClassRoomListFragment in the shared container
 * layout. Opened from the home feed's classroom section.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.classroom.ClassRoomListFragment

class ClassRoomIndexActivity : BaseUIActivity() {

    companion object ClassRoomIndexLauncher {
        @JvmStatic
        val launcher: ClassRoomIndexLauncher
            get() = this

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ClassRoomIndexActivity::class.java))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // replace leaves exactly one ClassRoomListFragment in R.id.content of the shared container
        // layout.
        supportFragmentManager.beginTransaction().replace(R.id.content, ClassRoomListFragment.newInstance()).commit()
    }

    /**
     * There is nothing to wire on this screen.
     */
    override fun initListener() {
    }

    override fun getContentLayoutId() = R.layout.activity_container

    override fun getTitleText() = "宠物课堂"
}
