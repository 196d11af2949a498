/*
 * Same behaviour as ProductIdClickListener: a click passes the captured bean's PRODUCT_ID to
 * forwardToPresenter on the detail activity.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.view.View
import com.garlaren.taxiu.bean.ShareFreeDetailMineBean

class ProductIdSecondClickListener(private val activity: ShareFreeDetailActivity,
                             private val bean: ShareFreeDetailMineBean) : View.OnClickListener {


    override fun onClick(v: View?) {
        activity.forwardToPresenter(bean.PRODUCT_ID)
    }
}
