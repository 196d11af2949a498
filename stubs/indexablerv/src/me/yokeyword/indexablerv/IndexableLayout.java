/*
 * Stand-in for indexablerv's IndexableLayout (not served): a RecyclerView that shows the adapter's items
 * grouped by the initial letter of getFieldIndexBy() (A-Z, Chinese characters by the pinyin initial of
 * the common GB2312 characters, anything else under "#"), each group led by a title row, plus a letter
 * bar on the right that jumps to a group. b() (obfuscated name) turns on a large letter bubble over
 * the list while the bar is touched.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    private static final String OTHER = "#";
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    /** First GB2312 code of each pinyin initial (level-1 characters, which are ordered by pinyin). */
    private static final int[] GB_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'W', 'X', 'Y', 'Z'};

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView centreOverlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<Object> rows = new ArrayList<Object>();
    private final Map<String, Integer> titlePositions = new LinkedHashMap<String, Integer>();
    private IndexableAdapter<?> adapter;
    private boolean centreOverlayEnabled;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexBarTouch(event);
            }
        });
        addView(indexBar, new LayoutParams(dp(20), LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        centreOverlay = new TextView(context);
        centreOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        centreOverlay.setTextColor(Color.WHITE);
        centreOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0x99000000);
        bubble.setCornerRadius(dp(8));
        centreOverlay.setBackground(bubble);
        centreOverlay.setVisibility(View.GONE);
        addView(centreOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    /** The list's layout manager; with a grid, title rows take the whole width. */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rowAdapter.getItemViewType(position) == TYPE_TITLE ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    /** Shows the touched letter in a bubble over the list (obfuscated name of the centre overlay option). */
    public void b() {
        centreOverlayEnabled = true;
    }

    /** Regroups the adapter's items and refreshes the rows and the letter bar. */
    void rebuild() {
        rows.clear();
        titlePositions.clear();
        List<? extends IndexableEntity> items = adapter == null ? null : adapter.getItems();
        if (items != null) {
            TreeMap<String, List<IndexableEntity>> groups = new TreeMap<String, List<IndexableEntity>>(
                    new java.util.Comparator<String>() {
                        @Override
                        public int compare(String a, String b) {
                            if (a.equals(b)) {
                                return 0;
                            }
                            if (OTHER.equals(a)) {
                                return 1;
                            }
                            if (OTHER.equals(b)) {
                                return -1;
                            }
                            return a.compareTo(b);
                        }
                    });
            for (IndexableEntity item : items) {
                if (item == null) {
                    continue;
                }
                // Each entity only supplies its index text here, and setFieldPinyinIndexBy is
                // never called in this stub, unlike indexablerv, which stores the converted pinyin
                // back on each entity while it groups them.
                String letter = initialOf(item.getFieldIndexBy());
                List<IndexableEntity> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<IndexableEntity>();
                    groups.put(letter, group);
                }
                group.add(item);
            }
            for (Map.Entry<String, List<IndexableEntity>> group : groups.entrySet()) {
                titlePositions.put(group.getKey(), rows.size());
                rows.add(group.getKey());
                rows.addAll(group.getValue());
            }
        }
        rebuildIndexBar();
        rowAdapter.notifyDataSetChanged();
    }

    private void rebuildIndexBar() {
        indexBar.removeAllViews();
        for (String letter : titlePositions.keySet()) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(0xFF666666);
            tv.setGravity(Gravity.CENTER);
            indexBar.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        indexBar.setVisibility(titlePositions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            centreOverlay.setVisibility(View.GONE);
            return true;
        }
        int count = indexBar.getChildCount();
        if (count == 0) {
            return false;
        }
        View first = indexBar.getChildAt(0);
        View last = indexBar.getChildAt(count - 1);
        float span = Math.max(1, last.getBottom() - first.getTop());
        int index = (int) ((event.getY() - first.getTop()) / span * count);
        index = Math.max(0, Math.min(count - 1, index));
        String letter = ((TextView) indexBar.getChildAt(index)).getText().toString();
        Integer position = titlePositions.get(letter);
        if (position != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        if (centreOverlayEnabled) {
            centreOverlay.setText(letter);
            centreOverlay.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /** The group letter of an index text. */
    static String initialOf(String text) {
        if (text == null) {
            return OTHER;
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return OTHER;
        }
        char c = trimmed.charAt(0);
        if (c >= 'a' && c <= 'z') {
            return String.valueOf((char) (c - 'a' + 'A'));
        }
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        if (c >= 0x4E00 && c <= 0x9FA5) {
            try {
                byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
                if (bytes.length == 2) {
                    int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
                    for (int i = 0; i < GB_LETTERS.length; i++) {
                        if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                            return String.valueOf(GB_LETTERS[i]);
                        }
                    }
                }
            } catch (RuntimeException unsupported) {
                return OTHER;
            }
        }
        return OTHER;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private static <T extends IndexableEntity> void bindContent(IndexableAdapter<T> adapter,
                                                                RecyclerView.ViewHolder holder, Object item) {
        adapter.onBindContentViewHolder(holder, (T) item);
    }

    /** The rows: a String is a title row, anything else an item of the adapter. */
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE
                    ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
            } else {
                bindContent(adapter, holder, row);
            }
        }
    }
}
