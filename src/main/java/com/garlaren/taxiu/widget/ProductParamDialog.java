/*
 * Bottom sheet that lists product parameters in a RecyclerView, placed at the bottom of the screen
 * at full width and wrap-content height. The adapter is created once with the params list and a
 * ProductParamCallback for this dialog. setParams refills that same list and notifies the adapter,
 * so one dialog can show new data again and again.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.ProductParamAdapter;
import com.garlaren.taxiu.bean.ProductParamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品参数展示dialog
 */

public class ProductParamDialog extends BottomSheetDialog {

    private View contentView; //dialog的布局试图
    private List<ProductParamBean> params;
    private ProductParamAdapter adapter;

    public ProductParamDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialogStyle);
        initView(context);

    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_product_param,null);
        setContentView(contentView);
        // The list is created before the adapter so the adapter receives this instance, and
        // setParams keeps this instance instead of assigning a new one.
        params=new ArrayList<>();
        RecyclerView rv = contentView.findViewById(R.id.param_recycler_view);
        // The callback gets this dialog.
        adapter = new ProductParamAdapter(context, params,new ProductParamCallback(this));
        rv.setAdapter(adapter);
        getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Clears and refills params in place, then calls a full notifyDataSetChanged; a null list
     * throws from addAll after params has already been cleared.
     */
    public void setParams(List<ProductParamBean> list){
        params.clear();
        params.addAll(list);
        adapter.notifyDataSetChanged();
    }


}
