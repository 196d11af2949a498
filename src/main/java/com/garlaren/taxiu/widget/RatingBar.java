/*
 * A row of five tappable stars (full, half or empty) that reports the chosen rating to its
 * RatingBarListener; StarClickListener works out the new rating from the tapped star.
 */
package com.garlaren.taxiu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    public interface RatingBarListener {
        void onStarChanged(float star);
    }

    public enum StepSize {
        Half, Full
    }

    /**
     * This flag is stored only: setClickable below doesn't call super, so the View's own clickable
     * state is left unchanged.
     */
    boolean mClickable = true;
    /**
     * The current rating, from 0 up to the number of stars.
     */
    float starStep = 0f;
    StepSize stepSize = StepSize.Full;
    /**
     * The filled, half and empty stars are plain colour drawables, not images.
     */
    Drawable starFillDrawable = new ColorDrawable(Color.rgb(255, 160, 0));
    Drawable starHalfDrawable = new ColorDrawable(Color.rgb(255, 210, 128));
    Drawable starEmptyDrawable = new ColorDrawable(Color.LTGRAY);
    private RatingBarListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each star is 20 dp, converted to pixels.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(size, size));
            star.setImageDrawable(starEmptyDrawable);
            // Each star's listener gets both the bar and the tapped star view.
            star.setOnClickListener(new StarClickListener(this, star));
            addView(star);
        }
    }

    public void setOnRatingChangeListener(RatingBarListener listener) {
        this.listener = listener;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setStepSize(StepSize stepSize) {
        // setStar doesn't round to this step.
        this.stepSize = stepSize;
    }

    public float getStar() {
        return starStep;
    }

    /** Shows the rating (a half shows as a half star) and tells the listener. */
    public void setStar(float star) {
        // The rating is clamped to between 0 and the number of children, so 7 becomes 5 and -1
        // becomes 0.
        starStep = Math.max(0f, Math.min(getChildCount(), star));
        int full = (int) starStep;
        for (int i = 0; i < getChildCount(); i++) {
            // For 3.5, full is 3: stars 0 to 2 are filled, star 3 is half and star 4 is empty. Any
            // fraction, such as 3.2, also shows a half star.
            Drawable d = i < full ? starFillDrawable : (i == full && starStep > full ? starHalfDrawable : starEmptyDrawable);
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
        // The listener is told on every call, even when the value hasn't changed.
        if (listener != null) {
            listener.onStarChanged(starStep);
        }
    }
}
