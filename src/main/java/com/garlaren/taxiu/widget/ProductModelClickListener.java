/*
 * Handles the action button of the product model sheet. It looks up the model the user checked
 * and, depending on operationType, either adds that model to the cart through the API or opens
 * order confirmation. ProductModelDialog2.showModel supplies the dialog, model view, result and
 * quantity view, and the quantity is read from the operation view at click time. Every return path
 * records the click for analytics.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.bean.ProductModelResult;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.platform.global.GlobalApplication;
import com.garlaren.taxiu.ui.activity.trade.ConfirmOrderActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ProductModelClickListener implements View.OnClickListener {
    final ProductModelDialog2 dialog;
    final ProductModelView modelView;
    final ProductModelResult result;
    final int operationType;
    final CartOperationView operationView;
    final boolean fromCart;
    final int source;

    ProductModelClickListener(ProductModelDialog2 productModelDialog, ProductModelView productModelView, ProductModelResult productModelResult, int operationType, CartOperationView cartOperationView, boolean fromCart, int source) {
        this.dialog = productModelDialog;
        this.modelView = productModelView;
        this.result = productModelResult;
        this.operationType = operationType;
        this.operationView = cartOperationView;
        this.fromCart = fromCart;
        this.source = source;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int checkedPos = this.modelView.getCheckedPos();
        // A negative position means no model is checked, so a toast prompts the user and no
        // request is sent.
        if (checkedPos < 0) {
            ToastHelper.getInstance().show(GlobalApplication.Companion.getContext(), "请选择商品规格");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null list, or a checked index past the list's end, skips every action and falls
        // through to tracking only.
        if (this.result.data != null && checkedPos < this.result.data.size()) {
            ProductModelResult.ProductModelBean productModelBean = this.result.data.get(checkedPos);
            if (this.operationType == 0) {
                // Type 0 adds the model to the cart for the logged-in user, with the threads set
                // by applySchedulers. This branch does not dismiss the dialog itself.
                ApiClient.getService().addToCart(AppSettings.getLoginUserId(), productModelBean.PRODUCT_ID, productModelBean.FORM_ID, this.operationView.getNum()).compose(SchedulerTransformers.applySchedulers()).subscribe(new AddCartObserver(this, this.dialog.getContext(), true));
            } else if (this.operationType == 1 || this.operationType == 3) {
                ConfirmOrderActivity.companion.start(dialog.getContext(), productModelBean.PRODUCT_ID, productModelBean.FORM_ID, this.operationView.getNum(), fromCart, ConfirmOrderActivity.companion.getDefaultType());

                this.dialog.dismiss();
            } else {
                // Any other type, such as 2, opens confirmation with the source value and the
                // source type instead of the cart flag.
                ConfirmOrderActivity.companion.startWithSource(this.dialog.getContext(), this.source, productModelBean.PRODUCT_ID, productModelBean.FORM_ID, this.operationView.getNum(),ConfirmOrderActivity.companion.getSourceType());
                this.dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
