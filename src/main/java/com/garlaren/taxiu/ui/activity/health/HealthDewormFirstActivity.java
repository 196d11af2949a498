/*
 * First step of setting up deworming or a check-up for a pet, chosen by the KIND extra: "2" and
 * "3" are the two deworming kinds, and anything else is a check-up. The yes/no answer sets yesOrNo
 * and the date hints, and the date comes from BirthdayDialog. Presenter replies arrive in
 * onDewormResult, and the submitting flag tells a date check from the final submit. A type 0 reply
 * to the submit passes kind, pet id, date, info and answer to HealthDewormSecondActivity and
 * closes this screen.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.garlaren.taxiu.widget.videoplayer.HealthRemindDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 驱虫、体检设置的第一步
 */
public class HealthDewormFirstActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, HealthPresenter.HealthView {

    private RadioGroup            shotRadioGroup;
    private RadioButton           yesButton;
    private RadioButton           noButton;
    private Button                nextButton;
    private TextView              hintText;
    private TextView              dateHintText;
    TextView                              dateText;
    private TextView              questionText;
    private TextView              titleText;
    private ImageView             backView;
    private String                petId        = "";
    private String                kind;
    private int                   code;
    /**
     * Derived in getLayoutId: 1 when the CODE extra is 10001, otherwise 2. In showTimeDialog, 1
     * picks the not-yet-due title and image and 2 the due ones.
     */
    private int                   flow;
    /**
     * Starts as the serializable extra, is replaced by every successful presenter reply, and is
     * sent on to the second step.
     */
    HealthDewormBean                      dewormInfo;
    /**
     * Set when next is tapped, so onDewormResult treats the reply as the final submit rather than
     * a date check; cleared again if that submit fails.
     */
    private Boolean               submitting   = false;
    Boolean                               injected     = false;
    /**
     * Body text for the time dialog, taken from the MSG extra.
     */
    private String                        message      = "";
    private Boolean               flag         = false;
    private BirthdayDialog                datePicker;
    /**
     * Last date the presenter accepted, with spaces removed and dots turned to dashes. It is
     * restored into dateText when a later date is rejected, and the placeholder is used while this
     * is still empty.
     */
    private String                        previousDate = "";
    /**
     * 0 until answered, then 1 for the yes button and 2 for no; sent to the second step.
     */
    private int                   yesOrNo      = 0;
    private ImageView             usageView;
    private ImageView             noticeView;
    HealthPresenter                       presenter;

