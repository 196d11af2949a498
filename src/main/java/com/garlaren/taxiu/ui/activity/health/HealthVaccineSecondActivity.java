/*
 * Shows one pet's four-dose vaccination schedule and lets the user mark doses as injected, pick a
 * dose date and switch reminders on or off. Intent extras read in getContentLayoutId supply the
 * pet id, the mode, the upload time and the starting HealthVaccineBean. initView then either asks
 * the presenter for fresh data or draws the bean it was given. Each user change builds a partial
 * bean with buildVaccineBean and sends it through presenter.updateVaccineInfo. onVaccineResult stores the
 * returned bean in vaccineInfo and redraws, so the click handlers always read the last bean
 * returned with code 0.
 */
package com.garlaren.taxiu.ui.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HealthVaccineSecondActivity extends BaseUIActivity
        implements View.OnClickListener, HealthPresenter.HealthView {

    private RelativeLayout firstLayout;
    private RelativeLayout secondLayout;
    private RelativeLayout thirdLayout;
    private RelativeLayout fourthLayout;
    private ImageView firstStatusIcon;
    private ImageView secondStatusIcon;
    private ImageView thirdStatusIcon;
    private ImageView fourthStatusIcon;
    private BirthdayDialog datePicker;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    private TextView firstTimeText;
    private TextView secondTimeText;
    private TextView thirdTimeText;
    private TextView fourthTimeText;
    private TextView changeTipText;
    private TextView firstInjectStatusText;
    private TextView secondInjectStatusText;
    private TextView thirdInjectStatusText;
    private TextView fourthInjectStatusText;
    private Button remindButton;
    HealthPresenter presenter;
    /**
     * Holds the "YES_OR_NO" extra; a value of 1 picks the next-dose tip text and makes
     * buildVaccineBean send UP_TIME.
     */
    private int injectMode = 0;
    private String petId = "";
    /**
     * Dotted date string taken from the intent; buildVaccineBean turns its dots into dashes before
     * sending it.
     */
    private String upTime = "";
    /**
     * Current schedule that onClick reads dose statuses from; it is replaced on every onVaccineResult
     * with code 0.
     */
    private HealthVaccineBean vaccineInfo;
    /**
     * Set only by the remind button, so the next successful onVaccineResult shows an open or close toast
     * and finishes the screen instead of redrawing; code 10000 resets it.
     */
    private Boolean remindChanged = false;
    /**
     * "NOTICE" extra; 1 makes initView fetch the schedule from the presenter instead of drawing
     * vaccineInfo.
     */
    private int noticeFlag = 0;

    /**
     * Decides whether dose `type` may move to the requested `status`, where "0" is a request to
     * check the dose and anything else a request to uncheck it. Checking needs the previous dose
     * to be "2", and unchecking is blocked while the next dose is "2". For example, with
     * SECOND_STATUS "1", a check request for dose 3 fails and shows the hint from
     * getPreviousDoseHint(SECOND_TIME).
     */
    private Boolean canSelectDose(HealthVaccineBean model, int type, String status) {
        String doseTime = model.FIRST_TIME;
        // When none of the four times is set, every request passes without any order checks; only
        // dose 4 still shows the reminder tip.
        if ("".equals(doseTime) && "".equals(model.SECOND_TIME) && "".equals(model.THREE_TIME) && "".equals(model.FOUR_TIME)){
            if (type == 4) {
                ToastHelper.getInstance().showToast(this, "下一次疫苗提醒请先取消，再次选择日期");
            }

            return true;
        }

        if (status.equals("0")) {   //勾选
            //第一针可以直接勾选
            if (type == 1) {
                return true;
            }
            if (type == 2) {    //勾选第2针，需第1针已勾选
                if (model.FIRST_STATUS.equals("2")) {
                    return true;
                } else {
                    ToastHelper.getInstance().showToast(this, getPreviousDoseHint(model.FIRST_TIME));
                    return false;
                }
            }
            if (type == 3) {    //勾选第3针，需第2针已勾选
                if (model.SECOND_STATUS.equals("2")) {
                    return true;
                } else {
                    ToastHelper.getInstance().showToast(this, getPreviousDoseHint(model.SECOND_TIME));
                    return false;
                }
            }
            if (type == 4) {    //勾选第4针，需第3针已勾选
                // Checking dose 4 is allowed, but the user is also told to cancel the next
                // reminder before choosing a date again.
                if (model.THREE_STATUS.equals("2")) {

                    ToastHelper.getInstance().showToast(this, "下一次疫苗提醒请先取消，再次选择日期");
                    return true;
                } else {
                    ToastHelper.getInstance().showToast(this, getPreviousDoseHint(model.THREE_TIME));
                    return false;
                }
            }
        } else {    //取消勾选
            // Refusals in the uncheck branch return false without a toast, so the tap has no
            // visible effect.
            if (type == 1) {        //第二针已勾选时不可取消第一针
                if (model.SECOND_STATUS.equals("2")) {
                    return false;
                }
                return true;
            }
            if (type == 2) {        //第三针已勾选时不可取消第二针
                if (model.THREE_STATUS.equals("2")) {
                    return false;
                }
                return true;
            }
            if (type == 3) {        //第四针已勾选时不可取消第三针
                if (model.FOUR_STATUS.equals("2")) {
                    return false;
                }
                return true;
            }
            if (type == 4) {        //第四针可以直接取消勾选
                return true;
            }
        }
        return true;
    }

    private void refreshView(HealthVaccineBean model) {
        updateStatusViews(model);
        updateDateViews(model);
    }

    /**
     * Picks the refusal text for an out-of-order check. A null or empty previous time asks the
     * user to check doses in order. A previous date still in the future says it cannot be edited
     * yet. A date that is today or already past asks the user to check the previous dose if it was
     * injected.
     */
    private String getPreviousDoseHint(String time) {
        if (time != null && !time.equals("")) {
            if (!isDatePassed(time)) {
                return "上一针免疫日期未过，不可编辑";
            }
            return "上一针疫苗如果已注射，请勾选";
        }
        return "请按顺序依次勾选";
    }

    /**
     * Compares a "yyyy-MM-dd" date with today by turning both into eight-digit yyyyMMdd integers,
     * so today's date also counts as passed. The input must be digits and dashes only; an empty or
     * other string makes Integer.valueOf throw NumberFormatException.
     */
    private Boolean isDatePassed(String date) {
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd :hh:mm:ss");
        int setTime = Integer.valueOf(date.replace("-", ""));
        // The formatted current time has its space and dashes removed, and the first eight
        // characters are the year, month and day digits.
        int today = Integer.valueOf(formatter.format(curDate).replace(" ", "").replace("-", "").substring(0, 8));
        return setTime <= today;
    }

    /**
     * Gate for the date picker: only a dose whose status is "1" may have its date edited. The
     * reference time is the last dose with status "1", checked first to third, so a later dose
     * overrides an earlier one. Status "0" shows a hint based on that time, and any other status
     * (such as "2") asks the user to uncheck first.
     */
    private Boolean checkCanEdit(String status) {
        String setedTime = "";
        if (vaccineInfo.FIRST_STATUS.equals("1")) {
            setedTime = vaccineInfo.FIRST_TIME;
        }
        if (vaccineInfo.SECOND_STATUS.equals("1")) {
            setedTime = vaccineInfo.SECOND_TIME;
        }
        if (vaccineInfo.THREE_STATUS.equals("1")) {
            setedTime = vaccineInfo.THREE_TIME;
        }
        if (status.equals("0")) {
            String tipText = "上一针疫苗如果已注射，请勾选";
            if (!setedTime.equals("") && !isDatePassed(setedTime)) {
                tipText = "上一针免疫日期未过，不可编辑";
            }
            ToastHelper.getInstance().showToast(this, tipText);
            return false;
        }
        if (status.equals("1")) {
            return true;
        }
        ToastHelper.getInstance().showToast(this, "取消勾选后可编辑");
        return false;
    }

    /**
     * Presenter callback; shows the given text as a toast.
     */
    @Override
    public void showToast(@NotNull String text) {
        ToastHelper.getInstance().showToast(this, text);
    }

    /**
     * Every clickable view routes to this activity's onClick, which tells them apart by object
     * identity.
     */
    @Override
    protected void initListener() {
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourthLayout.setOnClickListener(this);
        remindButton.setOnClickListener(this);
        firstStatusIcon.setOnClickListener(this);
        secondStatusIcon.setOnClickListener(this);
        thirdStatusIcon.setOnClickListener(this);
        fourthStatusIcon.setOnClickListener(this);
    }

    /**
     * With noticeFlag 1 only PET_ID is sent, so the first drawing happens in onVaccineResult. Otherwise
     * the bean from the intent is drawn directly and must not be null.
     */
    @Override
    protected void initView() {
        if (noticeFlag == 1) {
            HealthVaccineBean model = new HealthVaccineBean();
            model.PET_ID = petId;
            presenter.updateVaccineInfo(model);
        } else {
            refreshView(vaccineInfo);
        }
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "注射疫苗";
    }

    /**
     * Creates and attaches the presenter that initView and every click handler call into.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        presenter = new HealthPresenter();
        presenter.attach(this, this);
    }

    /**
     * Detaches the presenter and drops the reference.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        presenter.detach();
        presenter = null;
    }

    /**
     * Reads all intent extras in addition to returning the layout. getStringExtra returns null for
     * an absent key, so callers are expected to pass PET_ID, UP_TIME and VACCINE_INFO.
     */
    @Override
    protected int getContentLayoutId() {
        Intent intent = getIntent();
        injectMode = intent.getIntExtra("YES_OR_NO", 0);
        upTime = intent.getStringExtra("UP_TIME");
        petId = intent.getStringExtra("PET_ID");
        vaccineInfo = (HealthVaccineBean) intent.getSerializableExtra("VACCINE_INFO");
        noticeFlag = intent.getIntExtra("NOTICE", 0);
        return R.layout.activity_health_shot_vaccine_second;
    }

    /**
     * Binds every view field; initListener and both refresh methods dereference these, so binding
     * has to come first.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        remindButton = (Button) findViewById(R.id.health_button_open_close);
        firstIcon = (ImageView) findViewById(R.id.im_health_first);
        firstStatusIcon = (ImageView) findViewById(R.id.im_health_first_status);
        secondIcon = (ImageView) findViewById(R.id.im_health_second);
        secondStatusIcon = (ImageView) findViewById(R.id.im_health_second_status);
        thirdIcon = (ImageView) findViewById(R.id.im_health_third);
        thirdStatusIcon = (ImageView) findViewById(R.id.im_health_third_status);
        fourthIcon = (ImageView) findViewById(R.id.im_health_fourth);
        fourthStatusIcon = (ImageView) findViewById(R.id.im_health_fourth_status);
        changeTipText = (TextView) findViewById(R.id.tv_change_first_second);
        firstTimeText = (TextView) findViewById(R.id.tv_health_first_time);
        firstInjectStatusText = (TextView) findViewById(R.id.im_health_first_inject_status);
        secondTimeText = (TextView) findViewById(R.id.tv_health_second_time);
        secondInjectStatusText = (TextView) findViewById(R.id.im_health_second_inject_status);
        thirdTimeText = (TextView) findViewById(R.id.tv_health_third_time);
        thirdInjectStatusText = (TextView) findViewById(R.id.im_health_third_inject_status);
        fourthTimeText = (TextView) findViewById(R.id.tv_health_fourth_time);
        fourthInjectStatusText = (TextView) findViewById(R.id.im_health_fourth_inject_status);
        firstLayout = (RelativeLayout) findViewById(R.id.relativeLayout_first);
        secondLayout = (RelativeLayout) findViewById(R.id.relativeLayout_second);
        thirdLayout = (RelativeLayout) findViewById(R.id.relativeLayout_third);
        fourthLayout = (RelativeLayout) findViewById(R.id.relativeLayout_fourth);
    }

    /**
     * Fills each dose's date line from its flag: "S" shows a suggested date, "P" shows the actual
     * injection date, and anything else shows a default interval. The first dose's default is 45
     * days after birth when CATEGORY is "1" and 60 days otherwise. Doses 2 and 3 use the 21-day
     * string and dose 4 the 365-day one.
     */
    private void updateDateViews(HealthVaccineBean model) {
        if (injectMode == 1) {
            changeTipText.setText(R.string.health_inject_next_text);
        }else {
            changeTipText.setText(R.string.health_inject_top_text);
        }
        if (model.FIRST_TIME_FLAG.equals("S")) {
            firstTimeText.setText("建议注射日期：" + model.FIRST_TIME);
        } else if (model.FIRST_TIME_FLAG.equals("P")) {
            firstTimeText.setText("注射日期：" + model.FIRST_TIME);
        } else {
            if (model.CATEGORY.equals("1")) {
                firstTimeText.setText(String.format("建议出生%s天后", "45"));
            } else {
                firstTimeText.setText(String.format("建议出生%s天后", "60"));
            }
        }
        if (model.SECOND_TIME_FLAG.equals("S")) {
            secondTimeText.setText("建议注射日期：" + model.SECOND_TIME);
        } else if (model.SECOND_TIME_FLAG.equals("P")) {
            secondTimeText.setText("注射日期：" + model.SECOND_TIME);
        } else {
            secondTimeText.setText(R.string.health_21_day);
        }
        if (model.THREE_TIME_FLAG.equals("S")) {
            thirdTimeText.setText("建议注射日期：" + model.THREE_TIME);
        } else if (model.THREE_TIME_FLAG.equals("P")) {
            thirdTimeText.setText("注射日期：" + model.THREE_TIME);
        } else {
            thirdTimeText.setText(R.string.health_21_day);
        }
        if (model.FOUR_TIME_FLAG.equals("S")) {
            fourthTimeText.setText("建议注射日期：" + model.FOUR_TIME);
        } else if (model.FOUR_TIME_FLAG.equals("P")) {
            fourthTimeText.setText("注射日期：" + model.FOUR_TIME);
        } else {
            fourthTimeText.setText(R.string.health_365_day);
        }
        // An IS_REMIND of "0" or empty draws the light "open reminder" button; any other value
        // draws the grey close button.
        if (model.IS_REMIND.equals("0") || model.IS_REMIND.equals("")) {
            remindButton.setText(R.string.health_open_remind_text);
            remindButton.setTextColor(getResources().getColor(R.color.white));
            remindButton.setBackground(getResources().getDrawable(R.mipmap.im_health_inject_button_light));
        } else {
            remindButton.setText("关闭提醒");
            remindButton.setTextColor(getResources().getColor(R.color.health_button_text));
            remindButton.setBackground(getResources().getDrawable(R.mipmap.im_health_inject_button_grey));
        }
    }

    /**
     * Layout taps open the date picker for their dose, status-icon taps toggle that dose's checked
     * state, and the remind button flips IS_REMIND.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == firstLayout) {
            showDatePicker(vaccineInfo.FIRST_STATUS, firstTimeText, 1);
        } else if (v == secondLayout) {
            showDatePicker(vaccineInfo.SECOND_STATUS, secondTimeText, 2);
        } else if (v == thirdLayout) {
            showDatePicker(vaccineInfo.THREE_STATUS, thirdTimeText, 3);
        } else if (v == fourthLayout) {
            showDatePicker(vaccineInfo.FOUR_STATUS, fourthTimeText, 4);
        } else if (v == firstStatusIcon) {
            toggleStatus(1, vaccineInfo.FIRST_STATUS);
        } else if (v == secondStatusIcon) {
            toggleStatus(2, vaccineInfo.SECOND_STATUS);
        } else if (v == thirdStatusIcon) {
            toggleStatus(3, vaccineInfo.THREE_STATUS);
        } else if (v == fourthStatusIcon) {
            toggleStatus(4, vaccineInfo.FOUR_STATUS);
        } else if (v == remindButton) {
            // Reminder flip: a current "0" or empty value sends "1", any other value sends "0".
            // Position 5 puts only IS_REMIND into the request bean.
            String isRemind = "1";
            if (vaccineInfo.IS_REMIND.equals("0") || vaccineInfo.IS_REMIND.equals("")) {

            }else {
                isRemind = "0";
            }
            remindChanged = true;
            HealthVaccineBean newModel = buildVaccineBean("", "", isRemind, 5);
            presenter.updateVaccineInfo(newModel);
        }

        // Runs for every click, whichever branch was taken, to report it to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_health_rule, menu);
        return true;
    }

    /**
     * The rule menu item opens one of two notice pages depending on CATEGORY; a null or non-"1"
     * category gets the second page. super and menu tracking run for every item.
     */
    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.health_rule) {
            String catName = vaccineInfo.CATEGORY;
            if (catName != null && catName.equals("1")) {
                WebActivity.startWebWithTitle(this, 0, "https://h5.app.example/upload/text/12.html", "注意事项说明");
            } else {
                WebActivity.startWebWithTitle(this, 0, "https://h5.app.example/upload/text/13.html", "注意事项说明");
            }
        }

        boolean returnValue = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return returnValue;
    }

    /**
     * After checkCanEdit passes, a loading indicator is shown; it is hidden in onVaccineResult or
     * onFailure, or when the picker is closed without a date. The dialog is stored so that onVaccineResult can dismiss it, and its listener receives the text
     * view and the dose position.
     */
    private void showDatePicker(String status, TextView setTextView, int setPosition) {
        if (!checkCanEdit(status)) {
            return;
        }
        LoadingUtils.showLoading(this);
        datePicker = new BirthdayDialog();
        datePicker.show(this, setTextView, "选择免疫日期", R.mipmap.im_inject_time_show, new VaccineDatePickListener(this, setTextView, setPosition));
    }

    /**
     * A dose now at "2" sends "1" (uncheck request); any other status sends "0" (check request).
     * For example, tapping the first icon while FIRST_STATUS is "1" sends FIRST_STATUS "0", once
     * canSelectDose allows it.
     */
    private void toggleStatus(int position, String status) {
        String newStatus = "0";
        if (status.equals("2")) {
            newStatus = "1";
        }
        if (!canSelectDose(vaccineInfo, position, newStatus)) {
            return;
        }
        HealthVaccineBean newModel = buildVaccineBean("", newStatus, "", position);
        presenter.updateVaccineInfo(newModel);
    }

    /**
     * Builds a request bean holding only the fields for `position`: positions 1 to 4 set that
     * dose's status and time, and 5 sets IS_REMIND. Arguments that do not apply to the position
     * are ignored. PET_ID is always set, and UP_TIME is set only when injectMode is 1.
     */
    final HealthVaccineBean buildVaccineBean(String time, String status, String remind, int position) {
        HealthVaccineBean newModel = new HealthVaccineBean();
        if (position == 1) {
            newModel.FIRST_STATUS = status;
            newModel.FIRST_TIME = time;
        } else if (position == 2) {
            newModel.SECOND_STATUS = status;
            newModel.SECOND_TIME = time;
        } else if (position == 3) {
            newModel.THREE_STATUS = status;
            newModel.THREE_TIME = time;
        } else if (position == 4) {
            newModel.FOUR_STATUS = status;
            newModel.FOUR_TIME = time;
        } else if (position == 5) {
            newModel.IS_REMIND = remind;
        }
        if (injectMode == 1) {
            newModel.UP_TIME = upTime.replace(".", "-");
        }
        newModel.PET_ID = petId;
        return newModel;
    }

    /**
     * For each dose, status "2" shows the checked icon, the grey dose image and the "already
     * injected" label. Status "1" shows an unchecked icon, the light dose image and the "current"
     * label. Any other value shows an unchecked icon, the grey image and the "not injected" label.
     */
    private void updateStatusViews(HealthVaccineBean model) {
        if (model.FIRST_STATUS.equals("2")) {
            firstIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_first_grey));
            firstStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_checked));
            firstInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_yes));
            firstInjectStatusText.setText(R.string.health_inject_already);
        } else {
            firstStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_normal));
            if (model.FIRST_STATUS.equals("1")) {
                firstIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_first_light));
                firstInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_now));
                firstInjectStatusText.setText(R.string.health_inject_yet);
            } else {
                firstIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_first_grey));
                firstInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_no));
                firstInjectStatusText.setText(R.string.health_inject_no);
            }
        }
        if (model.SECOND_STATUS.equals("2")) {
            secondIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_second_grey));
            secondStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_checked));
            secondInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_yes));
            secondInjectStatusText.setText(R.string.health_inject_already);
        } else {
            secondStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_normal));
            if (model.SECOND_STATUS.equals("1")) {
                secondIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_second_light));
                secondInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_now));
                secondInjectStatusText.setText(R.string.health_inject_yet);
            } else {
                secondIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_second_grey));
                secondInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_no));
                secondInjectStatusText.setText(R.string.health_inject_no);
            }
        }
        if (model.THREE_STATUS.equals("2")) {
            thirdIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_third_grey));
            thirdStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_checked));
            thirdInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_yes));
            thirdInjectStatusText.setText(R.string.health_inject_already);
        } else {
            thirdStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_normal));
            if (model.THREE_STATUS.equals("1")) {
                thirdIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_third_light));
                thirdInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_now));
                thirdInjectStatusText.setText(R.string.health_inject_yet);
            } else {
                thirdIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_third_grey));
                thirdInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_no));
                thirdInjectStatusText.setText(R.string.health_inject_no);
            }
        }
        if (model.FOUR_STATUS.equals("2")) {
            fourthIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_fourth_grey));
            fourthStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_checked));
            fourthInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_yes));
            fourthInjectStatusText.setText(R.string.health_inject_already);
        } else {
            fourthStatusIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_status_normal));
            if (model.FOUR_STATUS.equals("1")) {
                fourthIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_fourth_light));
                fourthInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_now));
                fourthInjectStatusText.setText(R.string.health_inject_yet);
            } else {
                fourthIcon.setImageDrawable(getResources().getDrawable(R.mipmap.im_health_fourth_grey));
                fourthInjectStatusText.setBackground(getResources().getDrawable(R.mipmap.im_health_status_no));
                fourthInjectStatusText.setText(R.string.health_inject_no);
            }
        }
    }

    /**
     * Every code hides loading. Code 0 dismisses the picker, stores the returned bean, then either
     * finishes after a reminder toast or redraws. Code 10000 clears remindChanged, redraws from the
     * returned bean without storing it in vaccineInfo, and shows the server text. Other codes
     * change nothing else.
     */
    @Override
    public void onVaccineResult(@NotNull HealthVaccineBean bean, int code, String text) {
        LoadingUtils.hideLoading(this, 0);
        if (code == 0) {
            if (datePicker != null) {
                datePicker.dismiss();
            }
            vaccineInfo = bean;
            if (remindChanged) {
                // The toast follows the IS_REMIND value the server returned, not the value that
                // was requested.
                if (bean.IS_REMIND.equals("0") || bean.IS_REMIND.equals("")) {
                    ToastHelper.getInstance().showToast(this, "关闭成功");
                } else {
                    ToastHelper.getInstance().showToast(this, "开启成功");
                }
                finish();
            } else {
                refreshView(bean);
            }
        } else if (code == 10000) {
            remindChanged = false;
            refreshView(bean);
            ToastHelper.getInstance().showToast(this, text);
        }
    }

    @Override
    public void onFailure(@NotNull String msg) {
        LoadingUtils.hideLoading(this, 0);
        remindChanged = false;
        ToastHelper.getInstance().showToast(this, msg);
    }

    @Override
    public void onDewormResult(@NotNull HealthDewormBean bean, int errorCode, String msg) {
    }
}
