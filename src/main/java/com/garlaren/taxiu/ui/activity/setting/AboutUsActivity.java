/*
 * Loads a text record through TextPresenter and renders its HTML content, with images, into one
 * TextView. The presenter is created and attached in onPreInit, asked for the text in initView,
 * and detached and dropped in onRelease. Results come back through the TextView2 callbacks:
 * showText on success, showError on failure.
 */
package com.garlaren.taxiu.ui.activity.setting;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.TextBean;
import com.garlaren.taxiu.presenter.TextPresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.utils.HtmlImageGetter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AboutUsActivity extends BaseUIActivity implements TextPresenter.TextView2 {
    TextView companyExplain;
    private TextPresenter presenter;


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initDefaultToolbar();
        companyExplain = (TextView) findViewById(R.id.company_explain);
    }

    @Override
    protected void initView() {
        // Requests text record 2. This needs the presenter created in onPreInit to exist already.
        // showText writes into companyExplain, so that view must be looked up before a result
        // arrives.
        presenter.loadText(2);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        presenter = new TextPresenter<>();
        presenter.attach(this, this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Detach first, then clear the field. Any use of presenter after onRelease would find
        // null.
        presenter.detach();
        presenter = null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @NotNull
    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void showText(@NotNull TextBean data) {
        // CONTENT is parsed as HTML. HtmlImageGetter receives the target view for the images that
        // img tags reference, and the null tag handler leaves unknown tags to Html's default
        // handling.
        companyExplain.setText(Html.fromHtml(data.CONTENT, new HtmlImageGetter(this, companyExplain), null));
    }

    @Override
    public void showError(@NotNull String error) {
        showErrorMessage(error);
    }
}
