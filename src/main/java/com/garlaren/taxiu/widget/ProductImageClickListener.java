/*
 * Opens a full preview of a product's logo. On a tap it wraps the single LOGO value in a
 * one-element BannerBean list and starts PictureAndVideoPreviewActivity at index 0, using the
 * context of the dialog reached through the owning ProductBinder, then reports the click to
 * analytics.
 */
package com.garlaren.taxiu.widget;

import android.view.View;

import com.garlaren.taxiu.bean.BannerBean;
import com.garlaren.taxiu.bean.ProductModelResult;
import com.garlaren.taxiu.ui.activity.PictureAndVideoPreviewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

class ProductImageClickListener implements View.OnClickListener {
    final ProductBinder owner;
    final ProductModelResult.ProductModelBean product;

    ProductImageClickListener(ProductBinder receiver, ProductModelResult.ProductModelBean product) {
        owner = receiver;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        List<BannerBean> banners = new ArrayList<BannerBean>();
        BannerBean bean = new BannerBean(product.LOGO);
        banners.add(bean);
        // owner.owner is the ProductModelDialog held by the binder, and index 0 selects the only
        // entry in the list.
        PictureAndVideoPreviewActivity.PreviewLauncher.start(owner.owner.getContext(), banners, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