    /**
     * True as soon as any character from '0' to '9' appears, e.g. "x1" stops at index 1. An empty
     * string gives false, and a null argument throws.
     */
    public static boolean containsDigit(String str) {
        boolean res = false;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                res = true;
                break;
            }
        }
        return res;
    }

    private void showTimeDialog(int f) { // 时间未到和时间已到的弹窗
        String title1 = f == 1 ? "时间未到" : "时间已到";
        // Reads dewormInfo.KIND, so this needs the DEWORM_INFO extra. Flow 1 always gets the
        // not-yet-due image. Otherwise kind "2" and kind "3" each get their own due image, and any
        // other kind gets the test image.
        int imgId = !dewormInfo.KIND.equals("2") && !dewormInfo.KIND.equals("3") ? f == 1 ? R.mipmap.im_deworm_time_no : R.mipmap.im_deworm_time_test_yes : f == 1 ? R.mipmap.im_deworm_time_no : dewormInfo.KIND.equals("2") ? R.mipmap.im_deworm_time_vivo_yes : R.mipmap.im_deworm_time_vitro_yes;
        HealthRemindDialog videoDialog = new HealthRemindDialog(this, 0, title1,
                message, imgId, new HealthDewormVideoListener(this));
        videoDialog.show();
    }

    /**
     * A date counts as chosen only when dateText is visible and its text, spaces removed, holds a
     * digit. The placeholder text has none, so it fails until a date is shown.
     */
    final Boolean isDateSelected() {
        String temp;
        if (dateText.getVisibility() != View.VISIBLE) return false;
        temp = dateText.getText().toString().replace(" ", "");
        return containsDigit(temp);

    }

    /**
     * Kinds "2" and "3" get the deworming title with their own icon, and other kinds the check-up
     * title and icon. The loading indicator is shown before the dialog, and onDewormResult
     * dismisses it when a date is accepted.
     */
    private void showDatePicker() {
        int iconId;
        String title;
        if (kind.equals("2") || kind.equals("3")) {
            iconId = kind.equals("2") ? R.mipmap.im_vivo_time_show : R.mipmap.im_vitro_time_show;
            title = "选择驱虫日期";
        } else {
            iconId = R.mipmap.im_test_time_show;
            title = "选择体检日期";
        }
        LoadingUtils.show(this);
        datePicker = new BirthdayDialog();
        datePicker.show(this, dateText, title, iconId, new HealthDewormDateListener(this));
    }

    private void openSecondStep() {
        Intent intent = new Intent(this, HealthDewormSecondActivity.class);
        intent.putExtra("KIND", kind);
        intent.putExtra("PET_ID", petId);
        // The date is sent with spaces removed and dots turned to dashes, e.g. "1. 2" becomes
        // "1-2"; finish() then takes this step off the back stack.
        intent.putExtra("UPDATE_TIME", dateText.getText().toString().replace(" ", "").replace(".", "-"));
        intent.putExtra("DEWORM_INFO", dewormInfo);
        intent.putExtra("YES_OR_NO", yesOrNo);
        startActivity(intent);
        finish();
    }

    /**
     * A rejected date shows the presenter's message and reopens the picker straight away.
     */
    @Override
    public void showToast(@NotNull String msg) {
        ToastHelper.getInstance().show(this, msg);
        showDatePicker();
    }

    @Override
    protected int getLayoutId() {
        // All extras are read here. initData and the click handlers call equals on kind, so a
        // missing KIND extra makes them throw.
        Intent intent = getIntent();
        kind = intent.getStringExtra("KIND");
        petId = intent.getStringExtra("PET_ID");
        code = intent.getIntExtra("CODE", 0);
        message = intent.getStringExtra("MSG");
        flow = code == 10001 ? 1 : 2;
        dewormInfo = (HealthDewormBean) intent.getSerializableExtra("DEWORM_INFO");
        return R.layout.activity_health_deworm_first;
    }

    @Override
    protected void initListener() {
        // The views wired here are found in initData, which must run first or these calls throw on
        // null.
        dateText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        shotRadioGroup.setOnCheckedChangeListener(this);
        backView.setOnClickListener(this);
        usageView.setOnClickListener(this);
        noticeView.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The presenter attached here is detached and set to null in onRelease, so any presenter
        // call after release would throw.
        presenter = new HealthPresenter();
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
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Either answer reveals the next button and resets dateText to the placeholder, so a date
        // picked under the other answer no longer counts.
        nextButton.setVisibility(View.VISIBLE);
        switch (i) {
            case R.id.health_shot_yes_button:
                injected = true;
                dateText.setText("请选择");
                noButton.setBackgroundResource(R.drawable.bg_health_inject_grey);
                yesButton.setBackgroundResource(R.drawable.bg_health_inject_light);
                noButton.setTextColor(getResources().getColor(R.color.health_button_text_color));
                yesButton.setTextColor(getResources().getColor(R.color.health_button_text));
                yesOrNo = 1;
                // Yes switches the hints to asking for the last date.
                updateDateHints(1);
                break;
            case R.id.health_shot_no_button:
                injected = false;
                dateText.setText("请选择");
                yesButton.setBackgroundResource(R.drawable.bg_health_inject_grey);
                noButton.setBackgroundResource(R.drawable.bg_health_inject_light);
                yesButton.setTextColor(getResources().getColor(R.color.health_button_text_color));
                noButton.setTextColor(getResources().getColor(R.color.health_button_text));
                yesOrNo = 2;
                // No leaves the date hints unchanged and shows the timing dialog for the current
                // flow instead; HealthDewormVideoListener handles what follows.
                showTimeDialog(flow);
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == nextButton) {
            // IS_CHECK is set to "1" before the update, and submitting routes the reply to the
            // moving-on branch of onDewormResult.
            if (isDateSelected()) {
                submitting = true;
                dewormInfo.IS_CHECK = "1";
                presenter.requestDeworm(dewormInfo);
            } else {
                // Kinds ending in "4" get the check-up prompt, and every other kind gets the
                // deworming one.
                String temp = kind.endsWith("4") ? "请选择准备给爱宠体检日期" : "请选择准备给爱宠驱虫日期";
                ToastHelper.getInstance().show(this, temp);
            }
        } else if (v == dateText) {//选择体检日期、驱虫日期
            showDatePicker();
        } else if (v == noticeView) {//注意事项
            // Kinds "2" and "3" each open their own notes page, and every other kind shares a
            // third page.
            String temp = kind.equals("2") ? "upload/text/14.html" : (kind.equals("3") ? "upload/text/15.html" : "upload/text/16.html");
            WebActivity.startWebWithTitle(this, 0, "https://h5.petcare.example/" + temp, "注意事项说明");
        } else if (v == usageView) {//使用说明--驱虫
            WebActivity.startWebWithTitle(this, 0, "https://h5.petcare.example/upload/text/17.html", "使用说明");
        } else if (v == backView) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * f 1 means it was done before: the prompt asks for the last date and the extra hint is
     * hidden. Any other f asks for the planned date and shows health_inject_first_pro_text
     * formatted with "60".
     */
    final void updateDateHints(int f) {
        dateText.setVisibility(View.VISIBLE);
        if (f == 1) {//已
            if (kind.equals("2") || kind.equals("3")) {
                hintText.setText("选择上一次驱虫日期？");
            } else {
                hintText.setText("选择上一次体检日期？");
            }
            dateHintText.setVisibility(View.GONE);
        } else {//未
            dateHintText.setVisibility(View.VISIBLE);
            if (kind.equals("2") || kind.equals("3")) {
                hintText.setText("准备给爱宠驱虫日期？");
            } else {
                hintText.setText("准备给爱宠体检日期？");
            }
            String dateHint = String.format(getResources().getString(R.string.health_inject_first_pro_text), "60");
            dateHintText.setText(dateHint);

        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        shotRadioGroup = findViewById(R.id.health_inject_radioGroup);
        yesButton = findViewById(R.id.health_shot_yes_button);
        noButton = findViewById(R.id.health_shot_no_button);
        nextButton = findViewById(R.id.health_shot_next_button);
        hintText = findViewById(R.id.health_shot_yet_text);
        dateHintText = findViewById(R.id.health_shot_date_text);
        dateText = findViewById(R.id.health_shot_choose_date);
        questionText = findViewById(R.id.textView2);
        titleText = findViewById(R.id.tv_health_title);
        backView = findViewById(R.id.im_health_back);
        usageView = findViewById(R.id.health_vitro_rule);
        noticeView = findViewById(R.id.health_rule);
        // Question and title follow kind, and only kind "3" shows the usage link.
        if (kind.equals("2")) {
            questionText.setText("您爱宠以前是否体内驱虫过？");
            titleText.setText("体内驱虫");
        } else if (kind.equals("3")) {
            questionText.setText("您爱宠以前是否体外驱虫过？");
            titleText.setText("体外驱虫");
            usageView.setVisibility(View.VISIBLE);
        } else {
            questionText.setText("您爱宠以前是否体检过？");
            titleText.setText("体检");
        }
    }

    @Override
    public void onDewormResult(@NotNull HealthDewormBean healthBean, int type, String msg) {
        // During a submit, type 0 moves on to the second step. Any other type clears submitting
        // and shows msg, so next can be tapped again.
        if (submitting) {
            if (type == 0) {
                dewormInfo = healthBean;
                openSecondStep();
            } else {
                submitting = false;
                ToastHelper.getInstance().show(this, msg);
            }
        } else {
            if (type == 0) {
                // Outside a submit, type 0 accepts the picked date: it is kept in dash form as
                // previousDate, the bean is replaced, and the picker and loading indicator close.
                previousDate = dateText.getText().toString().replace(" ", "").replace(".", "-");
                dewormInfo = healthBean;
                if (datePicker != null) {
                    datePicker.dismiss();
                }
                LoadingUtils.dismiss(this, 0);
            } else {
                // A rejected date rolls dateText back to the last accepted date or the
                // placeholder, so isDateSelected only passes for dates that were accepted.
                String text = previousDate.equals("") ? "请选择" : previousDate;
                dateText.setText(text);
                LoadingUtils.dismiss(this, 0);
                ToastHelper.getInstance().show(this, msg);
            }
        }
    }

    @Override
    public void onVaccineResult(@NotNull HealthVaccineBean healthVaccineBean, int i, String s) {

    }

    @Override
    public void onFailure(@NotNull String str) {
        submitting = false;
        ToastHelper.getInstance().show(this, str);
    }
}
