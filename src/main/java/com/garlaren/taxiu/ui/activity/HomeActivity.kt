/*
 * The screen that hosts the home feed. HomeAdapter casts its context to this type to jump from a
 * home section to the place that lists it: 0 the taxiu posts, 1 topics, 2 talk, 3 classrooms.
 */
package com.garlaren.taxiu.ui.activity

import com.garlaren.taxiu.ui.BaseActivity

abstract class HomeActivity : BaseActivity() {

    abstract fun changeFragment(index: Int)
}
