/*
 * Stand-in for razerdp's BasePopup library (the served io.github.razerdp:BasePopup can't fit: the app
 * calls it by obfuscated names). A popup built on android.widget.PopupWindow. A subclass supplies:
 *   f()  the popup's view, usually a(layoutId) / createPopupById(layoutId); called by this
 *        constructor, so it must not use the subclass's own fields
 *   b()  the view the show animation plays on (null = none)
 *   h()  the view that dismisses the popup when clicked (null = none; a click listener the subclass
 *        sets on it later replaces this one)
 *   p()  the show animation (null = none); n() the dismiss animation (not played: dismissing is
 *        immediate, so the dismiss listener fires right away)
 * The popup takes the inflated root's width and height (match_parent when it has none), is shown in
 * the middle of the activity's window, and is focusable: back and a touch outside dismiss it.
 * Obfuscated names kept as the app calls them: a(layoutId) = createPopupById, b(id) = findViewById,
 * s() = showPopupWindow, g() and k() = dismiss, i() = getContext, a(listener) = setOnDismissListener,
 * m() = the popup's width.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    /** Told when the popup has been dismissed, however that happened. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public abstract void onDismiss();
    }

    private final Context context;
    private final View popupView;
    private final PopupWindow popupWindow;
    private OnDismissListener onDismissListener;
    private boolean showPending;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.popupView = f();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp = popupView != null ? popupView.getLayoutParams() : null;
        if (lp != null) {
            width = lp.width;
            height = lp.height;
        }
        popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        View dismissView = h();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's view; called once, by the constructor. */
    public abstract View f();

    /** The view the show animation plays on, or null. */
    public abstract View b();

    /** The view that dismisses the popup when clicked, or null. */
    public abstract View h();

    /** The show animation, or null. */
    public abstract Animation p();

    /** The dismiss animation, or null (the stand-in dismisses at once and does not play it). */
    public Animation n() {
        return null;
    }

    /** Inflates a layout for the popup, keeping its root's width and height. */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Same as createPopupById. */
    public View a(int layoutId) {
        return createPopupById(layoutId);
    }

    /** Finds a view in the popup. */
    public View findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    /** Same as findViewById. */
    public View b(int id) {
        return findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** Same as getContext. */
    public Context i() {
        return context;
    }

    /** The popup's width in pixels (the screen's width before it has been laid out). */
    public int m() {
        if (popupView != null && popupView.getWidth() > 0) {
            return popupView.getWidth();
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** Same as setOnDismissListener. */
    public void a(OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Shows the popup in the middle of the activity's window (the context must be, or wrap, an
     * Activity). Before the window is attached, it is shown as soon as it is.
     */
    public void showPopupWindow() {
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || popupWindow.isShowing() || showPending) {
            return;
        }
        final View anchor = activity.getWindow().getDecorView();
        if (anchor.getWindowToken() == null) {
            showPending = true;
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    showPending = false;
                    if (!activity.isFinishing() && !popupWindow.isShowing()) {
                        showAt(anchor);
                    }
                }
            });
            return;
        }
        showAt(anchor);
    }

    /** Same as showPopupWindow. */
    public void showPopup() {
        showPopupWindow();
    }

    /** Same as showPopupWindow. */
    public void show() {
        showPopupWindow();
    }

    /** Same as showPopupWindow. */
    public void s() {
        showPopupWindow();
    }

    /** Dismisses the popup (the dismiss listener is told). */
    public void dismiss() {
        showPending = false;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Same as dismiss. */
    public void g() {
        dismiss();
    }

    /** Same as dismiss. */
    public void k() {
        dismiss();
    }

    private void showAt(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        View animated = b();
        Animation animation = p();
        if (animated != null && animation != null) {
            animated.startAnimation(animation);
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                return null;
            }
            c = base;
        }
        return null;
    }
}
