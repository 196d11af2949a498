/*
 * Stand-in for the Xiaoneng chat UI library's R class (not served). Two app files import it for
 * R.id.progress_bar, which here is the app's own id of that name.
 */
package com.xiaoneng.xnchatui;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int progress_bar = com.garlaren.taxiu.R.id.progress_bar;
    }
}
