/*
 * Applies a folder picked from the bottom sheet in PhotoSelectActivity. The tapped index selects a
 * LocalDirectoryBean: its directoryName becomes the activity's directoryPath, its showName labels
 * the directory button, the presenter reloads photos for that path, and the sheet closes.
 */
package com.garlaren.taxiu.ui.activity;

import android.support.design.widget.BottomSheetDialog;

import com.garlaren.taxiu.bean.LocalDirectoryBean;
import com.garlaren.taxiu.utils.BaseAdapter;

import java.util.List;

class DirectorySelectListener implements BaseAdapter.OnItemClickListener {
    final PhotoSelectActivity activity;
    final List directories;
    final BottomSheetDialog dialog;

    DirectorySelectListener(PhotoSelectActivity activity, List list, BottomSheetDialog bottomSheetDialog) {
        this.activity = activity;
        this.directories = list;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onItemClick(int i) {
        // The raw List is cast item by item, so it must hold only LocalDirectoryBean, and i must
        // be a valid index into it.
        this.activity.directoryPath = ((LocalDirectoryBean) this.directories.get(i)).directoryName;
        this.activity.directoryButton.setText(((LocalDirectoryBean) this.directories.get(i)).showName);
        this.activity.presenter.loadPictures(this.activity.directoryPath);
        this.dialog.dismiss();
    }
}
