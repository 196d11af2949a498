/*
 * First step of setting a payment password. It collects one full entry from the custom keyboard
 * and passes it, with the mode and credentials it was started with, to PaySetPasswordAgainActivity
 * for confirmation. The COME_TYPE, AUTH_CODE and OLDPASSWORD extras are read in initData and
 * forwarded unchanged, while the keyboard is wired in initListener. Taps fill the slots with
 * position as the cursor. Filling the last slot opens the next screen and finishes this one, so no
 * request is made here.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.presenter.MinePresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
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
 * 设置密码页
 *
 */
public class PaySetPasswordActivity extends BaseUIActivity implements PasswordListener, View.OnClickListener, KeyboardAdapter.KeyboardClickListener {

    private PasswordView passwordView;
    private KeyboardView keyboardView;
    private List<String> keyboardDatas; //键盘上的数字
    private int position; //当前输入的密码所在位置
    private String[] numbers;
    private ImageView[] pointViews;

    private MinePresenter presenter;

    /**
     * Values read from the starting intent. Each is forwarded as it is, and any of them is null if
     * the caller did not supply it.
     */
    private String oldPassword, comeType, authCode;

    private Boolean isFirstInput = true;

    private TextView nextButton;

    @Override
    public void onPasswordFinished(String inputPassword) {
    }

    @Override
    public void onForgetPassword() {

    }

    /**
     * 提交密码
     */
    private void submitPassword() {
        // Fires only when every slot is filled. For a 6-slot view, the sixth digit moves position
        // to 6 and opens the confirmation screen.
        if (position == numbers.length) {
            Intent intent = new Intent(this, PaySetPasswordAgainActivity.class);
            // The entered password is sent unhashed as the PASSWORD extra.
            // PaySetPasswordAgainActivity reads it as firstPassword and compares it with the
            // second entry.
            intent.putExtra("PASSWORD", passwordView.getPassword());
            intent.putExtra("OLDPASSWORD", oldPassword);
            intent.putExtra("AUTH_CODE", authCode);
            intent.putExtra("COME_TYPE", comeType);
            startActivity(intent);
            // Finishing here means pressing back on the confirmation screen does not return to
            // this entry.
            finish();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // getTitleText calls equals on comeType, so the COME_TYPE extra must be present when the
        // title is requested.
        authCode = getIntent().getStringExtra("AUTH_CODE");
        comeType = getIntent().getStringExtra("COME_TYPE");
        oldPassword = getIntent().getStringExtra("OLDPASSWORD");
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
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The views and keyboard data are bound here rather than in initData. onNumberClick and
        // onDeleteClick therefore rely on initListener having run before the first tap.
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
        return R.layout.activity_ali_pay;
    }

    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Index 9 is skipped. For any other index, the mapped character fills the current slot,
        // its dot is shown and the cursor advances. submitPassword then checks whether the entry
        // is complete.
        if (position != 9) {
            // Once all slots are full, further taps are ignored, which keeps the write inside
            // numbers.
            if (this.position >= 0 && this.position < numbers.length) {
                numbers[this.position] = keyboardDatas.get(position);
                pointViews[this.position].setVisibility(View.VISIBLE);
                this.position++;
                submitPassword();
            }
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Steps the cursor back, clears that slot and hides its dot. On an empty entry it does
        // nothing.
        if (this.position > 0) {
            this.position--;
            numbers[this.position] = "";
            pointViews[this.position].setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == nextButton) {

        }
        // The analytics helper records every click handled by this listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
