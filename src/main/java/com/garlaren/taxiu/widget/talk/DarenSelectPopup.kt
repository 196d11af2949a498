/*
 * A popup that lets the user pick, from a server-supplied list, the daren users to invite, shown
 * as grids of six per page in a ViewPager with dot indicators. Loading goes through loadDarenList,
 * whose DarenListSubscriber fills darenList, preselects every user into chooseDataMap and builds
 * the pages once; later loads only refresh the existing adapters. chooseDataMap, keyed by user id,
 * is the selection state shared with DarenGridClickListener, and updateChooseState must follow
 * every change to it. Submit and skip both hand the selection, serialized by Utils.mapToString, to
 * the DarenSelectListener.
 */
package com.garlaren.taxiu.widget.talk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.DarenViewPagerAdapter
import com.garlaren.taxiu.adapter.TalkDarenGridAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.TalkDarenBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.utils.Utils
import com.garlaren.taxiu.widget.ProgressLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import razerdp.basepopup.BasePopupWindow

class DarenSelectPopup : BasePopupWindow, View.OnClickListener {
    private var activity:Activity? = null
    var progressLayout:ProgressLayout? = null
    var viewPager:ViewPager? = null
    var darenList:List<TalkDarenBean>? = null
    var gridAdapters:ArrayList<TalkDarenGridAdapter>? =null
    private val gridViews = ArrayList<View>()
    private var indicatorViews:ArrayList<ImageView>? = null
    private var resultListener: DarenSelectListener? = null
    private var chooseAllView :TextView? = null

    interface DarenSelectListener {
        fun onSubmit(isInvited:Boolean,chooseList:String)
    }

    /**
     * Selected users keyed by USER_ID, with the id as a string for the value. A user cannot appear
     * twice, because toggling removes a key that is already present.
     */
    val chooseDataMap= HashMap<Int,String>()
    var chooseNumberView:TextView? = null
    /**
     * Whether the select-all toggle is on. updateChooseState recomputes it from the map size, and
     * the select-all click flips it.
     */
    private var allChosen = true
    private var pointsLayout:LinearLayout? = null
    private var screenWidth = 0

    /**
     * The context must be an Activity, since it is cast to read the screen size and kept for
     * inflating pages. The content width becomes the screen width minus 80dp, and the first load
     * starts right away.
     */
    constructor(context:Context?,
        setResultData: DarenSelectListener) : super(context) {
        screenWidth = DensityUtils.getScreenSize(context as Activity)[0]
        activity = context
        resultListener = setResultData
        val contentLayout = findViewById(R.id.rl_content) as RelativeLayout
        progressLayout = findViewById(R.id.progress_layout) as ProgressLayout
        viewPager = findViewById(R.id.viewPager) as ViewPager
        chooseAllView = findViewById(R.id.cek_choose_all) as TextView
        chooseNumberView = findViewById(R.id.tv_choose_number) as TextView
        pointsLayout = findViewById(R.id.points) as LinearLayout
        progressLayout!!.setLoadingViewRes(R.layout.layout_progress_tran)
        contentLayout.layoutParams.width = screenWidth-DensityUtils.dp2px(context,80f)
        chooseAllView!!.setOnClickListener(this)
        findViewById(R.id.btn_change_data).setOnClickListener(this)
        findViewById(R.id.btn_daren_submit).setOnClickListener(this)
        findViewById(R.id.btn_skip).setOnClickListener(this)

        loadDarenList()
    }

    /**
     * Shows the loading view and requests the list for the current user. The result arrives
     * asynchronously in DarenListSubscriber, which shows either the content or a retry error.
     */
    fun loadDarenList() {
        progressLayout!!.showLoading()
        ApiClient.getService()
            .getDaRenList(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(DarenListSubscriber(this))
    }

    /**
     * The selection counts as full when the map holds at least as many entries as darenList. For
     * example, 5 of 6 chosen shows the unchecked icon and 6 of 6 shows the pressed one. darenList
     * must already be set.
     */
    fun updateChooseState(){
        allChosen = chooseDataMap.size>=darenList!!.size
        chooseAllView!!.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(
                        if(chooseDataMap.size<darenList!!.size){
                            R.mipmap.shoppingcar_icon_checked_unchecked
                        }else{
                            R.mipmap.shoppingcar_icon_checked_pressed
                        }
                ),null,null,null)
        chooseNumberView!!.text = chooseDataMap.size.toString()
    }
    /**
     * Replaces the selection with every user in the list, so a fresh load starts with everyone
     * chosen. A null list leaves the selection empty.
     */
    fun fillChooseMap(list:List<TalkDarenBean>?){
        if(chooseDataMap.size>0){
            chooseDataMap.clear()
        }
        if(list!=null){
            for(item in list){
                chooseDataMap.put(item.getUSER_ID(),item.getUSER_ID().toString())
            }
        }
        updateChooseState()
    }
    /**
     * Sets each bean's chosen flag to match and pushes the list back into every page adapter so
     * the grids redraw. The caller changes the map itself.
     */
    private fun applyChooseAll(chose:Boolean){
        val len = darenList!!.size
        for(index in 0 until len){
            darenList!![index].setChoose(chose)
        }
        gridAdapters?.let {
            for(adapter in gridAdapters!!){
                adapter.setData(darenList)
            }
        }
    }

