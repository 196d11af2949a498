/*
 * Click handler that asks the detail activity to show its share dialog for the
 * ShareFreeDetailMineBean captured at construction.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean

class MineBeanClickListener(private val activity: ShareFreeDetailActivity,
                            private val bean: ShareFreeDetailMineBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showShareDialog2(bean)
    }

}
