/*
 * Single-choice toggle for filter labels: clicking the selected label clears the selection and
 * reports null, and clicking another label moves the selection to it and reports its ScreenInfo.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.bean.ProductExpertScreenBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ScreenLabelClickListener(private val screenLabelView: ScreenLableView, private val position: Int, private val screenInfo: ProductExpertScreenBean.ScreenInfo) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // selectedIndex of -1 means that nothing is selected; for example, with label 2 selected,
        // clicking label 2 sets -1, while clicking label 4 deselects 2 and then selects 4.
        if (screenLabelView.selectedIndex == position) {
            //选中了自己 ，点击后取消选中，重置选中索引，回调空
            ScreenLableView.setLabelSelected(screenLabelView, screenLabelView.selectedIndex, false)
            screenLabelView.selectedIndex = -1
            screenLabelView.selectListener?.invoke(null)
        } else {
            // 点击了其他标签
            // 取消上一个选择
            ScreenLableView.setLabelSelected(screenLabelView, screenLabelView.selectedIndex, false)
            // 重设选择索引
            screenLabelView.selectedIndex = position
            // 设置自己为选中状态
            ScreenLableView.setLabelSelected(screenLabelView, screenLabelView.selectedIndex, true)
            screenLabelView.selectListener?.invoke(screenInfo)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
