/*
 * Offers four reminder tiles for one pet: vaccine, the two deworm kinds and checkup. A tile click
 * stores the kind code and asks the presenter for that pet's current record. The reply comes back
 * through onVaccineResult or onDewormResult, which opens the first-time or follow-up detail screen
 * depending on whether any date is recorded. The kind field is shared between the click and the
 * reply, because the deworm reply reads it to tell the detail screen which kind to show.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.HealthDewormBean;
import com.garlaren.taxiu.bean.HealthVaccineBean;
import com.garlaren.taxiu.presenter.health.HealthPresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HealthRemindActivity extends BaseUIActivity implements View.OnClickListener, HealthPresenter.HealthView {

    private RelativeLayout injectLayout;
    private RelativeLayout vivoLayout;
    private RelativeLayout vitroLayout;
    private RelativeLayout testLayout;
    private String petId;
    private String kind;
    private HealthPresenter presenter;
    /**
     * These hold the latest request or reply bean of each type. Both are forwarded to whichever
     * detail screen opens, so one of them may be null or left over from an earlier tap.
     */
    private HealthVaccineBean vaccineInfo;
    private HealthDewormBean dewormInfo;

    // requestType 1 asks for deworm/checkup info of the current kind, anything else for vaccine info.
    private void sendRemindRequest(int requestType) {
        // A fresh bean is built for each request and kept in the field, and the reply then
        // replaces it with the presenter's bean.
        if (requestType == 1) {
            this.dewormInfo = new HealthDewormBean();
            HealthDewormBean payload = this.dewormInfo;
            payload.KIND = this.kind;
            payload.PET_ID = this.petId;
            this.presenter.requestDeworm(payload);
            return;
        }
        this.vaccineInfo = new HealthVaccineBean();
        HealthVaccineBean payload2 = this.vaccineInfo;
        payload2.PET_ID = this.petId;
        this.presenter.updateVaccineInfo(payload2);
    }

    @Override
    public void showToast(@NotNull String message) {
        ToastHelper.getInstance().show(this, message);
    }

    @Override
    protected void initData(@Nullable Bundle saveInstanceState) {
        initDefaultToolbar();
        this.injectLayout = (RelativeLayout) findViewById(R.id.relative_health_inject);
        this.vivoLayout = (RelativeLayout) findViewById(R.id.relative_health_vivo);
        this.vitroLayout = (RelativeLayout) findViewById(R.id.relative_health_vitro);
        this.testLayout = (RelativeLayout) findViewById(R.id.relative_health_test);
    }

    @Override
    public void onFailure(@NotNull String message) {
        ToastHelper.getInstance().show(this, message);
    }

    @Override
    protected void initListener() {
        this.injectLayout.setOnClickListener(this);
        this.vivoLayout.setOnClickListener(this);
        this.vitroLayout.setOnClickListener(this);
        this.testLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        this.presenter = new HealthPresenter();
        this.presenter.attach(this, this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        this.presenter.detach();
        this.presenter = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == this.injectLayout) {
            // The vaccine request carries no kind, so kind keeps the value from any earlier tile.
            sendRemindRequest(2);
        } else if (view == this.vivoLayout) {
            this.kind = "2";
            sendRemindRequest(1);
        } else if (view == this.vitroLayout) {
            this.kind = "3";
            sendRemindRequest(1);
        } else if (view == this.testLayout) {
            this.kind = "4";
            sendRemindRequest(1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getContentLayoutId() {
        // The pet id arrives as an int extra and is kept as a string, so a missing extra becomes
        // "0".
        this.petId = String.valueOf(getIntent().getIntExtra("PET_ID", 0));
        return R.layout.activity_health_remind;
    }

    @Override
    @NotNull
    protected String getTitleText() {
        return "管家提醒";
    }

    /**
     * CODE and MSG pass the presenter's result code and message on unchanged, and this screen
     * never checks the code itself.
     */
    private void startDetailActivity(Class<?> targetClass, String requestKind, int code, String message) {
        Intent intent = new Intent(this, targetClass);
        intent.putExtra("PET_ID", this.petId);
        intent.putExtra("KIND", requestKind);
        intent.putExtra("VACCINE_INFO", this.vaccineInfo);
        intent.putExtra("DEWORM_INFO", this.dewormInfo);
        intent.putExtra("CODE", code);
        intent.putExtra("MSG", message);
        startActivity(intent);
    }

    @Override
    public void onVaccineResult(@NotNull HealthVaccineBean info, int yesOrNo, String message) {
        this.vaccineInfo = info;
        // The first-time screen opens only when all four vaccine dates are empty; any single
        // filled date leads to the follow-up screen.
        if (this.vaccineInfo.FIRST_TIME.equals("") && this.vaccineInfo.FOUR_TIME.equals("") && this.vaccineInfo.SECOND_TIME.equals("") && this.vaccineInfo.THREE_TIME.equals("")) {
            startDetailActivity(HealthVaccineFirstActivity.class, "", yesOrNo, message);
        } else {
            startDetailActivity(HealthVaccineSecondActivity.class, "", yesOrNo, message);
        }
    }

    @Override
    public void onDewormResult(@NotNull HealthDewormBean info, int yesOrNo, String message) {
        this.dewormInfo = info;
        // A recorded FIRST_TIME opens the follow-up screen, which gets no NOTICE or YES_OR_NO
        // extra, so both are 0 and it draws straight from DEWORM_INFO. An empty FIRST_TIME opens
        // the first-time screen instead.
        if (!this.dewormInfo.FIRST_TIME.equals("")) {
            startDetailActivity(HealthDewormSecondActivity.class, this.kind, yesOrNo, message);
        } else {
            startDetailActivity(HealthDewormFirstActivity.class, this.kind, yesOrNo, message);
        }
    }
}
