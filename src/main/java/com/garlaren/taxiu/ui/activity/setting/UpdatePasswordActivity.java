/*
 * Screen for changing the login password. On submit it checks the three inputs in order and shows
 * the first problem in tipsView. When all checks pass it hands the original and new password to
 * MinePresenter. The presenter reports back through onUpdateSuccess, which closes the screen, or
 * onUpdateError, which shows the message.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.presenter.MinePresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UpdatePasswordActivity extends BaseUIActivity implements
        View.OnClickListener, MinePresenter.IUpdatePwdView {
    private TextView submitButton, tipsView;
    private EditText originalPasswordInput, newPasswordInput, confirmPasswordInput;
    /**
     * Attached to this activity in onPreInit and detached and nulled in onRelease, so
     * updatePassword may only be called between those two.
     */
    private MinePresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        submitButton = (TextView) findViewById(R.id.btn_submit);
        tipsView = (TextView) findViewById(R.id.tips);
        originalPasswordInput = (EditText) findViewById(R.id.et_original_password);
        newPasswordInput = (EditText) findViewById(R.id.et_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_affirm_new_password);
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(this);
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

    /**
     * The three inputs are read before the switch. Each failed check calls the tracking helper
     * itself before returning early, so every click is tracked exactly once. Checks run in this
     * order: original not empty, new password valid, confirmation valid, new and confirmation
     * equal.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        String originalPassword = originalPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPwd = confirmPasswordInput.getText().toString();
        switch (view.getId()) {
            case R.id.btn_submit:
                // Only an empty original password is rejected here; whether it is correct is left
                // to the server.
                if (originalPassword.equals("")) {
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText("请输入原密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (!ValidateUtils.isValidPassword(newPassword)) {
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText("请输入6至16位新密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The confirmation is checked on its own first, so a short confirmation gets the
                // length message rather than the mismatch message.
                if (!ValidateUtils.isValidPassword(confirmPwd)) {
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText("请再次输入6至16位新密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (!newPassword.equals(confirmPwd)) {
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText("两次输入的新密码不一致");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The new password is passed first and the original second.
                presenter.updatePassword(newPassword, originalPassword);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides any earlier validation tip before showing success and closing the screen.
     */
    @Override
    public void onUpdateSuccess() {
        tipsView.setVisibility(View.GONE);
        showMessage(true, "修改成功");
        finish();
    }

    /**
     * The screen stays open with the server message in tipsView, so the user can correct the
     * inputs and submit again.
     */
    @Override
    public void onUpdateError(@NotNull String msg) {
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(msg);
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "修改登录密码";
    }
}
