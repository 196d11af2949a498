/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: an image (sticker) placed over
 * the editor's preview. It is a plain ImageView; PLShortVideoEditor adds it next to the preview.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.widget.ImageView;

public class PLImageView extends ImageView {

    public PLImageView(Context context) {
        super(context);
    }
}
