/*
 * Date-selection callback of HealthVaccineFirstActivity: the picked date (shown in chooseDateText)
 * goes into vaccineInfo, as UP_TIME when the pet was vaccinated before and as FIRST_TIME otherwise,
 * and is sent to the presenter once a date counts as selected.
 */
package com.garlaren.taxiu.ui.activity.health;

import com.garlaren.taxiu.utils.LoadingUtils;

class DatePickListener implements LoadingUtils.OnDateSelectedListener {
    final HealthVaccineFirstActivity activity;

    DatePickListener(HealthVaccineFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String dateValue) {
        String date = activity.chooseDateText.getText().toString().replace(" ", "").replace(".", "-");
        activity.vaccineInfo.IS_CHECK = "0";
        activity.vaccineInfo.UP_TIME = activity.yesNo == 1 ? date : "";
        activity.vaccineInfo.FIRST_TIME = activity.yesNo == 1 ? "" : date;
        if (activity.isDateSelected()) {
            activity.presenter.updateVaccineInfo(activity.vaccineInfo);
        }
    }
}
