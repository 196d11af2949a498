/*
 * Passes the story bound to this row to the adapter's item handler on tap.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuStoryBean

internal class StoryItemClickListener(
        private val adapter: TaxiuStoryAdapter,
        private val storyBean: TaxiuStoryBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClick(storyBean)
    }
}
