/*
 * Close callback of the "time due / not due" dialog of HealthVaccineFirstActivity: the screen then
 * shows the never-vaccinated texts and the suggested age.
 */
package com.garlaren.taxiu.ui.activity.health;

import com.garlaren.taxiu.widget.videoplayer.HealthRemindDialog;

class InjectTimeListener implements HealthRemindDialog.OnCloseListener {
    final HealthVaccineFirstActivity activity;

    InjectTimeListener(HealthVaccineFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.updateStatusViews(2);
    }
}
