// Stands in for the maker's jumpbox library (com.garlaren.jumpbox.jumpboxlibrary), written from the app's calls.
package com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and pull-to-load-more around one scrolling target. Children: the target (id
 * swipe_target, else the first child that is no trigger), an optional header (a SwipeTrigger) shown
 * above it and an optional footer (a SwipeLoadMoreTrigger) shown below it. Pulling down at the top
 * past the header's height (64dp without one) refreshes, pulling up at the end past the footer's
 * height loads more; the listeners are told, and setRefreshing(false) / setLoadingMore(false) end it.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULLING_UP = 3;
    private static final int LOADING_MORE = 4;

    private View target;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = IDLE;
    /** How far the target is moved: down over the header (> 0) or up over the footer (< 0). */
    private int offset;
    private float downX;
    private float downY;
    private float lastY;
    private final int touchSlop;
    private final int defaultTrigger;
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = Math.round(64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadingMore() {
        return status == LOADING_MORE;
    }

    /** true shows the header and tells the refresh listener; false hides it again after a refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == REFRESHING || status == LOADING_MORE) {
                return;
            }
            if (status == IDLE && header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onPrepare();
            }
            status = REFRESHING;
            animateTo(header == null ? 0 : header.getMeasuredHeight(), null);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (status == REFRESHING) {
            status = IDLE;
            finish(header);
        }
    }

    /** true shows the footer and tells the load-more listener; false hides it again after loading. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status == REFRESHING || status == LOADING_MORE) {
                return;
            }
            if (status == IDLE && footer instanceof SwipeTrigger) {
                ((SwipeTrigger) footer).onPrepare();
            }
            status = LOADING_MORE;
            animateTo(footer == null ? 0 : -footer.getMeasuredHeight(), null);
            if (footer instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footer).onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        } else if (status == LOADING_MORE) {
            status = IDLE;
            finish(footer);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        int targetId = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View firstPlain = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreTrigger) {
                footer = child;
            } else if (child instanceof SwipeTrigger) {
                header = child;
            } else {
                if (targetId != 0 && child.getId() == targetId) {
                    target = child;
                }
                if (firstPlain == null) {
                    firstPlain = child;
                }
            }
        }
        if (target == null) {
            target = firstPlain;
        }
        showTriggers();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (target == null) {
            findChildren();
        }
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            contentW = target.getMeasuredWidth();
            contentH = target.getMeasuredHeight();
        }
        int w = resolveSize(Math.max(contentW + padW, getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(contentH + padH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - padW), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - padH), MeasureSpec.EXACTLY));
        }
        int triggerW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int triggerH = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
        if (header != null) {
            measureChild(header, triggerW, triggerH);
        }
        if (footer != null) {
            measureChild(footer, triggerW, triggerH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (target == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = top + target.getMeasuredHeight();
        target.layout(left, top, left + target.getMeasuredWidth(), bottom);
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startPull(ev)) {
                    return true;
                }
                // the content follows the finger at half its speed
                int next = offset + Math.round((ev.getY() - lastY) / 2f);
                lastY = ev.getY();
                next = status == PULLING_DOWN ? Math.max(0, next) : Math.min(0, next);
                setOffset(next);
                View trigger = status == PULLING_DOWN ? header : footer;
                if (trigger instanceof SwipeTrigger) {
                    ((SwipeTrigger) trigger).onMove(Math.abs(next), false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull once the finger has moved far enough up or down where the target can scroll no further. */
    private boolean startPull(MotionEvent ev) {
        if (status == PULLING_DOWN || status == PULLING_UP) {
            return true;
        }
        if (status != IDLE || target == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View trigger;
        if (dy > 0 && refreshEnabled && !target.canScrollVertically(-1)) {
            status = PULLING_DOWN;
            trigger = header;
        } else if (dy < 0 && loadMoreEnabled && !target.canScrollVertically(1)) {
            status = PULLING_UP;
            trigger = footer;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onPrepare();
        }
        lastY = ev.getY();
        return true;
    }

    private void release() {
        if (status != PULLING_DOWN && status != PULLING_UP) {
            return;
        }
        boolean down = status == PULLING_DOWN;
        View trigger = down ? header : footer;
        int needed = trigger != null && trigger.getMeasuredHeight() > 0 ? trigger.getMeasuredHeight() : defaultTrigger;
        if (Math.abs(offset) >= needed) {
            if (trigger instanceof SwipeTrigger) {
                ((SwipeTrigger) trigger).onRelease();
            }
            if (down) {
                setRefreshing(true);
            } else {
                setLoadingMore(true);
            }
        } else {
            status = IDLE;
            animateTo(0, () -> reset(trigger));
        }
    }

    private void finish(View trigger) {
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onComplete();
        }
        animateTo(0, () -> reset(trigger));
    }

    private static void reset(View trigger) {
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onReset();
        }
    }

    private void animateTo(int to, Runnable end) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == to) {
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator a = ValueAnimator.ofInt(offset, to);
        a.setDuration(200);
        a.addUpdateListener(va -> setOffset((Integer) va.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator = a;
        a.start();
    }

    private void setOffset(int value) {
        int delta = value - offset;
        offset = value;
        if (delta != 0) {
            if (target != null) {
                target.offsetTopAndBottom(delta);
            }
            if (header != null) {
                header.offsetTopAndBottom(delta);
            }
            if (footer != null) {
                footer.offsetTopAndBottom(delta);
            }
            invalidate();
        }
        showTriggers();
    }

    /** The header and footer are visible only while they are pulled into view. */
    private void showTriggers() {
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
