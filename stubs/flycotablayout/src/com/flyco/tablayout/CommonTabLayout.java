/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served as a support-library build): a row of
 * equally wide text tabs built from CustomTabEntity data, not tied to a pager. Tapping a tab selects it
 * and tells the listener (onTabSelect / b(position)); tapping the selected tab reports a reselect
 * (onTabReselect / a(position)). Taps are ignored while the view is disabled.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.b_2;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width TextView tabs. Their colour, bold typeface and top icon follow currentTab,
 * a fixed-size underline is drawn under the selected tab, and taps go through onTabClicked to
 * whichever listener was registered last. Unlike FlycoTabLayout, it reads none of its custom XML
 * attributes, so the colours and sizes are fixed.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<CustomTabEntity>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private OnTabSelectListener selectListener;
    private b_2 obfuscatedListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Null or empty data just leaves the row with no tabs here, whereas FlycoTabLayout's
     * setTabData throws IllegalStateException for either.
     */
    public void setTabData(ArrayList<? extends CustomTabEntity> data) {
        tabs.clear();
        removeAllViews();
        if (data != null) {
            tabs.addAll(data);
        }
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            String title = tabs.get(i).getTabTitle();
            tv.setText(title == null ? "" : title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        obfuscatedListener = null;
    }

    /** The same registration for the listener under its obfuscated name. */
    public void setOnTabSelectListener(b_2 listener) {
        obfuscatedListener = listener;
        selectListener = null;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    private void onTabClicked(int position) {
        if (!isEnabled()) {
            return;
        }
        if (position == currentTab) {
            if (selectListener != null) {
                selectListener.onTabReselect(position);
            }
            if (obfuscatedListener != null) {
                obfuscatedListener.a(position);
            }
            return;
        }
        setCurrentTab(position);
        if (selectListener != null) {
            selectListener.onTabSelect(position);
        }
        if (obfuscatedListener != null) {
            obfuscatedListener.b(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tv.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setSelected(selected);
            CustomTabEntity entity = tabs.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        if (tab.getWidth() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float half = Math.min(tab.getWidth(), 24 * density) / 2f;
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(cx - half, bottom - 2 * density, cx + half, bottom, indicatorPaint);
    }
}
