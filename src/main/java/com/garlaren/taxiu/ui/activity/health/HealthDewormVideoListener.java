/*
 * Close callback for a HealthRemindDialog: when the dialog closes, it asks the owning
 * HealthDewormFirstActivity to redraw its date hints with argument 2.
 */
package com.garlaren.taxiu.ui.activity.health;

import com.garlaren.taxiu.widget.videoplayer.HealthRemindDialog;

class HealthDewormVideoListener implements HealthRemindDialog.OnCloseListener {
    final HealthDewormFirstActivity activity;

    HealthDewormVideoListener(HealthDewormFirstActivity healthDewormFirstActivity) {
        this.activity = healthDewormFirstActivity;
    }

    @Override
    public void onClose() {
        this.activity.updateDateHints(2);
    }
}