    fun buildGridPages(list:List<TalkDarenBean>) {
        gridAdapters = ArrayList<TalkDarenGridAdapter>()
        val total = list.size
        val size = 6 // 默认最多显示size个选项
        // For example, 13 users give ceil(13 / 6.0) = 3 pages.
        val pageCount = Math.ceil(total*1.0 / size).toInt() // 分页
        val itemHeight = Math.ceil(m() * 1.0 / size).toInt()
        for (index in 0 until pageCount) {
            val gridView = (activity?.layoutInflater as LayoutInflater).inflate(R.layout.pop_daren_grid_view, viewPager, false) as GridView
            gridView.setSelector(ColorDrawable(Color.TRANSPARENT))
            gridView.columnWidth = itemHeight
            gridView.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            // Every page adapter receives the full list together with its own page index.
            val adapter = TalkDarenGridAdapter(activity, list, index)
            gridAdapters?.add(adapter)
            gridView.adapter = adapter
            gridViews.add(gridView)
            adapter.OnGridClickListener(
                    DarenGridClickListener(this)
            )
        }
        viewPager!!.adapter = DarenViewPagerAdapter(gridViews)
        // 把小圆点放进去
        indicatorViews = ArrayList<ImageView>()
        for (index in 0 until pageCount) {
            val imageView =
                    ImageView(activity)
            imageView.layoutParams = ViewGroup.LayoutParams(10, 10)
            if (index == 0) {
                imageView.setBackgroundResource(R.mipmap.pet_p_ps_point_deep)
            } else {
                imageView.setBackgroundResource(R.mipmap.pet_p_ps_point_light)
            }
            indicatorViews!!.add(imageView)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            lp.leftMargin = 15
            lp.rightMargin = 15
            pointsLayout!!.addView(imageView, lp)
        }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewPager!!.currentItem = 0
    }

    /**
     * Only the dot at the selected page is dark; all others are set light.
     */
    private fun updateIndicator(i: Int) {
        for (index in indicatorViews!!.indices) {
            if (index == i) {
                indicatorViews!![index].setBackgroundResource(R.mipmap.pet_p_ps_point_deep)
            } else {
                indicatorViews!![index].setBackgroundResource(R.mipmap.pet_p_ps_point_light)
            }
        }
    }

    override fun f(): View {
        return createPopupById(R.layout.pup_talk_daren_item)
    }

    override fun b(): View? {
        return null
    }
    override fun p(): Animation? {
        return null
    }
    override fun h(): View {
        return findViewById(R.id.iv_close)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btn_change_data->{
                loadDarenList()
            }
            // Toggles between an empty selection and all users, then syncs the beans' flags and
            // the header state.
            R.id.cek_choose_all->{
                if(allChosen){
                    chooseDataMap.clear()
                    allChosen = false
                }else{
                    fillChooseMap(darenList)
                    allChosen = true
                }
                applyChooseAll(allChosen)
                updateChooseState()
            }
            R.id.btn_daren_submit->{
                // Submitting needs at least one chosen user. An empty selection only shows a
                // toast, and the click is tracked before the early return because the trailing
                // tracking call is skipped.
                if(chooseDataMap.size==0){
                    Toast.makeText(context, "请邀请达人哦~", Toast.LENGTH_LONG).show()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val jsonData =Utils.mapToString(chooseDataMap)
                resultListener!!.onSubmit(true,jsonData)
                g()
            }
            // Skip still passes the current selection, but with the invited flag set to false.
            R.id.btn_skip->{ //跳过
                val jsonData =Utils.mapToString(chooseDataMap)
                resultListener!!.onSubmit(false,jsonData)
                g()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
