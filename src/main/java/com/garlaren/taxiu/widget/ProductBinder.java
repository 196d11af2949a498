/*
 * Fills a ProductModelDialog's views once a product model is loaded. The product LOGO goes into
 * the image view through ImageLoader, CURRENT_PRICE is shown as text, and the logo becomes
 * tappable to open a full preview through ProductImageClickListener.
 */
package com.garlaren.taxiu.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.taxiu.bean.ProductModelResult;
import com.garlaren.taxiu.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

class ProductBinder implements ProductModelView.ProductModelCallback {
    final ProductModelDialog owner;
    final ImageView logoView;
    final TextView priceView;

    ProductBinder(ProductModelDialog owner, ImageView logoView, TextView priceView) {
        this.owner = owner;
        this.logoView = logoView;
        this.priceView = priceView;
    }

    @Override
    public void onProductSelected(@NotNull ProductModelResult.ProductModelBean product) {
        ImageLoader.loadImageOrUrl(owner.getContext(), product.LOGO, logoView);
        // Appending "" turns the price into text, for example 12.5 becomes "12.5". If the field
        // were an int, passing it straight to setText would be read as a resource id.
        String price = product.CURRENT_PRICE + "";
        priceView.setText(price);
        // This replaces any earlier listener, so the preview always shows the most recently loaded
        // product.
        logoView.setOnClickListener(new ProductImageClickListener(this, product));
    }
}
