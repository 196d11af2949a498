/*
 * Runs the subclass loadData from initView by default. When isLazyLoadEnabled returns true, it
 * instead waits until initView and the first visible user hint have both reached lazyLoad. The
 * loaded flag records that the first of those two calls has happened.
 */
package com.garlaren.taxiu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open abstract class  LazyLoadFragment : BaseUIFragment() {
    private var viewCache2 : java.util.HashMap<*,*>? = null
    private var firstVisible = true
    private var loaded = false
    private var userVisible = false
    abstract  fun loadData()

    open fun isLazyLoadEnabled(): Boolean{
        return false
    }
    override  fun initView() {
        if (isLazyLoadEnabled()) {
            lazyLoad()
        } else {
            dispatchLoad()
        }
    }

    fun isDataLoaded(): Boolean {
        return loaded
    }
    /**
     * The first call only marks loaded; every later call runs loadData, such as a second initView
     * after a retry. Example: if the visible hint arrives first it sets the flag, and the
     * following initView then loads. Synchronized stops two callers from both seeing the flag
     * unset.
     */
    @Synchronized
    private fun lazyLoad() {
        if (loaded) {
            dispatchLoad()
        } else {
            loaded = true
        }
    }
    private fun dispatchLoad(){
        loadData()
    }

    override  fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override  fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // firstVisible is cleared before lazyLoad, so only the first visible hint counts.
        if (userVisible && firstVisible) {
            firstVisible = false
            lazyLoad()
        }
    }

    override   fun clearCachedViews() {
        if (viewCache2!=null){
            viewCache2!!.clear()
        }
    }
}
