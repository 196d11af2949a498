/*
 * The number pad of the pay-password screens: twelve keys (1-9, an empty key, 0 and delete) in a
 * grid (KeyboardAdapter) under a row that hides the pad (ll_back, KeyboardClearClickListener).
 */
package com.garlaren.taxiu.widget.Password;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.garlaren.taxiu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyboardView extends LinearLayout {

    /**
     * The list holds twelve entries, which the 3-column grid lays out as 4 rows. The entries at
     * index 9 and 11 are empty strings, and getDatas returns this same list object.
     */
    private final List<String> datas = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""));
    private KeyboardAdapter adapter;
    private LinearLayout llBack;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so ll_back and rv_keyboard are children and can
        // be found just below.
        LayoutInflater.from(context).inflate(R.layout.layout_keyboard, this);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(new KeyboardClearClickListener(this));
        RecyclerView keys = (RecyclerView) findViewById(R.id.rv_keyboard);
        keys.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new KeyboardAdapter(context, datas);
        keys.setAdapter(adapter);
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.KeyboardClickListener listener) {
        // The adapter is created in the constructor, so a listener can be set at any time after
        // construction.
        adapter.setOnKeyboardClickListener(listener);
    }

    public List<String> getDatas() {
        return datas;
    }

    public LinearLayout getLlBack() {
        return llBack;
    }

    /** Hides the pad. */
    public void clear() {
        // GONE frees the pad's layout space; no other state is reset.
        setVisibility(GONE);
    }
}
