/*
 * Stand-in for the JiaoZi video player's standard view (cn.jzvd.JzvdStd; the served AAR can't fit the
 * app's obfuscated calls), for layouts that use it directly: a Jzvd with a cover picture
 * (thumbImageView) shown until the video plays and again when it has ended.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class JzvdStd extends Jzvd {

    /** The cover picture. */
    public ImageView thumbImageView;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void b(Context context) {
        super.b(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, indexOfChild(textureViewContainer) + 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void r() {
        super.r();
        if (currentState == STATE_NORMAL) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void t() {
        super.t();
        thumbImageView.setVisibility(View.GONE);
    }

    @Override
    public void v() {
        super.v();
        thumbImageView.setVisibility(View.VISIBLE);
    }
}
