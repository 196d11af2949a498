/*
 * Picture picker that returns chosen images to its caller. LocalPicturePresenter is created and
 * attached in onPreInit, loads pictures for the current directory in initView, and detaches in
 * onRelease. showPictures keeps one shared list whose index 0 is a null placeholder cell, and
 * refreshPictureGrid shows it in a three-column grid. The directory button opens a bottom-sheet
 * chooser, and a camera result is added to the list. Confirming sends the selection back as
 * PictureBean items under "pictureList" with RESULT_OK.
 */
package com.garlaren.taxiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlaren.taxiu.R;
import com.garlaren.taxiu.adapter.LocalPictureAdapter;
import com.garlaren.taxiu.adapter.PictureDirectoryAdapter;
import com.garlaren.taxiu.bean.LocalDirectoryBean;
import com.garlaren.taxiu.bean.LocalPictureBean;
import com.garlaren.taxiu.bean.PictureBean;
import com.garlaren.taxiu.presenter.LocalPicturePresenter;
import com.garlaren.taxiu.ui.BaseUIActivity;
import com.garlaren.taxiu.utils.BaseAdapter;
import com.garlaren.taxiu.utils.PermissionHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 选择图片Activity
 */
public class PhotoSelectActivity extends BaseUIActivity implements LocalPicturePresenter.LocalPictureView, LocalPictureAdapter.OnItemSelectChangeListener,
		LocalPictureAdapter.OnTakePhotoListener, View.OnClickListener {

	/**
	 * 照相的request code
	 */
	private static final int CAMERA_REQUEST_CODE = 0x1;
	RecyclerView photoRecyclerView;
	TextView confirmButton;
	TextView previewButton;
	TextView directoryButton;
	/*
	 *选择图片自带的图片
	 */
	private List<LocalPictureBean> pictures;

	private LocalPictureAdapter pictureAdapter;

	/**
	 * 当前图片目录
	 */
	String directoryPath = "";

	/**
	 * 拍照后的图片路径
	 */
	String photoPath = "";

	/**
	 * 最大图片选择数量，默认9
	 */
	private int maxSize;

	/**
	 * Non-null only between onPreInit and onRelease; onRelease detaches it and sets it to null.
	 */
	LocalPicturePresenter presenter;

	@NotNull
	@Override
	protected String getTitleText() {
		return "选择图片";
	}

	@Override
	protected int getHeaderLayoutId() {
		return R.layout.select_picture_toolbar;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_photo_select;
	}

	@Override
	protected void initData(@Nullable Bundle savedInstanceState) {
		initDefaultToolbar();
		photoRecyclerView = findViewById(R.id.rv_photos);
		confirmButton = findViewById(R.id.tv_selected);
		previewButton = findViewById(R.id.tv_preview);
		directoryButton = findViewById(R.id.tv_directory);

		// Defaults to 9 when the caller gives no "maxSize" extra.
		maxSize = getIntent().getIntExtra("maxSize", 9);
	}

	@Override
	protected void initListener() {
		directoryButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		// The empty directoryPath matches the path of the "all photos" entry that the presenter
		// builds.
		presenter.loadPictures(directoryPath);
	}

	@Override
	protected void onPreInit() {
		presenter = new LocalPicturePresenter();
		// This activity is passed as both arguments: it is the view and the source of the context.
		presenter.attach(this, this);
	}

	@Override
	protected void onRelease() {
		presenter.detach();
		presenter = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked; the photo is added only if a file exists at photoPath.
		if (requestCode == CAMERA_REQUEST_CODE) {
			if (new File(photoPath).exists()) {
				try {
					// Adds the photo to MediaStore and broadcasts a media scan so other gallery
					// apps see it. A FileNotFoundException is only printed and does not stop the
					// list update.
					MediaStore.Images.Media.insertImage(getMActivity().getContentResolver(),
							photoPath, new File(photoPath).getName(), null);
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoPath));
					sendBroadcast(intent);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
                // Inserted at index 1 so it stays after the null placeholder at index 0. This
                // needs pictures to be set already by showPictures.
                pictures.add(1, new LocalPictureBean(photoPath, Environment.DIRECTORY_PICTURES));
                refreshPictureGrid();
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_directory:
				presenter.loadDirectories();
				break;
			case R.id.tv_preview:
			    // Every return path calls trackViewOnClick, so each click is tracked once even
			    // when the handler exits early.
			    if (pictureAdapter == null) {
			        SensorsDataAutoTrackHelper.trackViewOnClick(view);
			        return;
				}
				ArrayList<String> list = new ArrayList<>();
				// The selection is a HashMap, so the preview order need not match the order in
				// which pictures were picked.
				for (LocalPictureBean bean : pictureAdapter.getSelectedPictures().values()) {
					list.add(bean.path);
				}
				PictureLookActivity.start(getMActivity(), list);
				break;
			case R.id.tv_selected:
			    if (pictureAdapter == null) {
			        showErrorMessage("您还没有选择图片");
			        SensorsDataAutoTrackHelper.trackViewOnClick(view);
			        return;
				}
                HashMap<String, LocalPictureBean> picutres = pictureAdapter.getSelectedPictures();
                if (picutres == null || picutres.isEmpty()) {
                    showErrorMessage("您还没有选择图片");
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

				// Each selected path is wrapped in a PictureBean. The caller reads this list from
				// the "pictureList" extra.
				ArrayList<PictureBean> pictureList = new ArrayList<>(picutres.size());
                for (LocalPictureBean value : picutres.values()) {
                    pictureList.add(new PictureBean(value.path));
                }
                Intent intent = new Intent();
                intent.putExtra("pictureList", pictureList);
                setResult(RESULT_OK, intent);
                finish();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * The first call builds the adapter, the three-column layout and the spacing decoration, so
	 * the decoration is added only once. Later calls only notify, which is why showPictures
	 * updates the same list object in place.
	 */
	public void refreshPictureGrid() {
		if (pictureAdapter == null) {
			pictureAdapter = new LocalPictureAdapter(getMActivity(), pictures, maxSize);
			photoRecyclerView.setLayoutManager(new GridLayoutManager(getMActivity(), 3));
			photoRecyclerView.addItemDecoration(new GridSpacingDecoration(this));
			pictureAdapter.setOnItemSelectChangeListener(this);
			pictureAdapter.setOnTakePhotoListener(this);
			photoRecyclerView.setAdapter(pictureAdapter);
		} else {
			pictureAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void requestCameraPermission() {
		// The outcome of the request goes to CameraCaptureCallback, which holds this activity.
		PermissionHelper.INSTANCE.requestPermissions(this, new String[]{"android.permission.CAMERA"}, new CameraCaptureCallback(this));
	}

	@Override
	public void showDirectories(List<LocalDirectoryBean> directories) {
		BottomSheetDialog dialog = new BottomSheetDialog(getMActivity());
		View directoryView = LayoutInflater.from(getMActivity()).inflate(R.layout.layout_directory, getMContentView(), false);
		RecyclerView recyclerView = directoryView.findViewById(R.id.directory_recycler_view);
		BaseAdapter adapter = new PictureDirectoryAdapter(getMActivity(), directories);
		recyclerView.setAdapter(adapter);
		// The listener receives the list and the dialog, including the synthetic "all photos"
		// entry at index 0.
		adapter.setOnItemClickListener(new DirectorySelectListener(this, directories, dialog));
		dialog.setContentView(directoryView);
		dialog.show();
	}


	@Override
	public void showPictures(List<LocalPictureBean> pictures) {
		// The first load adopts the loader's list. Later loads clear and refill that same object,
		// so the adapter built on it sees the new contents.
		if (this.pictures == null) {
			this.pictures = pictures;
		} else {
			this.pictures.clear();
			this.pictures.addAll(pictures);
		}
		// The null entry fills the first grid cell ahead of the real pictures.
		this.pictures.add(0, null);
		refreshPictureGrid();
	}

	@Override
	public void onSelectionChanged(int selectSize) {
		// With no selection, both buttons are disabled. Otherwise the count is shown, for example
		// 3 picked with maxSize 9 gives "确认(3/9)".
		if (selectSize == 0) {
			confirmButton.setEnabled(false);
			previewButton.setEnabled(false);
			confirmButton.setText("确认");
		} else {
			confirmButton.setEnabled(true);
			previewButton.setEnabled(true);
			confirmButton.setText("确认(" + selectSize + "/" + maxSize + ")");
		}
	}

	/**
	 * The result arrives in the caller's onActivityResult under request code 955, with the chosen
	 * pictures in "pictureList".
	 */
	public static void start(Activity activity, int maxSize) {
		Intent intent = new Intent(activity, PhotoSelectActivity.class);
		intent.putExtra("maxSize", maxSize);
		activity.startActivityForResult(intent, 955);
	}

}
