/*
 * Static helpers that start Glide loads into a view or a callback. Most methods put a fixed
 * image-host prefix in front of a relative path. loadImageRaw and loadImageDirect pass the value
 * unchanged, and the two Object-taking methods pass an Integer unchanged. Every call ties its
 * request to the given context through Glide.with.
 */
package com.garlaren.taxiu.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlaren.taxiu.R;

public class ImageLoader {

    public interface DrawableCallback {
        void onDrawableLoaded(Drawable drawable);
    }

    public static void loadImageWithPlaceholder(Context context, String url,
                                                int defaultResId, ImageView imageView) {
        // The same resource shows while loading and on failure. dontAnimate skips the fade, so the
        // real image replaces the placeholder at once.
        Glide.with(context).load("https://pic.example" + url)
                .apply(new RequestOptions().dontAnimate().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }

    public static void loadImageOrUrl(Context context, Object urlOrResId, ImageView imageView) {
        if (urlOrResId instanceof Integer) {
            Glide.with(context).load(urlOrResId).into(imageView);
        } else {
            Glide.with(context).load("https://pic.example" + urlOrResId)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
    }

    /**
     * Both branches load the value unchanged; they differ only in that non-Integer values get
     * dontAnimate.
     */
    public static void loadImageRaw(Context context, Object urlOrResId, ImageView imageView) {
        if (urlOrResId instanceof Integer) {
            Glide.with(context).load(urlOrResId).into(imageView);
        } else {
            Glide.with(context).load(urlOrResId)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
    }

    /**
     * 加载图片，不加图片服务器前缀，直接传过来要用的路径
     */
    public static void loadImageDirect(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadDrawable(Context context, String url, DrawableCallback callback) {
        // The result goes to a new DrawableTarget, so the caller gets a Drawable through the
        // callback instead of through a view.
        Glide.with(context).asDrawable()
                .load("https://pic.example" + url)
                .into(new DrawableTarget(callback));
    }

    /**
     * 加载头像，占位图和加载错误都是默认头像
     */
    public static void loadAvatar(Context context, Object object, ImageView avatar) {
        // Any object, an Integer included, is added to the prefix as text. The default avatar
        // covers both loading and failure, and centerCrop fills the view.
        Glide.with(context)
                .asBitmap()
                .load("https://pic.example" + object)
                .apply(new RequestOptions().placeholder(R.mipmap.avatar_default)
                        .error(R.mipmap.avatar_default).centerCrop())
                .into(avatar);
    }

    public static void loadIdentityImage(Context context, int mUserIdentity, String industryId,
                                         ImageView mIconIdentity) {
        // 官方身份或者自由职业
        String identityLogo = mUserIdentity == 1 ? "https://pic.example/upload/identity/my_official_img.png" :
                ("https://pic.example/upload/identity/my_talentl_img_" + industryId + ".png");
        // Identity 1 picks the fixed official image. Any other value builds a per-industry name,
        // so industryId "3" gives "my_talentl_img_3.png" under the identity folder.
        Glide.with(context).load(identityLogo)
                .apply(new RequestOptions().dontAnimate()).into(mIconIdentity);
    }
}
