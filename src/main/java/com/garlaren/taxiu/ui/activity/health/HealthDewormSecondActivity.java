/*
 * Shows and changes the reminder for one pet's deworming or checkup. The kind code from the intent
 * picks the wording: "2" and "3" are the two deworm kinds, and any other kind, "4" in the bean, is
 * the checkup. The screen's state either arrives as a bean in the intent or, when the notice flag
 * is 1, comes from a presenter request made in initView. The date row opens a picker, and the main
 * button sends the opposite remind flag through the presenter. Every reply arrives in
 * onDewormResult, which either restores the date text on failure or stores the new bean, redraws
 * through updateRemindUi, and closes the screen after a toggle.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.HealthDewormBean;
import com.garlaren.taxiu.bean.HealthVaccineBean;
import com.garlaren.taxiu.presenter.health.HealthPresenter;
import com.garlaren.taxiu.ui.BaseActivity;
import com.garlaren.taxiu.ui.activity.web.WebActivity;
import com.garlaren.taxiu.utils.LoadingUtils;
import com.garlaren.taxiu.widget.BirthdayDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HealthDewormSecondActivity extends BaseActivity implements View.OnClickListener, HealthPresenter.HealthView {

    HealthPresenter presenter;

    private String kind;
    private String petId;
    private String dateLabel;
    String updateTime = "";
    private TextView changeAnytimeText;
    private TextView remindText;
    private TextView titleText;
    private int noticeFlag;
    private ImageView vitroRuleButton;
    private ImageView ruleButton;

    HealthDewormBean dewormInfo;
    TextView chooseDate;
    private BirthdayDialog datePicker;
    private ImageView backButton;
    private Button nextButton;
    private Boolean pendingToggle = false;
    private String selectedDate = "";
    int yesOrNo = 0;

    /**
     * Only ASCII digits count, so full-width digits are not found, and an empty string gives
     * false.
     */
    public static boolean containsDigit(String input) {
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                return true;
            }
        }
        return false;
    }

    // A date counts as chosen once the visible date text contains a digit.
    private Boolean isDateSet() {
        // A hidden date row counts as unset whatever text it holds.
        if (chooseDate.getVisibility() != View.VISIBLE) {
            return false;
        }
        String text = chooseDate.getText().toString().replace(" ", "");
        return containsDigit(text);
    }

    private void showDatePicker() {
        String title;
        int icon;
        // Kinds 2 and 3 share the deworm title and differ only in icon, while every other kind
        // gets the checkup title and icon.
        if (kind.equals("2") || kind.equals("3")) {
            icon = kind.equals("2") ? R.mipmap.im_vivo_time_show : R.mipmap.im_vitro_time_show;
            title = "选择驱虫日期";
        } else {
            title = "选择体检日期";
            icon = R.mipmap.im_test_time_show;
        }
        // The loading indicator shown here is hidden in onDewormResult, or when the picker
        // is closed without a date.
        LoadingUtils.showLoading(this);
        // The dialog is kept in datePicker so that a successful reply can dismiss it.
        this.datePicker = new BirthdayDialog();
        this.datePicker.show(this, this.chooseDate, title, icon, new DewormDateSelectListener(this));
    }

    /**
     * Redraws the date label, interval hint and toggle button from dewormInfo, so dewormInfo must
     * be set before this runs. IS_REMIND "0" or empty means reminders are off and the button
     * offers to turn them on with a light background. "1" means they are on and the grey button
     * offers to close them. Any other value leaves the button and dateLabel untouched.
     */
    private void updateRemindUi() {
        boolean remindOff = dewormInfo.IS_REMIND.equals("0");
        String checkupInterval = "每次体检需间隔1年";
        String firstCheckupLabel = "第一次体检日期";
        String nextCheckupLabel = "下次体检日期";
        if (remindOff || dewormInfo.IS_REMIND.equals("")) {
            nextButton.setText(dewormInfo.KIND.equals("4") ? "开启（体检前三天提醒）" : "开启（驱虫前三天提醒）");
            nextButton.setTextColor(getResources().getColor(R.color.white));
            // IS_FIRST "0" means no earlier date exists, so the label asks for the first date and
            // the interval hint is hidden. Otherwise the label asks for the next date and the hint
            // shows 30 days for deworming or one year for checkups.
            if (dewormInfo.IS_FIRST.equals("0")) {
                dateLabel = !dewormInfo.KIND.equals("4") ? "第一次驱虫日期" : firstCheckupLabel;
                remindText.setVisibility(View.GONE);
            } else {
                dateLabel = !dewormInfo.KIND.equals("4") ? "下次驱虫日期" : nextCheckupLabel;
                remindText.setVisibility(View.VISIBLE);
                remindText.setText(!dewormInfo.KIND.equals("4") ? "每次驱虫需间隔30天" : checkupInterval);
            }
            nextButton.setBackground(getResources().getDrawable(R.mipmap.im_health_inject_button_light));
        } else if (dewormInfo.IS_REMIND.equals("1")) {
            if (dewormInfo.IS_FIRST.equals("0")) {
                dateLabel = !dewormInfo.KIND.equals("4") ? "第一次驱虫日期" : firstCheckupLabel;
                remindText.setVisibility(View.GONE);
            } else {
                dateLabel = !dewormInfo.KIND.equals("4") ? "下次驱虫日期" : nextCheckupLabel;
                remindText.setVisibility(View.VISIBLE);
                remindText.setText(!dewormInfo.KIND.equals("4") ? "每次驱虫需间隔30天" : checkupInterval);
            }
            nextButton.setText("关闭提醒");
            nextButton.setTextColor(getResources().getColor(R.color.health_button_text));
            nextButton.setBackground(getResources().getDrawable(R.mipmap.im_health_inject_button_grey));
        }
        // Mode 1 keeps whatever the date view already shows. Mode 2 and every other mode overwrite
        // it with FIRST_TIME, so the last two branches behave the same.
        if (yesOrNo == 1) {
            changeAnytimeText.setText(dateLabel);
            return;
        }
        if (yesOrNo == 2) {
            changeAnytimeText.setText(dateLabel);
            chooseDate.setText(dewormInfo.FIRST_TIME);
            return;
        }
        changeAnytimeText.setText(dateLabel);
        chooseDate.setText(dewormInfo.FIRST_TIME);
    }

    /**
     * This is the single redraw entry used by initData and by onDewormResult after a successful
     * reply.
     */
    private void refreshRemindUi() {
        updateRemindUi();
    }

    @Override
    protected int getLayoutId() {
        // Every extra is read here, and initData uses kind and noticeFlag, so it depends on this
        // method running first. With notice flag 0 the intent must carry DEWORM_INFO, because its
        // FIRST_TIME is read at once and becomes the date restored after a failed request.
        Intent intent = getIntent();
        this.kind = intent.getStringExtra("KIND");
        this.petId = intent.getStringExtra("PET_ID");
        this.updateTime = intent.getStringExtra("UPDATE_TIME");
        this.yesOrNo = intent.getIntExtra("YES_OR_NO", 0);
        this.noticeFlag = intent.getIntExtra("NOTICE", 0);
        this.dewormInfo = (HealthDewormBean) intent.getSerializableExtra("DEWORM_INFO");
        if (this.noticeFlag == 0) {
            this.selectedDate = this.dewormInfo.FIRST_TIME;
        }
        return R.layout.activity_health_parasite_second;
    }

    @Override
    protected void initListener() {
        this.nextButton.setOnClickListener(this);
        this.chooseDate.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.vitroRuleButton.setOnClickListener(this);
        this.ruleButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Notice flag 1 means no bean came with the intent, so the screen asks for one. The reply
        // lands in onDewormResult, whose success branch fills dewormInfo and draws the UI.
        if (this.noticeFlag == 1) {
            HealthDewormBean petInfo = new HealthDewormBean();
            petInfo.KIND = this.kind;
            petInfo.PET_ID = this.petId;
            this.presenter.requestDeworm(petInfo);
        }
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
    public void onClick(View v) {
        if (v == this.nextButton) {
            // Toggling requires a date in the view. The flag sent is the inverse of the current
            // one: "1" becomes "0", and "0", empty or any other value becomes "1".
            if (isDateSet().booleanValue()) {
                HealthDewormBean params = new HealthDewormBean();
                params.IS_REMIND = this.dewormInfo.IS_REMIND.equals("1") ? "0" : "1";
                params.PET_ID = this.petId;
                params.KIND = this.kind;
                this.presenter.requestDeworm(params);
                // Marks the request as a toggle, so a successful reply shows a result toast and
                // closes the screen instead of only redrawing.
                this.pendingToggle = true;
            }
            else {
                ToastHelper.getInstance().show(this, "请选择下一次时间");
            }
        } else if (v == this.chooseDate) {
            showDatePicker();
        } else if (v == this.ruleButton) {
            // Kinds 2 and 3 each get their own notes page and every other kind gets the checkup
            // page, the same mapping that HealthRuleActivity uses.
            String ruleUrl;
            if (this.kind.equals("2")) {
                ruleUrl = "https://h5.petcare.example/" + "upload/text/14.html";
            } else if (this.kind.equals("3")) {
                ruleUrl =  "https://h5.petcare.example/" + "upload/text/15.html";
            } else {
                ruleUrl =  "https://h5.petcare.example/" + "upload/text/16.html";
            }
            WebActivity.startWebWithTitle(this, 0, ruleUrl, "注意事项说明");
        } else if (v == this.vitroRuleButton) {
            // This button is visible only for kind 3, as set in initData.
            WebActivity.startWebWithTitle(this, 0, "https://h5.petcare.example/upload/text/17.html", "使用说明");
        } else if (v == this.backButton) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initData(@Nullable Bundle saveInstanceState) {
        this.chooseDate = (TextView) findViewById(R.id.health_shot_choose_date);
        this.changeAnytimeText = (TextView) findViewById(R.id.tv_change_anytime);
        this.remindText = (TextView) findViewById(R.id.textView_remind);
        this.nextButton = (Button) findViewById(R.id.health_shot_next_button);
        this.titleText = (TextView) findViewById(R.id.tv_health_title);
        this.backButton = (ImageView) findViewById(R.id.im_health_back);
        this.vitroRuleButton = (ImageView) findViewById(R.id.health_vitro_rule);
        this.ruleButton = (ImageView) findViewById(R.id.health_rule);
        // Kinds 2 and 3 title the screen as the two deworm kinds and any other kind as checkup.
        // The extra usage button appears only for kind 3.
        this.titleText.setText(this.kind.equals("2") ? "体内驱虫" : this.kind.equals("3") ? "体外驱虫" : "体检");
        this.vitroRuleButton.setVisibility(this.kind.equals("3") ? View.VISIBLE : View.GONE);
        // With notice flag 1, dewormInfo is still unset at this point, so drawing waits for the
        // presenter reply.
        if (this.noticeFlag == 0) {
            refreshRemindUi();
        }

    }

    @Override
    public void showToast(@NotNull String message) {
        ToastHelper.getInstance().show(this, message);
    }

    @Override
    public void onFailure(@NotNull String message) {
    }

    @Override
    public void onDewormResult(@NotNull HealthDewormBean info, int yesOrNo, String message) {
        // A non-zero code is a failure: the pending toggle is cleared and the date view goes back
        // to the last stored date. In mode 1 an empty stored date shows the placeholder instead.
        // The loading indicator and the picker are closed.
        if (yesOrNo != 0) {
            this.pendingToggle = false;
            if (this.datePicker != null) {
                this.datePicker.dismiss();
            }
            LoadingUtils.hideLoading(this, 0);
            if (this.yesOrNo == 1) {
                this.chooseDate.setText(!this.selectedDate.equals("") ? this.selectedDate : "请选择");
            } else {
                this.chooseDate.setText(this.selectedDate);
            }
            ToastHelper.getInstance().show(this, message);
            return;
        }
        this.dewormInfo = info;
        BirthdayDialog birthdayDialog = this.datePicker;
        if (birthdayDialog != null) {
            birthdayDialog.dismiss();
        }
        LoadingUtils.hideLoading(this, 0);
        // After a toggle, the new IS_REMIND picks the toast: "0" or empty reports closing and
        // anything else reports opening. finish is called, but refreshRemindUi below still runs on
        // this instance.
        if (this.pendingToggle) {
            if (info.IS_REMIND.equals("0") || info.IS_REMIND.equals("")) {
                ToastHelper.getInstance().show(this, "关闭成功");
            } else {
                ToastHelper.getInstance().show(this, "开启成功");
            }
            finish();
        }
        refreshRemindUi();
        // On success the shown date is stored with spaces removed and dots turned into dashes, so
        // "1. 2" becomes "1-2", and a later failure can restore it.
        this.selectedDate = this.chooseDate.getText().toString().replace(" ", "").replace(".", "-");
    }

    @Override
    public void onVaccineResult(@NotNull HealthVaccineBean info, int which, String value) {
    }
}
