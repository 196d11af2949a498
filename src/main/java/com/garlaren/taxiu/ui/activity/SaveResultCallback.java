/*
 * Receives the save status from SaveClickListener2's download. It re-enables the save label that
 * was disabled when the download started, then shows a success message for 0 and a failure message
 * for any other value through the preview activity.
 */
package com.garlaren.taxiu.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class SaveResultCallback implements Function1<Integer, Unit> {
    final SaveClickListener2 parent;

    SaveResultCallback(SaveClickListener2 saveClickListener2) {
        this.parent = saveClickListener2;
    }

    @Override
    public Unit invoke(Integer num) {
        this.parent.saveView.setEnabled(true);
        boolean z = true;
        String str = "保存失败";
        if (num.intValue() != 0) {
            z = false;
        }
        if (num.intValue() == 0) {
            str = "保存成功";
        }
        this.parent.adapter.activity.showMessage(z, str);
        return null;
    }
}
