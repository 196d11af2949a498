/*
 * Screen where the user types the SMS code that was sent to their phone, using a custom keyboard
 * and a row of code boxes. initData reads the flow type, send result, failure message and phone
 * number from the intent. It then either starts a countdown or shows the resend button. Each
 * number key fills the next box. When the last box is filled, the code is sent to the server
 * through VerifyCodeCallback. The resend button calls the send API through SendCodeCallback, which
 * restarts the countdown on success. inputIndex is shared with VerifyCodeCallback, which resets it
 * to 0 when the server rejects a code.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils;
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.presenter.MinePresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.utils.CountdownTimer;
import com.garlaren.taxiu.widget.CountDownTimer2;
import com.garlaren.taxiu.widget.Password.KeyboardAdapter;
import com.garlaren.taxiu.widget.Password.KeyboardView;
import com.garlaren.taxiu.widget.Password.PasswordListener;
import com.garlaren.taxiu.widget.Password.VerifyView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PayVerifyCodeActivity extends BaseUIActivity implements View.OnClickListener,
        KeyboardAdapter.KeyboardClickListener, PasswordListener {


    /**
     * Created in onPreInit and detached and nulled in onRelease, so it is only usable between
     * those two calls.
     */
    private MinePresenter verifyPresenter;

    private CountDownTimer2 countDownTimer = null;

    /**
     * Comes from the SUC_OR_FAIL extra and defaults to 0 when the extra is missing, which means
     * the countdown starts.
     */
    private int verifyType = 0; //0=验证码已发送，其他=发送失败

    private String failMessage;

    /**
     * Shares storage with passwordView's digit array, so writing here changes what
     * passwordView.getPassword() returns.
     */
    private String[] passwordNumbers;

    private KeyboardView keyboardView;
    private TextView[] pointViews; // 显示密码圆点的TextView数组
    private View[] cursorViews; // 跳动的光标View数组
    private View[] bottomViews; // 密码框底下的View数组

    private List<String> keyboardDatas; // 序数表数据源
    TextView tvTimeDown;
    TextView tvTimeDownSend;
    VerifyView passwordView;
    /**
     * Index of the next box to fill. It runs from 0 to passwordNumbers.length, where that length
     * means every box is full. VerifyCodeCallback also resets it.
     */
    int inputIndex;
    private String phone;
    TextView phoneShow;
    LinearLayout timeDownLayout;
    /**
     * Flow tag from COME_TYPE. It is forwarded unchanged to PaySetPasswordActivity after a
     * successful check.
     */
    String comeType;
    private CountdownTimer requestHandle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initListener() {

        tvTimeDown.setOnClickListener(this);
        tvTimeDownSend.setOnClickListener(this);

    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        verifyPresenter = new MinePresenter<>();
        verifyPresenter.attach(this, this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        verifyPresenter.detach();
        verifyPresenter = null;
    }

    /**
     * Every branch returns an empty title, but comeType is still dereferenced, so it must be set
     * before this is called.
     */
    @NotNull
    @Override
    protected String getTitleText() {
        if (comeType.equals("PAY_PASSWORD_SET")) {
            return "";
        } else if (comeType.equals("PAY_PASSWORD_RESET")) {
            return "";
        }

        return "";
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        comeType = getIntent().getStringExtra("COME_TYPE");
        verifyType = getIntent().getIntExtra("SUC_OR_FAIL", 0);
        failMessage = getIntent().getStringExtra("MSG_FAIL");
        phone = getIntent().getStringExtra("PHONE");

        initDefaultToolbar();


        tvTimeDown = (TextView) findViewById(R.id.tv_time_down);
        tvTimeDownSend = (TextView) findViewById(R.id.tv_time_down_send);
        timeDownLayout = (LinearLayout) findViewById(R.id.linear_layout_time_down);
        passwordView = (VerifyView) findViewById(R.id.password_view);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        phoneShow = (TextView) findViewById(R.id.pay_pwd_phone_show);

        // The keyboard's back area is hidden on this screen, so deleting goes only through
        // onDeleteClick.
        keyboardView.getLlBack().setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);


        // These lists and arrays are read once here and then written in place by the key handlers,
        // keeping the view and this activity in step.
        keyboardDatas = keyboardView.getDatas();
        passwordNumbers = passwordView.getNumbers();
        pointViews = passwordView.getPoints();
        cursorViews = passwordView.getCousors();
        bottomViews = passwordView.getBottoms();

        // Shows only the first three and last four digits; see maskPhone.
        phoneShow.setText(maskPhone(phone));


        showResendState();


    }


    /**
     * Picks the initial state from verifyType. 0 runs the countdown; any other value hides the
     * countdown and shows the resend button with the failure message.
     */
    private void showResendState() {
        if (verifyType == 0) {//发送验证码页面
            startCountDown();
        } else {//发送失败到验证码页面
            timeDownLayout.setVisibility(View.GONE);
            tvTimeDownSend.setVisibility(View.VISIBLE);
            ToastHelper.getInstance().showToast(this, failMessage);
        }
    }

    /**
     * Created as a field so the listener exists before startCountDown first runs. It keeps a
     * reference to this activity.
     */
    CountDownTimer2.TimerListener countDownListener = new VerifyCountDownListener(this);

    /**
     * Steps back one box. For example, with inputIndex 3 it hides cursor 3, clears digit 2, shows
     * cursor 2, greys the line under box 2, and leaves inputIndex at 2. Nothing happens at index
     * 0.
     */
    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        LogUtils.log("currentIndex1111==", inputIndex + "");
        if (inputIndex > 0) {
            // When all boxes are full, inputIndex equals the array length and has no cursor of its
            // own, so the hide step is skipped.
            if (inputIndex < cursorViews.length) {
                cursorViews[inputIndex].setVisibility(View.GONE); // 隐藏当前光标View
            }
            inputIndex--;
            passwordNumbers[inputIndex] = ""; // 将密码数组对应下标的数字清空
            pointViews[inputIndex].setText(""); // 将对应的TextView内容清空
            cursorViews[inputIndex].setVisibility(View.VISIBLE); // 显示当前光标View
            bottomViews[inputIndex].setBackgroundColor(getResources().getColor(R.color.c_999999));

        }
    }

    /**
     * Fills the current box. For example, with inputIndex 2 and a key at position 4,
     * keyboardDatas.get(4) goes into passwordNumbers[2] and is shown in box 2, the cursor moves to
     * box 3, and inputIndex becomes 3.
     */
    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // 下标越界（输入已满）时忽略输入
        if (position == 9) {
            return;
        } else {
            // Once every box is full, further keys are ignored until a delete or a server
            // rejection lowers inputIndex.
            if (inputIndex < 0 || inputIndex > passwordNumbers.length - 1) {
                return;
            }

            // No cursor is moved forward from the last box, because there is no box after it.
            if (inputIndex < passwordNumbers.length - 1) {
                cursorViews[inputIndex + 1].setVisibility(View.VISIBLE);
                cursorViews[inputIndex].setVisibility(View.GONE);
            }

            passwordNumbers[inputIndex] = keyboardDatas.get(position);
            pointViews[inputIndex].setVisibility(View.VISIBLE);
            pointViews[inputIndex].setText("" + passwordNumbers[inputIndex]);
            bottomViews[inputIndex].setBackgroundColor(getResources().getColor(R.color.verify_code_edtext_bg));

            inputIndex++;

            // The request is sent as soon as the last digit is typed, with no confirm step. The
            // hide uses the fixed index 5.
            if (inputIndex == passwordNumbers.length) {
                cursorViews[5].setVisibility(View.GONE);
                verifyPassword();
            }
        }
    }

    /**
     * Sends the user id and the full typed code. VerifyCodeCallback either moves on to setting the
     * password or clears the boxes.
     */
    private void verifyPassword() {
        VerifyCodeCallback sendCodeSub = new VerifyCodeCallback(this);
        ApiClient.getService()
                .verifyPayPasswordCode(AppSettings.getUserId(), passwordView.getPassword())
                .compose(SchedulerTransformers.Companion.applySchedulers())
                .subscribe(sendCodeSub);
    }


    @Override
    public void onForgetPassword() {
    }

    @Override
    public void onPasswordFinished(String pwd) {
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the countdown text itself does nothing.
            case R.id.tv_time_down:

                break;

            case R.id.tv_time_down_send:
                sendVerifyCode();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != requestHandle)
            requestHandle.cancel();
    }

    /**
     * Requests a new code for the current user. SendCodeCallback refreshes the shown phone number
     * and restarts the countdown only on code 0.
     */
    private void sendVerifyCode() {
        SendCodeCallback sendCodeSub = new SendCodeCallback(this);
        ApiClient.getService()
                .sendPayPasswordCode(AppSettings.getUserId())
                .compose(SchedulerTransformers.Companion.applySchedulers())
                .subscribe(sendCodeSub);
    }


    /**
     * Hides the resend button and starts a fresh timer. VerifyCountDownListener writes each tick
     * into tvTimeDown and brings the resend button back when the timer ends.
     */
    final void startCountDown() {
        timeDownLayout.setVisibility(View.VISIBLE);
        tvTimeDownSend.setVisibility(View.GONE);
        countDownTimer = CountDownTimer2.newInstance(1);
        countDownTimer.setTimerListener(countDownListener);
        countDownTimer.start();
    }


    /**
     * Returns null or empty input as is, and strings shorter than 7 characters unchanged.
     * Otherwise it keeps the first 3 and last 4 characters; for example "12345678901" becomes "123
     * ****  8901".
     */
    public static String maskPhone(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }

        if (source.length() >= 7) {
            source = source.substring(0, 3) + "  ****  " + source.substring(source.length() - 4);
        }

        return source;
    }


}
