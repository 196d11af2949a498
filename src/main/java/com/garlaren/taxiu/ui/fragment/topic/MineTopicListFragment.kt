/*
 * Reuses the topic list with lazy loading turned off, and its factory always supplies the fixed
 * category argument 5.
 */
package com.garlaren.taxiu.ui.fragment.topic

import android.os.Bundle

class MineTopicListFragment : TopicListFragment() {

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    companion object Factory {
        fun create(): MineTopicListFragment {
            val fragment = MineTopicListFragment()
            val args = Bundle()
            args.putInt("categoryId", 5)
            fragment.arguments = args

            return fragment
        }
    }
}
