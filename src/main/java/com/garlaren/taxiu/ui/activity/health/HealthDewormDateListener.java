/*
 * Date-selection callback that writes the picked date into HealthDewormFirstActivity's shared
 * dewormInfo and passes that bean to the presenter once a date counts as selected.
 */
package com.garlaren.taxiu.ui.activity.health;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.utils.LoadingUtils;

class HealthDewormDateListener implements LoadingUtils.OnDateSelectedListener {
    final HealthDewormFirstActivity activity;

    HealthDewormDateListener(HealthDewormFirstActivity healthDewormFirstActivity) {
        this.activity = healthDewormFirstActivity;
    }

    @Override
    public void onDateSelected(String dateValue) {
        // The date is read back from dateText, not from dateValue, with spaces removed and dots
        // turned into dashes, so "yyyy.MM.dd" becomes "yyyy-MM-dd".
        this.activity.dateText.setTextColor(this.activity.getResources().getColor(R.color.health_black_color));
        // When the activity's injected flag is set, the date goes to UP_TIME and FIRST_TIME is
        // cleared; otherwise the reverse. IS_CHECK is reset to "0" in both cases.
        if (this.activity.injected) {
            this.activity.dewormInfo.IS_CHECK = "0";
            this.activity.dewormInfo.UP_TIME = this.activity.dateText.getText().toString().replace(" ", "").replace(".", "-");
            this.activity.dewormInfo.FIRST_TIME = "";
        } else {
            this.activity.dewormInfo.IS_CHECK = "0";
            this.activity.dewormInfo.UP_TIME = "";
            this.activity.dewormInfo.FIRST_TIME = this.activity.dateText.getText().toString().replace(" ", "").replace(".", "-");
        }
        // The presenter receives the model only when isDateSelected returns true.
        if (this.activity.isDateSelected()) {
            this.activity.presenter.requestDeworm(this.activity.dewormInfo);
        }
    }
}
