/*
 * Timer task whose every run hands a new ProductCountdownCallback, holding this task's activity
 * and bean, to ThreadUtils.post.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import java.util.TimerTask

class ProductCountdownTask(val activity: ShareFreeProductDetailActivity, val bean: ShareFreeProductDetailBean)
    : TimerTask() {
    override fun run() {
        ThreadUtils.post(ProductCountdownCallback(this))
    }
}
