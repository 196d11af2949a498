/*
 * Hosts another user's home page: start() puts the user id into the intent as "otherUserId", the
 * lazy property reads it back on first use, and initView() places a HomePageFragment built from
 * that id into the shared container layout.
 */
package com.garlaren.taxiu.ui.activity.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.referral.HomePageFragment

class HomepageActivity:BaseUIActivity() {
    /**
     * Null when the activity is started without the extra; the value goes to the fragment
     * unchanged.
     */
    private val mOtherUserId : String ? by lazy {
        intent.getStringExtra("otherUserId")
    }
    companion object {
        fun start(context: Context,otherUserId : String){
            val intent  = Intent(context , HomepageActivity::class.java)
            intent.putExtra("otherUserId" , otherUserId)
            context.startActivity(intent)
        }

    }
    override fun getContentLayoutId(): Int  =R.layout.activity_container

    override fun getHeaderLayoutId(): Int = -1

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {

    }

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.content ,HomePageFragment.newInstance(mOtherUserId)).commit()
    }

}
