/*
 * Stand-in for razerdp's BasePopup library (not fitting as served: the app calls it by obfuscated
 * names): j is the popup base most of the app's popups extend; all behaviour is in BasePopupWindow.
 * j.b_2 is the dismiss listener under its obfuscated name.
 */
package razerdp.basepopup;

import android.content.Context;

public abstract class j extends BasePopupWindow {

    public j(Context context) {
        super(context);
    }

    /** Told when the popup has been dismissed. */
    public abstract static class b_2 extends BasePopupWindow.OnDismissListener {
    }
}
