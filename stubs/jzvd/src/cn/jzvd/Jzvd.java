/*
 * Stand-in for the JiaoZi video player's base view (cn.jzvd.Jzvd; the served AAR can't fit the
 * app's obfuscated calls). Playback is a device, so the stand-in plays nothing: c_2 runs a clock,
 * and each state change sets currentState and then calls the hook a subclass overrides:
 *   0 normal (after setUp, release)   -> r()      1 preparing (start)           -> s()
 *   3 playing                         -> t()      5 paused                      -> r()
 *   6 completed                       -> v()      7 error (nothing to play)     -> q()
 * Other hooks: l() = the video reached its end (base: state 6), a(progress, position, duration) =
 * progress every 300 ms while playing, G() = the first frame is shown (after t()), C() = the start
 * button was pressed for a network video on mobile data while WIFI_TIP_DIALOG_SHOWED is false (base:
 * nothing; the subclass asks the user), a(type) = a user event (base: nothing), a(urlIndex, seekMs)
 * = switching source while playing (base: state 2; the stand-in never switches by itself),
 * onTouch = touches on the video area (base: not consumed).
 * Views: the constructors call b(context), which inflates getLayoutId() into this view (0 = build a
 * plain one) and takes startButton (id "start", an ImageView) and textureViewContainer (id
 * "surface_container", a ViewGroup) from it by id name, adding its own when the layout has none.
 * The start button starts, pauses and resumes; E() starts, D() goes on playing, d() resets to
 * normal. Static: b() = back pressed (false: no full-screen window to leave), z() = release every
 * player. Obfuscated names kept as the app calls them.
 */
package cn.jzvd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Jzvd extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    static final int STATE_IDLE = -1;
    static final int STATE_NORMAL = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARING_CHANGING_URL = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSE = 5;
    static final int STATE_AUTO_COMPLETE = 6;
    static final int STATE_ERROR = 7;

    /** Set once the user agreed to play on mobile data; C() is not called again. */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;

    /** One of the states listed above (-1 before setUp). */
    public int currentState = STATE_IDLE;
    /** The screen mode passed to setUp (0 normal, 1 list, 2 full screen). */
    public int currentScreen = -1;
    /** The row this player belongs to, set by the app. */
    public int positionInList = -1;
    public ImageView startButton;
    public ViewGroup textureViewContainer;

    private String url;
    private String title;

    public Jzvd(Context context) {
        super(context);
        b(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        b(context);
    }

    /** Builds the views: inflates getLayoutId() and finds startButton and textureViewContainer. */
    public void b(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        View container = findByName(context, "surface_container");
        if (container instanceof ViewGroup) {
            textureViewContainer = (ViewGroup) container;
        } else {
            textureViewContainer = new FrameLayout(context);
            addView(textureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View start = findByName(context, "start");
        if (start instanceof ImageView) {
            startButton = (ImageView) start;
        } else {
            startButton = new ImageView(context);
            startButton.setImageResource(android.R.drawable.ic_media_play);
            addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        startButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
    }

    /** The layout inflated into this view; 0 = a plain one built in code. */
    public int getLayoutId() {
        return 0;
    }

    /** Sets the video to play and the screen mode; the player goes to the normal state. */
    public void setUp(String url, String title, int screen) {
        boolean sameSource = url != null && url.equals(this.url);
        if (p.b() == this) {
            if (sameSource) {
                this.title = title;
                this.currentScreen = screen;
                return;
            }
            c_2.release();
            p.a(null);
        }
        this.url = url;
        this.title = title;
        this.currentScreen = screen;
        changeState(STATE_NORMAL);
    }

    /** Same as setUp. */
    public void a(String url, String title, int screen) {
        setUp(url, title, screen);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            onStartClicked();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /** Starts playing from the beginning; releases whichever player was playing. */
    public void E() {
        z();
        if (url == null || url.length() == 0) {
            changeState(STATE_ERROR);
            return;
        }
        p.a(this);
        changeState(STATE_PREPARING);
        c_2.prepare(this, url);
    }

    /** Goes on playing: resumes when paused, starts when not playing, else nothing. */
    public void D() {
        if (currentState == STATE_PAUSE && p.b() == this) {
            c_2.i();
            changeState(STATE_PLAYING);
        } else if (currentState != STATE_PLAYING && currentState != STATE_PREPARING
                && currentState != STATE_PREPARING_CHANGING_URL) {
            E();
        }
    }

    /** Stops this player and puts it back to the normal state. */
    public void d() {
        if (p.b() == this) {
            c_2.release();
            p.a(null);
        }
        changeState(STATE_NORMAL);
    }

    /** A user event of the given type (base: nothing). */
    public void a(int type) {
    }

    /** Normal state (0) or paused (5). */
    public void r() {
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Preparing (1). */
    public void s() {
        startButton.setVisibility(View.INVISIBLE);
    }

    /** Playing (3). */
    public void t() {
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /** Completed (6). */
    public void v() {
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Error (7): there was nothing to play. */
    public void q() {
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Switching to another source while playing (2). */
    public void a(int urlIndex, long seekToMs) {
        currentState = STATE_PREPARING_CHANGING_URL;
        startButton.setVisibility(View.INVISIBLE);
    }

    /** The video reached its end: completed state. */
    public void l() {
        changeState(STATE_AUTO_COMPLETE);
    }

    /** Playing progress: percent, position and length in ms (length 0 = unknown). */
    public void a(int progress, long position, long duration) {
    }

    /** The first frame is shown. */
    public void G() {
    }

    /** Start was pressed on mobile data before the user agreed to it; E() plays anyway. */
    public void C() {
    }

    /** Back pressed: true when a player consumed it (never here: no full-screen window). */
    public static boolean b() {
        return false;
    }

    /** Releases every player: the current one stops and goes back to the normal state. */
    public static void z() {
        Jzvd current = p.b();
        c_2.release();
        p.a(null);
        if (current != null) {
            current.changeState(STATE_NORMAL);
        }
    }

    void onPrepared() {
        changeState(STATE_PLAYING);
        c_2.i();
        G();
    }

    private void onStartClicked() {
        switch (currentState) {
            case STATE_PLAYING:
                c_2.pause();
                changeState(STATE_PAUSE);
                break;
            case STATE_PAUSE:
                if (p.b() == this) {
                    c_2.i();
                    changeState(STATE_PLAYING);
                } else {
                    E();
                }
                break;
            case STATE_PREPARING:
            case STATE_PREPARING_CHANGING_URL:
                break;
            default:
                if (url == null || url.length() == 0) {
                    return;
                }
                if (needsMobileDataTip()) {
                    C();
                    return;
                }
                E();
                break;
        }
    }

    private void changeState(int state) {
        currentState = state;
        switch (state) {
            case STATE_NORMAL:
            case STATE_PAUSE:
                r();
                break;
            case STATE_PREPARING:
                s();
                break;
            case STATE_PLAYING:
                t();
                break;
            case STATE_AUTO_COMPLETE:
                v();
                break;
            case STATE_ERROR:
                q();
                break;
            default:
                break;
        }
    }

    private boolean needsMobileDataTip() {
        if (WIFI_TIP_DIALOG_SHOWED || url == null
                || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI;
        } catch (SecurityException e) {
            return false;
        }
    }

    private View findByName(Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }
}
