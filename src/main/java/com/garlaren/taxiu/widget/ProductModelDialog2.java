/*
 * Bottom-sheet dialog that lists a product's models and wires the views that act on the user's
 * choice. The constructor inflates the content once and sizes the window to full width at the
 * bottom of the screen. showModel then fills one model row and installs the checked-change,
 * quantity-change and button listeners, which all share the same result and views. Each call
 * appends another row to the model container, so repeated calls stack rows.
 */
package com.garlaren.taxiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.ProductModelResult;
import com.garlaren.taxiu.utils.PriceFormatter;

public class ProductModelDialog2 extends Dialog {
    private View contentView;

    public ProductModelDialog2(@NonNull Context context) {
        super(context, R.style.FullScreenDialogStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window attributes below set the size instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_product_model, null);
        setContentView(contentView);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the screen width and is
        // only as tall as its content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * @param operationType 0 adds to the cart, 1 and 3 confirm the order with the cart flag, any other value confirms it with the source
     */
    public void showModel(int operationType, String imageUrl, boolean fromCart, ProductModelResult result, int source) {
        LinearLayout linearLayout = (LinearLayout) this.contentView.findViewById(R.id.ll_product_model);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_product_model, null);
        ((TextView) viewGroup.findViewById(R.id.tv_model_name)).setText(result.modelName);
        ProductModelView productModelView = (ProductModelView) viewGroup.findViewById(R.id.product_model_view);
        ImageView iconImg = (ImageView) this.contentView.findViewById(R.id.iv_img);
        CartOperationView operationView = (CartOperationView) this.contentView.findViewById(R.id.operation_view);
        TextView priceTv = (TextView) this.contentView.findViewById(R.id.tv_price);

        TextView tvDoubleTwelvePriceToday = (TextView) this.contentView.findViewById(R.id.tv_double_twelve_price_today);
        LinearLayout layoutDoubleTwelve = (LinearLayout) this.contentView.findViewById(R.id.layout_dialog_double_twelve);
        ImageView ivDoubleTwelveSmall = (ImageView) this.contentView.findViewById(R.id.goods_twelve_small_img);
        TextView tvDoubleTwelvePrice = (TextView) this.contentView.findViewById(R.id.tv_double_twelve_price);
        ImageView ivDoubleTwelveBig = (ImageView) this.contentView.findViewById(R.id.im_double_twelve_big);

        productModelView.setOnCheckedChangeListener(new ModelCheckedListener(this, iconImg, result, ivDoubleTwelveBig, layoutDoubleTwelve, ivDoubleTwelveSmall, tvDoubleTwelvePrice, tvDoubleTwelvePriceToday, operationType, priceTv, operationView));
        // The negated condition reads: only for type 3 with at least one model is a price shown
        // before anything is checked. Example: type 3 with models A and B shows A's formatted
        // price.
        if (!(result.data == null || result.data.isEmpty() || operationType != 3)) {
            priceTv.setText("￥" + PriceFormatter.formatPrice(result.data.get(0).PRICE));
        }
        // A null data list adds no models and leaves the model view empty.
        for (int i = 0; result.data != null && i < result.data.size(); i++) {
            productModelView.addModel(result.data.get(i));
        }
        linearLayout.addView(viewGroup);
        operationView.setOnCartNumChangeListener(new CartNumChangeListener(this, productModelView, result, operationView, operationType));
        // The button belongs to the dialog content, not to the row, so each call gives it a new
        // listener that replaces the earlier one.
        this.contentView.findViewById(R.id.addCartButton).setOnClickListener(new ProductModelClickListener(this, productModelView, result, operationType, operationView, fromCart, source));
    }
}
