/*
 * My pets: hosts MyPetFragment (its own back and add buttons) in the plain container layout, and
 * puts a fresh one in on every resume so that a pet added meanwhile shows up.
 */
package com.garlaren.taxiu.ui.activity.pet

import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.pet.MyPetFragment

open class MyPetActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_container

    override fun initData(bundle: Bundle?) {}

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.flContent, MyPetFragment.create()).commit()
    }

    override fun initListener() {}

    override fun onResume() {
        super.onResume()
        initView()
    }
}
