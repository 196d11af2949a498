/*
 * Profile tab with no listeners, data or views of its own; it inflates fragment_store and only
 * sets the header title text.
 */
package com.garlaren.taxiu.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIFragment

class MineFragment : BaseUIFragment() {

		override fun getContentLayoutId(): Int = R.layout.fragment_store

		override fun initListener() {

		}

		override fun initData(bundle: Bundle?) {

		}

		override fun initView() {

		}

		override fun disableHeaderOutline() {
				super.disableHeaderOutline()
				headerView.findViewById<TextView>(R.id.tv_title).setText("我的")
		}
}
