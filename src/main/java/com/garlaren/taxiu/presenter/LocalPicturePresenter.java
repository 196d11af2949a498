/*
 * Presenter for the local picture picker. It creates a LocalMediaLoader as its model in onInit,
 * loads directories or pictures through it with the presenter's context, and pushes the lists to
 * the attached view. The view is skipped when it has already been detached.
 */
package com.garlaren.taxiu.presenter;

import com.garlaren.taxiu.bean.LocalDirectoryBean;
import com.garlaren.taxiu.bean.LocalPictureBean;
import com.garlaren.taxiu.media.LocalMediaLoader;

import java.util.List;

public class LocalPicturePresenter extends BasePresenter<LocalPicturePresenter.LocalPictureView, LocalMediaLoader> {
	@Override
	public void onInit() {
		setModel(new LocalMediaLoader());
	}


	public interface LocalPictureView {
		void showDirectories(List<LocalDirectoryBean> directories);
		void showPictures(List<LocalPictureBean> pictures);
	}

	public void loadDirectories() {
		List<LocalDirectoryBean> directories = getModel().loadDirectories(getContext());
		String first = "";
		if (!directories.isEmpty()) {
			first = directories.get(0).firstPicturePath;
		}
		// Puts a synthetic "all photos" entry first. It has an empty path and uses the first real
		// directory's first picture as its cover, or an empty cover when there are no directories.
		// The loader's list must therefore be mutable.
		directories.add(0, new LocalDirectoryBean("", "所有照片", first));
		if (getView() != null) {
			getView().showDirectories(directories);
		}
	}

	public void loadPictures(String directory) {
		// The directory is passed straight to the loader; PhotoSelectActivity uses an empty path
		// for the all-photos view.
		List<LocalPictureBean> pictures = getModel().loadPictures(getContext(), directory);
		if (getView() != null) {
			getView().showPictures(pictures);
		}
	}
}
