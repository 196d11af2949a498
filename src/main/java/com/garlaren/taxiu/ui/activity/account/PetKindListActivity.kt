/*
 * Shows a pet breed list fragment for one pet type read from the launching intent, and titles the
 * screen by that type; start sets the type and user id extras it reads.
 */
package com.garlaren.taxiu.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.account.PetKindListFragment

/**
 * 选择宠物品种列表
 *
 */
class PetKindListActivity : BaseUIActivity() {

    /**
     * A missing type extra falls back to dogTYPE, and any type other than dogTYPE gets the cat
     * title.
     */
    private val mType by lazy { intent.getIntExtra("type", dogTYPE) }
    private val mUserId by lazy { intent.getStringExtra("userId") }

    override fun getTitleText(): String = "${if (mType  == dogTYPE)"汪星人" else "喵星人"}品种大全"

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {
    }

    override fun initView() {
        val fragment = PetKindListFragment.newInstance(mType, mUserId)
        // replace swaps out any fragment already in the container instead of stacking another on
        // top.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    companion object {
        /**
         * The setters are private, so these type codes can change only inside this companion.
         */
        var dogTYPE = 1
            get() {
                return field
            }
            private set(value) {
                field = value
            }
        var catTYPE = 2
            get() {
                return field
            }
            private set(value) {
                field = value
            }

        fun start(activity: Activity, type: Int, userId: String) {
            val intent = Intent(activity, PetKindListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("userId", userId)
            activity.startActivity(intent)
        }
    }
}
