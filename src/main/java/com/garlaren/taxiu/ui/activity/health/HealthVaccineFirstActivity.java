/*
 * First step of the vaccine flow: the user answers whether the pet was vaccinated before, picks a
 * date, and submits. The radio group reveals the date field and the next button. A date pick opens
 * a dialog, and a submit press sends vaccineInfo through HealthPresenter. Both paths report back
 * through onVaccineResult, and the submitting flag tells them apart. Intent extras are read in
 * getContentLayoutId, and a successful submit hands the chosen date, yesNo, petId and the returned
 * bean to HealthVaccineSecondActivity before this screen finishes.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.HealthDewormBean;
import com.garlaren.taxiu.bean.HealthVaccineBean;
import com.garlaren.taxiu.presenter.health.HealthPresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.ui.activity.web.WebActivity;
import com.garlaren.taxiu.utils.LoadingUtils;
import com.garlaren.taxiu.widget.BirthdayDialog;
import com.garlaren.taxiu.widget.videoplayer.HealthRemindDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 疫苗注射，第一步
 */
public class HealthVaccineFirstActivity extends BaseUIActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, HealthPresenter.HealthView {

    /**
     * Hidden until a radio choice is made; its text holds either the placeholder or the picked
     * date, and isDateSelected reads it back.
     */
    TextView chooseDateText;

    private RadioGroup injectRadioGroup;
    private RadioButton yesRadio;
    private RadioButton noRadio;
    private Button nextButton;
    private TextView yetText;
    private TextView dateHintText;
    /**
     * Raw CODE extra; only used to derive timeState.
     */
    private int code;
    /**
     * 1 when code is 10001, otherwise 2; selects the wording and image in showTimeDialog.
     */
    private int timeState;
    private String msg = "";


    HealthVaccineBean vaccineInfo;
    private String petId = "";
    /**
     * Chooses which toast is shown when next is pressed without a date.
     */
    private Boolean hadPrevious = false;
    /**
     * 0 until a radio is checked, 1 for yes, 2 for no; forwarded as YES_OR_NO.
     */
    int yesNo = 0;

    private BirthdayDialog datePopup;
    HealthPresenter presenter;
    /**
     * True only between a next press and a failed submit result; onVaccineResult uses it to tell a
     * submit reply from a date-pick reply.
     */
    private Boolean submitting = false;

