/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served as a support-library build): a scrollable
 * strip of text tabs bound to a ViewPager, with an underline under the selected tab and an optional red
 * dot per tab. Besides the plain names it keeps the obfuscated ones the app calls:
 * a(ViewPager, String[]) = setViewPager, b(position) = show the dot, a(position) = hide the dot,
 * a(position, leftDp, bottomDp) = move the dot.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A HorizontalScrollView holding one TabView per title. The pager's onPageSelected and tab taps
 * both end in updateSelection, which recolours the titles, scrolls the chosen tab toward the
 * centre and lets onDraw redraw the underline. Unlike FlycoTabLayout, it reads no custom XML
 * attributes and offers no tab-select listener.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Binds the strip to the pager, taking the titles from the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // A null pager or adapter gives an unbound strip with no tabs here, where FlycoTabLayout
        // throws IllegalStateException.
        PagerAdapter adapter = vp == null ? null : vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    /** Binds the strip to the pager with one tab per title. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        tabsContainer.removeAllViews();
        // Null titles give no tabs, and the title count is not checked against the adapter's page
        // count. FlycoTabLayout throws for an empty array or a length that differs from the page
        // count.
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                tabsContainer.addView(new TabView(getContext(), titles[i], i),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateSelection();
    }

    /** Obfuscated name of setViewPager(ViewPager, String[]). */
    public void a(ViewPager vp, String[] titles) {
        setViewPager(vp, titles);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateSelection();
    }

    /** Shows the red dot on a tab (obfuscated name). */
    public void b(int position) {
        TabView tab = tabAt(position);
        if (tab != null) {
            tab.dot.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the red dot on a tab (obfuscated name). */
    public void a(int position) {
        TabView tab = tabAt(position);
        if (tab != null) {
            tab.dot.setVisibility(View.GONE);
        }
    }

    /**
     * Places a tab's red dot (obfuscated name): leftDp = how far right of the title's centre the dot
     * starts, bottomDp = how far below the title's top edge the dot's bottom edge lies.
     */
    public void a(int position, int leftDp, int bottomDp) {
        TabView tab = tabAt(position);
        if (tab != null) {
            tab.dotLeftPx = dp(leftDp);
            tab.dotBottomPx = dp(bottomDp);
            tab.requestLayout();
        }
    }

    private TabView tabAt(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TabView) tabsContainer.getChildAt(position);
    }

    private void onTabClicked(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else {
            setCurrentTab(position);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TabView tab = (TabView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setSelected(selected);
        }
        final TabView selected = tabAt(currentTab);
        if (selected != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    int target = selected.getLeft() - (getWidth() - selected.getWidth()) / 2;
                    smoothScrollTo(Math.max(0, target), 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TabView tab = tabAt(currentTab);
        if (tab == null || tab.getWidth() == 0) {
            return;
        }
        float lineWidth = Math.max(tab.title.getWidth(), dp(12));
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(cx - lineWidth / 2f, bottom - dp(2), cx + lineWidth / 2f, bottom, indicatorPaint);
    }

    /**
     * Empty here, so the underline jumps to the new tab when onPageSelected arrives instead of
     * following the swipe as it does in FlycoTabLayout.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** One tab: a centred title and a small red dot laid out next to it. */
    private final class TabView extends FrameLayout implements View.OnClickListener {
        final TextView title;
        final View dot;
        final int position;
        Integer dotLeftPx;
        Integer dotBottomPx;

        TabView(Context context, String text, int position) {
            super(context);
            this.position = position;
            setClipChildren(false);
            int pad = dp(12);
            setPadding(pad, 0, pad, 0);
            title = new TextView(context);
            title.setText(text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.RED);
            dot.setBackground(circle);
            dot.setVisibility(View.GONE);
            int size = dp(6);
            addView(dot, new LayoutParams(size, size, Gravity.CENTER));
            setOnClickListener(this);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int size = dot.getMeasuredWidth();
            int x = dotLeftPx != null
                    ? title.getLeft() + title.getWidth() / 2 + dotLeftPx
                    : title.getRight() + dp(2);
            int dotBottom = dotBottomPx != null ? title.getTop() + dotBottomPx : title.getTop() + size;
            dot.layout(x, dotBottom - size, x + size, dotBottom);
        }

        @Override
        public void onClick(View v) {
            onTabClicked(position);
        }
    }
}
