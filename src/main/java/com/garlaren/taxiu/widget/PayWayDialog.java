/*
 * Shows a payment-type picker as a full-width dialog at the bottom of the screen. When the user
 * confirms, the type chosen in the ChoosePayTypeLayout is posted to the EventBus as a
 * PayActionEvent, then passed to the optional StatusListener, and then the dialog is dismissed.
 * Creating the dialog also requests pay-way info for the current user id and subscribes a
 * ProductModelSubscriber, which is given this dialog and the price and note text views.
 */
package com.garlaren.taxiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.event.PayActionEvent;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class PayWayDialog extends Dialog implements View.OnClickListener {

    private TextView confirmButton;
    private ImageView closeButton;
    private ChoosePayTypeLayout payTypeLayout;
    /**
     * Stays null when the two-argument constructor is used; the EventBus event is then the only
     * signal a confirmation sends.
     */
    private OrderDetailActivity.StatusListener callback = null;

    public PayWayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PayWayDialog(@NonNull Context context, int themeResId, OrderDetailActivity.StatusListener callback) {
        super(context, themeResId);
        this.callback = callback;
    }


    /**
     * The event is posted before the callback is told, and the dialog is dismissed only after
     * both; the other send methods keep the same order.
     */
    private void sendPayTypeOne() {
        EventBus.getDefault().post(new PayActionEvent(1));
        if (callback != null)
            callback.onStatus(1);
        dismiss();
    }

    private void sendPayTypeTwo() {
        EventBus.getDefault().post(new PayActionEvent(2));
        if (callback != null)
            callback.onStatus(2);
        dismiss();
    }

    private void sendPayTypeThree() {
        EventBus.getDefault().post(new PayActionEvent(3));
        if (callback != null)
            callback.onStatus(3);
        dismiss();
    }

    // pay type 5 is reported to the callback as status 4
    private void sendPayTypeFive() {
        EventBus.getDefault().post(new PayActionEvent(5));
        if (callback != null)
            callback.onStatus(4);
        dismiss();
    }

    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.dialog_close);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        payTypeLayout = (ChoosePayTypeLayout) findViewById(R.id.chqd);
    }

    private void setListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Only types 1, 2, 3 and 5 are handled. Any other value, for example 4, falls
                // through both switches, so nothing is sent and the dialog stays open.
                int payType = payTypeLayout.getPayType();
                switch (payType) {
                    case 1:
                        sendPayTypeOne();
                        break;
                    case 2:
                        sendPayTypeTwo();
                        break;
                    case 3:
                        sendPayTypeThree();
                        break;
                    case 5:
                        sendPayTypeFive();
                        break;
                }
                break;
        }
        // Every click is reported, including close taps and confirms with an unhandled pay type,
        // and only after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_way);
        bindViews();
        setListeners();

        // Bottom gravity, MATCH_PARENT width and a y offset of 0 make the dialog span the screen
        // width, flush with the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);

        TextView tv_price = (TextView) findViewById(R.id.tv_price);
        TextView tv_barely_known = (TextView) findViewById(R.id.tv_barely_known);
        // A new request is sent each time onCreate runs; the observable is composed with the
        // SchedulerTransformers transformer before the subscriber is attached.
        ApiClient.getService().getBalanceInfo(AppSettings.getUserId()).compose(SchedulerTransformers.Companion.applySchedulers())
                .subscribe(new ProductModelSubscriber(this,tv_price,tv_barely_known));
    }

}
