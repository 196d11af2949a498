/*
 * Second step of setting a payment password. The user types the password again, and the next
 * button becomes active only when this entry is complete and equal to the first one, passed in as
 * PASSWORD. Each keyboard tap or delete updates the slots and dots and then reruns
 * checkPasswordMatch, which styles and enables or disables the button. Clicking the enabled button
 * sends the hashed new password to the server. When COME_TYPE is PAY_PASSWORD_RESET, the hashed
 * old password goes to modifyPayPassword; any other mode sends the auth code to resetPayPassword.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.presenter.MinePresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.utils.Md5Util;
import com.garlaren.taxiu.widget.Password.KeyboardAdapter;
import com.garlaren.taxiu.widget.Password.KeyboardView;
import com.garlaren.taxiu.widget.Password.PasswordListener;
import com.garlaren.taxiu.widget.Password.PasswordView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 重复设置支付密码页
 *
 */
public class PaySetPasswordAgainActivity extends BaseUIActivity implements PasswordListener, View.OnClickListener, KeyboardAdapter.KeyboardClickListener {

    private PasswordView passwordView;
    private KeyboardView keyboardView;
    private List<String> keyboardDatas; //键盘上的数字
    private int position; //当前输入的密码所在位置
    private String[] numbers;
    private ImageView[] pointViews;

    private MinePresenter presenter;

    /**
     * The entry forwarded by PaySetPasswordActivity. It is compared as a whole string once every
     * slot is filled.
     */
    private String firstPassword;

    private TextView nextButton;

    private String oldPassword, comeType, authCode;
    @Override
    public void onPasswordFinished(String inputPassword) {
    }

    @Override
    public void onForgetPassword() {

    }

    @Override
    protected void initView() {
    }

    /**
     * 校验两次输入的密码是否一致
     */
    private void checkPasswordMatch() {
        // There are three outcomes. An incomplete entry greys out and disables the button. A
        // complete but different entry shows a toast and leaves the button as the previous call
        // set it. A complete, equal entry restyles and enables the button. For example, with first
        // password 123456 on a 6-slot view, 12345 keeps the button disabled, a final 6 enables it,
        // and a final 7 shows the toast.
        if (position == numbers.length) {
            if (!passwordView.getPassword().equals(firstPassword)) {
                // The mismatched digits are not cleared here. The user deletes back and retypes,
                // and each delete rechecks the entry.
                ToastHelper.getInstance().show(this, "两次密码输入不一致");
            } else {
                nextButton.setBackground(getResources().getDrawable(R.mipmap.password_button_complete));
                nextButton.setTextColor(getResources().getColor(R.color.health_black_color));

                nextButton.setClickable(true);
            }
        } else {
            nextButton.setClickable(false);
            nextButton.setTextColor(getResources().getColor(R.color.key_normal_bg));
            nextButton.setBackground(getResources().getDrawable(R.mipmap.password_button_complete_gray));
        }

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Extras from the first step. COME_TYPE chooses the title and the request made in onClick.
        // OLDPASSWORD is used only by the reset branch, and AUTH_CODE only by the other branch.
        firstPassword = getIntent().getStringExtra("PASSWORD");
        comeType = getIntent().getStringExtra("COME_TYPE");
        oldPassword = getIntent().getStringExtra("OLDPASSWORD");
        authCode = getIntent().getStringExtra("AUTH_CODE");
        nextButton = (TextView) findViewById(R.id.button_next);
        setupToolbar(getResources().getColor(R.color.black), getResources().getColor(R.color.bg_third_title));
    }

    @NotNull
    @Override
    protected String getTitleText() {
        if(comeType.equals("PAY_PASSWORD_SET")){
            return "";
        } else if(comeType.equals("PAY_PASSWORD_RESET")) {
            return "";
        } else {
            return "";
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        presenter = new MinePresenter<>();
        presenter.attach(this, this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        presenter.detach();
        presenter = null;
    }

    @Override
    protected void initListener() {
        // The keyboard and slot references are set up here. The tap handlers read them, so this
        // must run before any input.
        passwordView = (PasswordView) findViewById(R.id.password_view);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.getLlBack().setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);
        keyboardDatas = keyboardView.getDatas();
        numbers = passwordView.getNumbers();
        pointViews = passwordView.getPoints();

        nextButton.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ali_pay_again;
    }

    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Index 9 is ignored. Any other index fills the current slot through keyboardDatas, shows
        // its dot and advances the cursor.
        if (position != 9) {
            if (this.position >= 0 && this.position < numbers.length) {
                numbers[this.position] = keyboardDatas.get(position);
                pointViews[this.position].setVisibility(View.VISIBLE);
                this.position++;
                // Each digit re-evaluates the button, so it becomes enabled at the moment the last
                // matching slot is filled.
                checkPasswordMatch();
            }
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (this.position > 0) {
            this.position--;
            numbers[this.position] = "";
            pointViews[this.position].setVisibility(View.GONE);
        }
        // This runs even when nothing was deleted. Removing a digit from a complete, matching
        // entry therefore disables the button again.
        checkPasswordMatch();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == nextButton) {
            // Any mode other than PAY_PASSWORD_RESET, including PAY_PASSWORD_SET, takes the
            // auth-code path.
            if(!comeType.equals("PAY_PASSWORD_RESET")) {
                ApiClient.getService()
                        .resetPayPassword(AppSettings.getUserId(), authCode, Md5Util.md5Hex(passwordView.getPassword().getBytes()))
                        .compose(SchedulerTransformers.Companion.applySchedulers()).subscribe(new PaySetPasswordCallback(this));
            } else {
                ApiClient.getService()
                        .modifyPayPassword(AppSettings.getUserId(), Md5Util.md5Hex(oldPassword.getBytes()), Md5Util.md5Hex(passwordView.getPassword().getBytes()))
                        .compose(SchedulerTransformers.Companion.applySchedulers()).subscribe(new PayResetPasswordCallback(this));
            }
        }
        // The analytics helper records the click whether or not a request was sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
