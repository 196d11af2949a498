/*
 * Feeds PictureLookActivity's imageList to a ViewPager, one zoomable PhotoView page per entry.
 * Each page is inflated fresh in instantiateItem, added to the container and returned as its own
 * key. isViewFromObject matches that key by identity, and destroyItem removes it. showType 0 loads
 * the entry with loadImageDirect and hides the save label; any other value loads it with
 * loadImageOrUrl and wires the label to SaveClickListener2.
 */
package com.garlaren.taxiu.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.image.ImageLoader;

class PreviewPagerAdapter extends PagerAdapter {
    final PictureLookActivity activity;

    PreviewPagerAdapter(PictureLookActivity pictureLookActivity) {
        this.activity = pictureLookActivity;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before any images are
        // set.
        if (this.activity.imageList == null) {
            return 0;
        }
        return this.activity.imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity.getMActivity()).inflate(R.layout.layout_preview, viewGroup, false);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photo_view);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_save);
        // If the list holds fewer entries than the requested position, the page is still added and
        // returned, just left empty.
        if (this.activity.imageList.size() > i) {
            String str = (String) this.activity.imageList.get(i);
            if (this.activity.showType == 0) {
                textView.setVisibility(View.GONE);
                ImageLoader.loadImageDirect(this.activity.getMActivity(), str, photoView);
            } else {
                textView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageOrUrl(this.activity.getMActivity(), str, photoView);
                textView.setOnClickListener(new SaveClickListener2(this, textView, str));
            }
        }
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
