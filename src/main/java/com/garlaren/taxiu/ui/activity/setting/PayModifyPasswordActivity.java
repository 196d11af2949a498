/*
 * Collects the current payment password digit by digit from a custom keyboard, then sends its hash
 * to the server for checking once every slot is filled. Keyboard taps write into the numbers array
 * and toggle the matching dot views, with position as the shared cursor. submitPassword starts the
 * check when the cursor reaches the end. A click on the forget-password text instead asks the
 * server to send a code. Server replies go to callback objects built with this activity.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 密码页
 *
 */
public class PayModifyPasswordActivity extends BaseUIActivity implements PasswordListener, View.OnClickListener, KeyboardAdapter.KeyboardClickListener {

    PasswordView passwordView;
    private KeyboardView keyboardView;
    private List<String> keyboardDatas; //键盘上的数字
    int position; //当前输入的密码所在位置
    private String[] numbers;
    /**
     * One dot per slot, indexed by position in step with numbers. A dot is shown when its slot is
     * filled and hidden when it is cleared.
     */
    private ImageView[] pointViews;

    private TextView forgetPwdView;

    private MinePresenter presenter;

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
     * 提交密码
     */
    private void submitPassword() {
        // Only a full entry is checked. With a 6-slot view, the sixth digit moves position from 5
        // to 6 and starts the request; earlier digits do nothing here.
        if (position == numbers.length)
            checkInputPwd();
    }


    /**
     * 验证旧密码是否正确
     * 密码验证不是在本地验证,而是请求后台接口
     */
    private void checkInputPwd() {
        // Sends the user id together with Md5Util.md5Hex of the entered password.
        // PayResetVerifyCallback receives the result, on the threads chosen by the scheduler
        // transformer.
        ApiClient.getService()
                .checkPayPassword(AppSettings.getUserId(), Md5Util.md5Hex(passwordView.getPassword().getBytes()))
                .compose(SchedulerTransformers.Companion.applySchedulers())
                .subscribe(new PayResetVerifyCallback(PayModifyPasswordActivity.this));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        passwordView = (PasswordView) findViewById(R.id.password_view);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.getLlBack().setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);
        // These lookups cache references that the tap handlers use, so initData must run before
        // any keyboard input arrives.
        keyboardDatas = keyboardView.getDatas();
        numbers = passwordView.getNumbers();
        pointViews = passwordView.getPoints();
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
        setupToolbar(getResources().getColor(R.color.black), getResources().getColor(R.color.bg_third_title));
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "";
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
        forgetPwdView.setOnClickListener(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_pay;
    }

    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Keyboard index 9 is ignored by this handler. Any other index is mapped through
        // keyboardDatas to the character stored in the current slot.
        if (position != 9) {
            // The bounds check drops taps once all slots are full, so extra digits after the check
            // has started neither overflow the array nor send a second request.
            if (this.position >= 0 && this.position < numbers.length) {
                numbers[this.position] = keyboardDatas.get(position);
                pointViews[this.position].setVisibility(View.VISIBLE);
                // The cursor advances before submitPassword runs, so filling the last slot makes
                // position equal numbers.length.
                this.position++;
                submitPassword();
            }
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Delete does nothing on an empty entry. Otherwise it steps back one slot, clears that
        // slot and hides its dot, which leaves position pointing at the next slot to fill.
        if (this.position > 0) {
            this.position--;
            numbers[this.position] = "";
            pointViews[this.position].setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
         // Only the forget-password view starts a request; it asks the server to send a
         // payment-password code for the current user.
         if (v == forgetPwdView) {
            ApiClient.getService()
                    .sendPayPasswordCode(AppSettings.getUserId())
                    .compose(SchedulerTransformers.Companion.applySchedulers()).subscribe(new PayFindPasswordCallback(PayModifyPasswordActivity.this));
        }
        // Runs for every click, after any request has been started, so the analytics helper
        // records clicks on all views.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
