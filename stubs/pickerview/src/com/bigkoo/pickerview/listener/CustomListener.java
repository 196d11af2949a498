/*
 * Stand-in for Android-PickerView's CustomListener (not served): lets the caller set up its own picker
 * layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
