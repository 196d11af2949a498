/*
 * Shows the logistics of one order. The order id comes from the "order_id" extra. initView
 * requests the logistics for the stored user id and that order, and LogisticsResultObserver routes
 * the result to showLogistics, which fills the two titles and the post list. Errors are shown as a
 * message through the base activity.
 */
package com.garlaren.taxiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.LogisticsListAdapter;
import com.garlaren.taxiu.bean.BaseResult;
import com.garlaren.taxiu.bean.LogisticsBean;
import com.garlaren.taxiu.api.ApiClient;
import com.garlaren.taxiu.api.SchedulerTransformers;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.widget.NotVerticalScrollRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LogisticsInfoActivity extends BaseUIActivity {

	private int orderId;

	private TextView topTitle;
	private TextView centerTitle;

	private NotVerticalScrollRecyclerView recyclerView;

	private LogisticsListAdapter adapter = null;

	@Override
	protected void initView() {
		// Uses orderId, which is assigned in getContentLayoutId rather than in initData.
		ApiClient.getService().getOrderLogistics(AppSettings.getUserId(), orderId)
				.compose(SchedulerTransformers.applySchedulers())
				.subscribe(new LogisticsResultObserver(this));
	}

	@Override
	protected void initListener() {

	}

	@NotNull
	@Override
	protected String getTitleText() {
		return "查看物流";
	}

	@Override
	protected int getContentLayoutId() {
		// A missing extra leaves orderId at 0, and that value is still sent in the request.
		orderId = getIntent().getIntExtra("order_id", 0);
		return R.layout.activity_logistics_layout;
	}

	@Override
	protected void initData(@Nullable Bundle savedInstanceState) {
		initDefaultToolbar();
		topTitle = findViewById(R.id.logistics_title_top);
		centerTitle = findViewById(R.id.logistics_title_center);
		recyclerView = findViewById(R.id.logistics_recycler_view);
	}


	/**
	 * Expects result.data to be non-null. The adapter is built on the first result; later results
	 * only call notifyDataSetChanged.
	 */
	void showLogistics(BaseResult<LogisticsBean> response) {
		topTitle.setText(response.data.TITLE);
		centerTitle.setText(response.data.SUB_TITLE);
		if (adapter == null) {
			adapter = new LogisticsListAdapter(this, response.data.POST_LIST);
			recyclerView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Declared as an inner class so its callbacks can reach showLogistics and showErrorMessage on
	 * this activity.
	 */
	private class LogisticsResultObserver extends ResultObserver<BaseResult<LogisticsBean>> {

		public LogisticsResultObserver(BaseUIActivity activity) {
			super(activity);
		}


		@Override
		public void onSuccess(BaseResult<LogisticsBean> result) {
			showLogistics(result);
		}

		@Override
		protected void onError(int errorCode, @NotNull String errorMessage) {
        	showErrorMessage(errorMessage);
		}
	}
}
