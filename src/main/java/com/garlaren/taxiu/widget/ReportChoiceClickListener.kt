/*
 * Passes this option's report type to the layout, which refreshes which choice is checked.
 */
package com.garlaren.taxiu.widget

import android.view.View

//  选择投诉类型
 internal class ReportChoiceClickListener(
     private val layout: ChooseReportLayout,
     private val type: Int
 ) : View.OnClickListener {
     override fun onClick(v: View?) {
         layout.setChecked(type)
     }
 }