    @Override
    protected void initView() {

    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        presenter = new HealthPresenter();
        // The presenter is attached before the views exist, so callbacks target this activity;
        // onRelease detaches and nulls it.
        presenter.attach(this, this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        presenter.detach();
        presenter = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int id) {

        // Both choices first reveal the date field and the button, and reset the text to the
        // placeholder, so a previously picked date must be chosen again.
        chooseDateText.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        switch (id) {
            case R.id.health_shot_yes_button:
                hadPrevious = true;
                chooseDateText.setText("请选择");
                noRadio.setBackgroundResource(R.drawable.bg_health_inject_grey);
                yesRadio.setBackgroundResource(R.drawable.bg_health_inject_light);
                noRadio.setTextColor(getResources().getColor(R.color.health_button_text_color));
                yesRadio.setTextColor(getResources().getColor(R.color.health_button_text));
                yesNo = 1;
                // Only the yes branch updates the status texts; the no branch instead opens the
                // reminder dialog.
                updateStatusViews(1);

                break;
            case R.id.health_shot_no_button:
                hadPrevious = false;
                chooseDateText.setText("请选择");

                yesRadio.setBackgroundResource(R.drawable.bg_health_inject_grey);
                noRadio.setBackgroundResource(R.drawable.bg_health_inject_light);
                yesRadio.setTextColor(getResources().getColor(R.color.health_button_text_color));
                noRadio.setTextColor(getResources().getColor(R.color.health_button_text));
                yesNo = 2;
                showTimeDialog(timeState);
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();

        injectRadioGroup = findViewById(R.id.health_inject_radioGroup);
        yesRadio = findViewById(R.id.health_shot_yes_button);
        noRadio = findViewById(R.id.health_shot_no_button);
        nextButton = findViewById(R.id.health_shot_next_button);
        yetText = findViewById(R.id.health_shot_yet_text);
        dateHintText = findViewById(R.id.health_shot_date_text);
        chooseDateText = findViewById(R.id.health_shot_choose_date);
    }

    @Override
    protected void initListener() {
        chooseDateText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        injectRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == nextButton) {
            // Submits only when the visible date text contains a digit; the placeholder alone
            // fails this check.
            if (isDateSelected()) {
                submitting = true;
                // Marks the bean before sending; the reply is handled in onVaccineResult with
                // submitting already true.
                vaccineInfo.IS_CHECK = "1";
                presenter.updateVaccineInfo(vaccineInfo);
            } else {
                ToastHelper.getInstance().showToast(this, hadPrevious ? "请选择上一次免疫日期" : "请选择准备给爱宠免疫日期");
            }
        } else if (v == chooseDateText) {
            // The loading indicator is hidden again on any result that arrives while submitting
            // is false.
            LoadingUtils.show(this);
            datePopup = new BirthdayDialog();
            datePopup.show(this, chooseDateText, "选择免疫日期",
                    R.mipmap.im_inject_time_show,
                    new DatePickListener(this));


        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_health_rule, menu);

        return true;
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.health_rule) {
            // A null or any value other than "1" falls through to the second page.
            if (vaccineInfo.CATEGORY != null && vaccineInfo.CATEGORY.equals("1")) {
                WebActivity.startWebWithTitle(this, 0, "https://h5.app.example/upload/text/12.html", "注意事项说明");
            }else {
                WebActivity.startWebWithTitle(this, 0, "https://h5.app.example/upload/text/13.html", "注意事项说明");

            }
        }
        // Base handling still runs after the page launch, and its result is what gets returned.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    @NotNull
    protected String getTitleText() {
        return "注射疫苗";
    }

    @Override
    protected int getContentLayoutId() {
        // Extras are read here rather than in initData, so vaccineInfo, timeState and msg are set
        // as soon as the layout is requested. A missing CODE defaults to 0, which gives timeState
        // 2; only 10001 gives 1.
        Intent intent = getIntent();
        petId = intent.getStringExtra("PET_ID");
        code = intent.getIntExtra("CODE",0);
        msg = intent.getStringExtra("MSG");
        timeState = code == 10001 ? 1 : 2;
        vaccineInfo = (HealthVaccineBean) intent.getSerializableExtra("VACCINE_INFO");
        return R.layout.activity_health_shot_vaccine_first;
    }

    /**
     * Stops at the first character from '0' to '9'; an empty string returns false.
     */
    public static boolean hasDigit(String content) {
        boolean flag = false;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c >= '0' && c <= '9') {
                flag = true;
                break;
            }
        }
        return flag;
    }

    final Boolean isDateSelected() {
        if (this.chooseDateText.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Spaces are stripped before the digit check, matching the value later sent as UP_TIME.
        String chooseText = this.chooseDateText.getText().toString().replace(" ", "");
        return hasDigit(chooseText);
    }

    final void updateStatusViews(int vaccineStatus) {
        // In the shown code this is only called with 1; any other value shows the hint.
        if (vaccineStatus == 1) {
            this.yetText.setText(R.string.health_choose_date_yet);
            this.dateHintText.setVisibility(View.GONE);
        } else {
            this.yetText.setText(R.string.health_first_no_text);
            this.dateHintText.setVisibility(View.VISIBLE);

            // CATEGORY "1" gives a 45-day hint, and any other value gives 60.
            if (vaccineInfo.CATEGORY.equals("1")) {
                String dateText = String.format("建议出生%s天后", "45");
                this.dateHintText.setText(dateText);
            }else {
                String dateText = String.format("建议出生%s天后", "60");
                this.dateHintText.setText(dateText);

            }

        }
    }

    private void showTimeDialog(int times) {
        String msgStr = "";
        // times 1 gives the "时间未到" title; 2 or any other value gives "时间已到".
        if (times == 1) {
            msgStr = "时间未到";
        } else {
            msgStr = "时间已到";
        }


        int imgId;
        // The image depends on both CATEGORY and times, for example CATEGORY "1" with times 2
        // gives im_inject_time_yes, and any other CATEGORY with times 1 gives
        // im_inject_time_cat_no.
        if (vaccineInfo.CATEGORY.equals("1")) {
            if (times == 1) {
                imgId = R.mipmap.im_inject_time_no;
            } else {
                imgId = R.mipmap.im_inject_time_yes;

            }
        }else {
            if (times == 1) {

                imgId = R.mipmap.im_inject_time_cat_no;
            } else {

                imgId = R.mipmap.im_inject_time_cat_yes;
            }
        }

        // msg comes from the MSG extra and may be null if it was not supplied.
        HealthRemindDialog remindDialog = new HealthRemindDialog(HealthVaccineFirstActivity.this, 0, msgStr, msg, imgId, new InjectTimeListener(HealthVaccineFirstActivity.this));

        remindDialog.show();
    }

    private void startSecondActivity() {
        Intent intent = new Intent(this, HealthVaccineSecondActivity.class);
        String upTime = chooseDateText.getText().toString();
        // Spaces are removed so the date sent matches the one isDateSelected checked.
        upTime = upTime.replace(" ", "");
        intent.putExtra("UP_TIME", upTime);
        intent.putExtra("YES_OR_NO", yesNo);
        intent.putExtra("PET_ID", petId);
        intent.putExtra("VACCINE_INFO", vaccineInfo);
        startActivity(intent);
        // Finishing removes this step, so back from the second step does not return here.
        finish();
    }

    @Override
    public void onVaccineResult(@NotNull HealthVaccineBean vaccine, int result, String message) {
        // Submit reply: success stores the returned bean and moves on, while failure clears
        // submitting so the next press can submit again.
        if (submitting) {
            if (result == 0) {
                this.vaccineInfo = vaccine;
                startSecondActivity();
            } else {
                submitting = false;
                ToastHelper.getInstance().showToast(this, message);
            }
        } else {
            // Reply outside a submit: success keeps the bean, hides loading and closes the picker,
            // while failure resets the text so isDateSelected returns false.
            if (result == 0) {
                this.vaccineInfo = vaccine;
                LoadingUtils.hide(this, 0);
                dismissDatePopup();
            } else {
                chooseDateText.setText("请选择");
                LoadingUtils.hide(this, 0);
                ToastHelper.getInstance().showToast(this, message);
            }
        }
    }

    private void dismissDatePopup() {
        // datePopup stays null until the date field has been tapped once.
        if (datePopup != null) {
            datePopup.dismiss();
        }
    }

    @Override
    public void showToast(@NotNull String message) {


    }

    @Override
    public void onFailure(@NotNull String msg) {

    }

    @Override
    public void onDewormResult(@NotNull HealthDewormBean deworm, int result, String message) {

    }
}
