/*
 * Date-selection callback of HealthDewormSecondActivity: sends the date shown in chooseDate as the
 * next deworming/checkup date of the pet and kind on screen.
 */
package com.garlaren.taxiu.ui.activity.health;

import com.garlaren.taxiu.bean.HealthDewormBean;
import com.garlaren.taxiu.utils.LoadingUtils;

class DewormDateSelectListener implements LoadingUtils.OnDateSelectedListener {
    final HealthDewormSecondActivity activity;

    DewormDateSelectListener(HealthDewormSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String dateValue) {
        HealthDewormBean params = new HealthDewormBean();
        params.PET_ID = activity.dewormInfo.PET_ID;
        params.KIND = activity.dewormInfo.KIND;
        params.FIRST_TIME = activity.chooseDate.getText().toString().replace(" ", "").replace(".", "-");
        activity.presenter.requestDeworm(params);
    }
}
