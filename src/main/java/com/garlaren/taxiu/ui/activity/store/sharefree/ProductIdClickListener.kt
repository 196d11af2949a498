/*
 * Click handler that passes the captured bean's PRODUCT_ID to the detail activity's
 * forwardToPresenter; the clicked view is ignored.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean

class ProductIdClickListener(private val activity: ShareFreeDetailActivity,
                             private val bean: ShareFreeDetailMineBean) : View.OnClickListener {


    override fun onClick(v: View?) {
        activity.forwardToPresenter(bean.PRODUCT_ID)

    }
}
