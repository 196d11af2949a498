/*
 * Shows text cut to a set number of lines with an ellipsis and an expand hint, or shows the full
 * text with a shrink hint, and switches between the two on toggle. setText stores the raw text in
 * mOrigText. It then renders through getNewTextByConfig, which lays the text out with a
 * DynamicLayout at the content width and builds the decorated result for mCurrState. toggle flips
 * the state, notifies the ExpandListener and renders again from mOrigText. The width comes from
 * the current layout, the measured width or mFutureTextViewWidth, and a global layout listener
 * renders again once a real width is known.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyExpandableTextView extends TextView implements View.OnClickListener {

    private static final String CLASS_NAME_LISTENER_INFO = "android.view.View$ListenerInfo";
    private static final String CLASS_NAME_VIEW = "android.view.View";

    private static final String ELLIPSIS_HINT = "..";
    private static final String GAP_TO_EXPAND_HINT = " ";
    private static final String GAP_TO_SHRINK_HINT = " ";

    private static final boolean SHOW_TO_EXPAND_HINT = true;
    private static final boolean SHOW_TO_SHRINK_HINT = true;

    /**
     * Default number of lines kept while shrunk; an XML attribute can replace it through
     * readAttributes.
     */
    private static final int MAX_LINES_ON_SHRINK = 2;

    /**
     * constant value for expandable enabled state
     */
    public static final int STATE_EXPAND = 1;
    /**
     * constant value for expandable disabled state
     */
    public static final int STATE_SHRINK = 0;

    private static final int TO_EXPAND_HINT_COLOR = 0xFF3498DB;
    //按住 全文 字体背景 颜色
    private static final int TO_EXPAND_HINT_COLOR_BG_PRESSED = 0x55999999;

    private static final int TO_SHRINK_HINT_COLOR = 0xFFE74C3C;
    //按住 收起 字体背景 颜色
    private static final int TO_SHRINK_HINT_COLOR_BG_PRESSED = 0x55999999;

    /**
     * Hint strings start null; readAttributes may set them from XML, and initHints fills any that
     * are still empty with defaults.
     */
    private String mEllipsisHint;
    private String mToExpandHint;
    private String mToShrinkHint;

    private ExpandListener mOnExpandListener;

    /**
     * Undecorated text from the last setText; every render starts from it, never from the text
     * currently shown.
     */
    private CharSequence mOrigText;

    private String mGapToExpandHint = " ";      // Gap between origText and mToExpandHint
    private String mGapToShrinkHint = " ";      // Gap between origText and mToShrinkHint

    private boolean mShowToExpandHint = SHOW_TO_EXPAND_HINT;
    private boolean mShowToShrinkHint = SHOW_TO_SHRINK_HINT;

    private int mMaxLinesOnShrink = MAX_LINES_ON_SHRINK;

    private int mToExpandHintColor = TO_EXPAND_HINT_COLOR;

    private int mToShrinkHintColor = TO_SHRINK_HINT_COLOR;

    private int mToExpandHintColorBgPressed = TO_EXPAND_HINT_COLOR_BG_PRESSED;

    private int mToShrinkHintColorBgPressed = TO_SHRINK_HINT_COLOR_BG_PRESSED;

    private int mCurrState = STATE_SHRINK;  // 0: shrink 1: expand

    /**
     * Buffer type from the last setText, reused on every render so toggling keeps it.
     */
    BufferType mBufferType = BufferType.NORMAL;

    private TextPaint mTextPaint;
    private Layout mLayout;
    /**
     * Line count of the last DynamicLayout; it is reset to -1 at the start of each layout pass in
     * getNewTextByConfig.
     */
    private int mTextLineCount = -1;

    /**
     * Content width, padding excluded, used for the last layout; the global layout listener
     * compares it with the current width to decide whether to render again.
     */
    private int mLayoutWidth = 0;
    /**
     * Fallback full view width, padding included, used only when neither a layout width nor a
     * measured width is available.
     */
    private int mFutureTextViewWidth = 0;

    public MyExpandableTextView(Context context) {
        super(context);
        initHints();
    }

    public MyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes runs before initHints so hints given in XML are kept and only empty ones
        // get defaults.
        readAttributes(context, attrs);
        initHints();
    }

    public MyExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initHints();
    }

    /**
     * 根据当前状态计算需要显示的文本内容：
     * 收起时把文本截留在 mMaxLinesOnShrink 行之内，并在末尾加上省略号和 mToExpandHint；
     * 展开时在全文之后加上 mToShrinkHint。
     */
    final CharSequence getNewTextByConfig() {
        // Null or empty text is returned unchanged, with no layout work.
        if (TextUtils.isEmpty(mOrigText)) {
            return mOrigText;
        }

        mLayout = getLayout();
        if (mLayout != null) {
            mLayoutWidth = mLayout.getWidth();
        }

        // With no usable layout width, it is derived from the view width minus horizontal padding:
        // width 720 with 24 px on each side gives 672.
        if (mLayoutWidth <= 0) {
            if (getWidth() == 0) {
                // When the TextView is invisible, getWidth may return 0.
                // Fall back to mFutureTextViewWidth if it is set.
                if (mFutureTextViewWidth == 0) {
                    // Without any width nothing can be measured, so the text is shown undecorated;
                    // the global layout listener renders again once a width appears.
                    return mOrigText;
                } else {
                    mLayoutWidth = mFutureTextViewWidth - getPaddingLeft() - getPaddingRight();
                }
            } else {
                mLayoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }

        mTextPaint = getPaint();
        mTextLineCount = -1;

        switch (mCurrState) {
            case STATE_SHRINK: {
                // Lays the full text out at the content width to learn where lines break; the
                // layout is kept in mLayout so getValidLayout uses it below.
                mLayout = new DynamicLayout(mOrigText, mTextPaint,
                        mLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                mTextLineCount = mLayout.getLineCount();
                // Text that already fits in the shrink line count is shown as is, with no ellipsis
                // or expand hint.
                if (mTextLineCount <= mMaxLinesOnShrink) {
                    return mOrigText;
                }

                // Layout 中，字符的indices是从前至后递增的
                // 文本折叠时的行末地点
                int validEnd = getValidLayout().getLineEnd(mMaxLinesOnShrink - 1);
                // 文本折叠时的行首地点
                int validStart = getValidLayout().getLineStart(mMaxLinesOnShrink - 1);

                // First guess by character count: step back from the line end by the length of the
                // ellipsis and, if shown, the expand hint and gap. With a 2-character ellipsis, a
                // 1-character gap, a 4-character hint and validEnd 40, end starts at 33, and the
                // pixel loops below refine it.
                int end = validEnd - hintLength(mEllipsisHint)
                        - (mShowToExpandHint ? (hintLength(mToExpandHint) + hintLength(mGapToExpandHint)) : 0);
                // If the guess falls at or before the line start, as on a short last line, start
                // from the full line end instead.
                if (end <= validStart) {
                    end = validEnd;
                }

                // Pixels left on the last kept line after the text from validStart to end; the +
                // 0.5 rounds the measured width to the nearest pixel.
                int right = getValidLayout().getWidth();
                int curLineRight = (int) (mTextPaint.measureText(mOrigText.subSequence(validStart, end).toString()) + 0.5);
                int spaceLeft1SpaceWidth = right - curLineRight;

                // The suffix that will be appended, measured as one string; its width must fit
                // into the leftover space.
                String ellipsisStr = new StringBuilder()
                        .append(nullToEmpty(mEllipsisHint))
                        .append(mShowToExpandHint ? (nullToEmpty(mToExpandHint) + nullToEmpty(mGapToExpandHint)) : "")
                        .toString();
                float ellipsisWidth = mTextPaint.measureText(ellipsisStr);

                int offset = 0;
                if (spaceLeft1SpaceWidth > ellipsisWidth) {
                    // 行末还有空余，向后多取字符直到放不下提示文字
                    int widthAfterEnd = 0;
                    // Adds characters one at a time until the next one would leave no room for the
                    // suffix, or the text runs out. With 100 px free, a 60 px suffix and 15 px per
                    // character, offsets 1 and 2 fit (75, 90) and offset 3 (105) ends the loop.
                    while (spaceLeft1SpaceWidth > widthAfterEnd + ellipsisWidth) {
                        offset++;
                        if (end + offset > mOrigText.length()) {
                            break;
                        }
                        widthAfterEnd = (int) (mTextPaint.measureText(mOrigText.subSequence(end, end + offset).toString()) + 0.5);
                    }
                    // offset - 1 keeps only the characters that fit, so in the example end moves
                    // forward by 2; after the length break it is at most mOrigText.length().
                    end += (offset - 1);
                } else {
                    // 空余不够，向前去掉字符直到放得下提示文字
                    int widthBeforeEnd = 0;
                    // Drops characters before end until the freed width plus the free space covers
                    // the suffix, stopping at validStart. With 20 px free, a 60 px suffix and 15
                    // px per character, offsets -1 and -2 give 35 and 50, and offset -3 gives 65
                    // and stops, so end moves back by 3.
                    while (widthBeforeEnd + spaceLeft1SpaceWidth < ellipsisWidth) {
                        offset--;
                        if (end + offset <= validStart) {
                            break;
                        }
                        widthBeforeEnd = (int) (mTextPaint.measureText(mOrigText.subSequence(end + offset, end).toString()) + 0.5);
                    }
                    end += offset;
                }

                CharSequence validTextContainer = mOrigText.subSequence(0, end);
                // Trailing line breaks are removed so the ellipsis follows the last visible
                // characters instead of starting a new line.
                String lastValidContent = toTrimmedString(validTextContainer);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(lastValidContent);
                spannableStringBuilder.append(mEllipsisHint);
                if (mShowToExpandHint) {
                    spannableStringBuilder.append(nullToEmpty(mGapToExpandHint) + nullToEmpty(mToExpandHint));
                }
                return spannableStringBuilder;
            }
            case STATE_EXPAND: {
                // With the shrink hint turned off, expanding just shows the full text.
                if (!mShowToShrinkHint) {
                    return mOrigText;
                }
                mLayout = new DynamicLayout(mOrigText, mTextPaint,
                        mLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                mTextLineCount = mLayout.getLineCount();
                // Text short enough to fit when shrunk gets no shrink hint, matching the shrink
                // branch, which adds nothing to such text.
                if (mTextLineCount <= mMaxLinesOnShrink) {
                    return mOrigText;
                } else {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mOrigText);
                    spannableStringBuilder.append(mGapToShrinkHint).append(mToShrinkHint);
                    return spannableStringBuilder;
                }
            }
            // Any state other than 0 or 1, for example from the XML state attribute, shows the
            // text unchanged.
            default:
                return mOrigText;
        }
    }

    /**
     * Removes only trailing \n characters, repeating until none is left, so "abc\n\n" becomes
     * "abc"; trailing spaces and \r stay.
     */
    private String toTrimmedString(CharSequence charSequence) {
        String originString = charSequence.toString();
        while (true) {
            if (originString.endsWith("\n")) {
                originString = originString.substring(0, originString.length() - 1);
            } else {
                break;
            }
        }
        return originString;
    }

    /**
     * Prefers the DynamicLayout built in getNewTextByConfig and falls back to the TextView's own
     * layout, which can be null before the first layout.
     */
    private Layout getValidLayout() {
        return mLayout != null ? mLayout : getLayout();
    }

    /**
     * Current expand state of this view
     *
     * @return {@link #STATE_EXPAND} or {@link #STATE_SHRINK}
     */
    public int getExpandState() {
        return mCurrState;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Toggles first and reports the click to Sensors analytics afterwards.
        toggle();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Toggle the state of view
     */
    public void toggle() {
        // The state changes before the listener is called, so getExpandState inside onExpanded or
        // onCollapsed already returns the new state. A state other than 0 or 1 matches neither
        // case, so there is no callback, only a new render.
        switch (mCurrState) {
            case STATE_SHRINK:
                mCurrState = STATE_EXPAND;
                if (mOnExpandListener != null) {
                    mOnExpandListener.onExpanded(this);
                }
                break;
            case STATE_EXPAND:
                mCurrState = STATE_SHRINK;
                if (mOnExpandListener != null) {
                    mOnExpandListener.onCollapsed(this);
                }
                break;
        }
        applyText(getNewTextByConfig(), mBufferType);
    }

    private void applyText(CharSequence text, BufferType type) {
        // Calls TextView.setText directly; going through the overridden setText would store the
        // decorated text as mOrigText and add the hints again on the next pass.
        super.setText(text, type);
    }

    /**
     * Register a callback to be invoked when the expand state changed.
     *
     * @see ExpandListener
     */
    public void setExpandListener(ExpandListener onExpandListener) {
        this.mOnExpandListener = onExpandListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every external setText stores the raw text and buffer type, then renders through
        // getNewTextByConfig.
        mOrigText = text;
        mBufferType = type;
        applyText(getNewTextByConfig(), mBufferType);
    }

    /**
     * 初始化
     */
    private void initHints() {
        // Only hints left empty after readAttributes get defaults: two dots for the ellipsis, and
        // string resources for the expand and shrink hints.
        if (TextUtils.isEmpty(mEllipsisHint)) {
            mEllipsisHint = ELLIPSIS_HINT;
        }

        if (TextUtils.isEmpty(mToExpandHint)) {
            mToExpandHint = getResources().getString(R.string.to_expand_hint);
        }

        if (TextUtils.isEmpty(mToShrinkHint)) {
            mToShrinkHint = getResources().getString(R.string.to_shrink_hint);
        }

        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // Runs on each global layout until the content width differs from mLayoutWidth, then
        // renders with the new width and unregisters itself; while the widths are equal it stays
        // registered.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mLayoutWidth != getWidth() - getPaddingLeft() - getPaddingRight()) {
                    applyText(getNewTextByConfig(), mBufferType);
                    // removeOnGlobalLayoutListener exists from API 16; older versions only have
                    // the removeGlobalOnLayoutListener name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // Without attributes every field keeps its default.
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (ta == null) {
            return;
        }

        // 下标为各属性在 R.styleable.ExpandableTextView 中的位置
        int N = ta.getIndexCount();
        // Only attributes actually set are visited; each index is matched to one field, and absent
        // ones keep their defaults.
        for (int i = 0; i < N; ++i) {
            int attr = ta.getIndex(i);
            if (attr == 5) {
                mMaxLinesOnShrink = ta.getInteger(attr, MAX_LINES_ON_SHRINK);
            } else if (attr == 0) {
                mEllipsisHint = ta.getString(attr);
            } else if (attr == 6) {
                mToExpandHint = ta.getString(attr);
            } else if (attr == 10) {
                mToShrinkHint = ta.getString(attr);
            } else if (attr == 9) {
                mShowToExpandHint = ta.getBoolean(attr, SHOW_TO_EXPAND_HINT);
            } else if (attr == 13) {
                mShowToShrinkHint = ta.getBoolean(attr, SHOW_TO_SHRINK_HINT);
            } else if (attr == 7) {
                mToExpandHintColor = ta.getInteger(attr, TO_EXPAND_HINT_COLOR);
            } else if (attr == 11) {
                mToShrinkHintColor = ta.getInteger(attr, TO_SHRINK_HINT_COLOR);
            } else if (attr == 8) {
                mToExpandHintColorBgPressed = ta.getInteger(attr, TO_EXPAND_HINT_COLOR_BG_PRESSED);
            } else if (attr == 12) {
                mToShrinkHintColorBgPressed = ta.getInteger(attr, TO_SHRINK_HINT_COLOR_BG_PRESSED);
            } else if (attr == 4) {
                // Initial expand state: 0 selects STATE_SHRINK and 1 selects STATE_EXPAND.
                mCurrState = ta.getInteger(attr, STATE_SHRINK);
            } else if (attr == 2) {
                // The gap strings can end up null here; in the shrink branch, hintLength and
                // nullToEmpty treat a null gap as empty.
                mGapToExpandHint = ta.getString(attr);
            } else if (attr == 3) {
                mGapToShrinkHint = ta.getString(attr);
            }
        }

        ta.recycle(); // TypedArray objects are a shared resource and must be recycled after use.
    }

    /**
     * The listener interface for receiving expanding events.
     */
    public interface ExpandListener {

        /**
         * Called when the view is expanded.
         */
        void onExpanded(MyExpandableTextView view);

        /**
         * Called when the view is collapsed.
         */
        void onCollapsed(MyExpandableTextView view);
    }

    private int hintLength(String hint) {
        // Null counts as zero characters, so a missing hint reserves no room in the first estimate
        // of end.
        if (hint == null) {
            return 0;
        }
        return hint.length();
    }

    private String nullToEmpty(String text) {
        // Lets a null hint be joined as empty text instead of the string "null" that plain
        // concatenation would produce.
        return text == null ? "" : text;
    }
}
