/*
 * Date-selection callback for one dose of HealthVaccineSecondActivity: sends the date shown in the
 * dose's text view as that dose's time (status stays "1", the current dose) to the presenter.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.widget.TextView;

import com.garlaren.taxiu.utils.LoadingUtils;

class VaccineDatePickListener implements LoadingUtils.OnDateSelectedListener {
    final HealthVaccineSecondActivity activity;
    final TextView dateText;
    final int position;

    VaccineDatePickListener(HealthVaccineSecondActivity activity, TextView dateText, int position) {
        this.activity = activity;
        this.dateText = dateText;
        this.position = position;
    }

    @Override
    public void onDateSelected(String dateValue) {
        String date = dateText.getText().toString().replace(" ", "").replace(".", "-");
        activity.presenter.updateVaccineInfo(activity.buildVaccineBean(date, "1", "", position));
    }
}
