/*
 * Wraps a ProductParamDialog as a Kotlin Function1 over ProductParamBean, so Kotlin code can pass
 * it as a lambda; invoke uses neither the bean nor the dialog.
 */
package com.garlaren.taxiu.widget;

import com.garlaren.taxiu.bean.ProductParamBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class ProductParamCallback implements Function1<ProductParamBean, Unit> {
    final ProductParamDialog dialog;

    ProductParamCallback(ProductParamDialog productParamDialog) {
        this.dialog = productParamDialog;
    }


    @Override
    public Unit invoke(ProductParamBean productParamBean) {
        return null;
    }
}
