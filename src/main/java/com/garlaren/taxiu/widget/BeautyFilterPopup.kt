/*
 * Builds a two-tab panel, filters and beauty, from layout_edit_beauty. The constructor wires the
 * tab bar to switch between the property and effect panels, fills a horizontal filter list and
 * binds the beauty on/off pair to isBeautyOn. Filter picks reach the caller through filterCallback
 * and beauty changes through beautyCallback. The toggle listeners receive this popup and use it to
 * hold the state.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.faceunity.FilterEnum
import com.faceunity.a.b_2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.av.FilterAdapter
import com.garlaren.taxiu.bean.CommonTab
import razerdp.basepopup.j

class BeautyFilterPopup(
    context: Context,
    private val filterIndex: Int,
    var isBeautyOn: Boolean,
    val filterCallback: (index: Int, info: com.faceunity.a.b_2) -> Unit,
    val beautyCallback: (isOn: Boolean) -> Unit
) : j(context) {
    init {
        val list = ArrayList<CustomTabEntity>()
        list.add(CommonTab("滤镜"))
        list.add(CommonTab("美颜"))
        val tabLayout = findViewById(R.id.tab_layout) as CommonTabLayout
        val propertyLayout = findViewById(R.id.ll_property_panel) as LinearLayout
        val effectLayout = findViewById(R.id.ll_effect_panel) as LinearLayout
        tabLayout.setTabData(list)
        // Tab 0 is the filter tab, matching the order in which the entries were added.
        tabLayout.currentTab = 0
        tabLayout.setOnTabSelectListener(TabVisibilityListener(propertyLayout, effectLayout))
        findViewById(R.id.iv_filter_reset).setOnClickListener(DropDownClickListener(this))
        findViewById(R.id.other_view).setOnClickListener(PanelClickListener(this))
        setupFilterList()
        bindBeautyToggle()

    }

    private fun bindBeautyToggle() {
        val beautyOnView = findViewById(R.id.tv_beauty_on) as TextView
        val beautyOffView = findViewById(R.id.tv_beauty_off) as TextView
        // Exactly one of the two views is selected, chosen by the current flag.
        beautyOnView.setSelected(isBeautyOn)
        beautyOffView.setSelected(!isBeautyOn)
        beautyOnView.setOnClickListener(TabClickListener(this, beautyOnView, beautyOffView))
        beautyOffView.setOnClickListener(BeautyOffClickListener(this, beautyOnView, beautyOffView))
    }

    private fun setupFilterList() {
        val filterDatas = FilterEnum.getFiltersByFilterType(1)
        // This entry is inserted at position 0, so every FilterEnum filter sits one place later in
        // the list the adapter receives.
        filterDatas.add(0, com.faceunity.a.b_2("origin", R.mipmap.original_icon, "原图", 0))
        val recyclerView = findViewById(R.id.effect_recycle_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // filterIndex is passed through unchanged, and the adapter's index and entry are forwarded
        // to filterCallback.
        recyclerView.adapter = FilterAdapter(context, filterIndex, filterDatas) { i, info ->
            filterCallback(i, info)
        }
    }

    override fun b(): View? {

        // Returns the inner content container of the inflated layout.
        return findViewById(R.id.ll_content_view)
    }

    override fun f(): View {
        // Inflates layout_edit_beauty, which holds every view the constructor looks up.
        return createPopupById(R.layout.layout_edit_beauty)
    }

    /**
     * Returns other_view, the same view that gets a PanelClickListener in the constructor.
     */
    override fun h(): View {
        return this.findViewById(R.id.other_view)
    }

    override fun n(): Animation {
        // Loads the av_exit animation resource.
        return AnimationUtils.loadAnimation(context, R.anim.av_exit)
    }

    override fun p(): Animation? {
        // Loads the av_enter animation resource.
        return AnimationUtils.loadAnimation(context, R.anim.av_enter)
    }

}
