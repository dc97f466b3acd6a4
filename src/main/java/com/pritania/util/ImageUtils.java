/*
 * Loads network images or drawable resources into an ImageView through Glide, with variants for
 * plain, center-cropped, fixed-size, rounded-corner, circular and blurred output. Every method
 * that takes a String URL except loadBlurImage swaps two specific default head URLs for a third
 * image before loading. Every method except loadBlurImage catches any exception from building the
 * request and prints it, so a failed load leaves the view as it was rather than crashing the
 * caller.
 */
package com.pritania.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageUtils {

    /**
     * 加载小图，默认头像替换为暗金头像
     */
    public static void loadImgByUrl(ImageView view, String imgUrl) {
        try {
            // TextUtils.equals accepts null, so a null imgUrl matches neither default and goes to
            // the else branch unchanged.
            if (TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/head.png") ||
                    TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/black_head.png")) {
                // thumbnail(.3f) first loads the same image at 30% of the target size and shows it
                // until the full-size result replaces it.
                Glide.with(view.getContext())
                        .load("http://www.img-host.example/static/head/DarkGold.png")
                        .centerCrop()
                        .thumbnail(.3f)
                        .into(view);
            } else {
                Glide.with(view.getContext())
                        .load(imgUrl)
                        .centerCrop()
                        .thumbnail(.3f)
                        .into(view);

            }
        } catch (Exception e) {
            // The catch covers request setup, for example Glide.with rejecting a context whose
            // activity is already destroyed. Errors during the asynchronous load itself are
            // reported by Glide, not here.
            e.printStackTrace();
        }
    }


    /**
     * 加载图片
     */
    public static void loadImg(ImageView view, String imgUrl) {
        try {
            if (TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/head.png") ||
                    TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/black_head.png")) {
                Glide.with(view.getContext())
                        .load("http://www.img-host.example/static/head/DarkGold.png")
                        .into(view);

            } else {
                Glide.with(view.getContext())
                        .load(imgUrl)
                        .into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片
     */
    public static void loadImg(ImageView view, int id) {
        try {
                // Resource ids skip the default-head substitution, because that check applies only
                // to URLs.
                Glide.with(view.getContext())
                        .load(id)
                        .into(view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片指定大小缓存
     */
    public static void loadImg(ImageView view, String imgUrl, int width, int height) {
        try {
            // override decodes to width × height, and AUTOMATIC lets Glide decide what to write to
            // disk. Different sizes for the same URL therefore become separate cache entries.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(width, height);
            if (TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/head.png") || TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/black_head.png")) {
                Glide.with(view.getContext())
                        .load("http://www.img-host.example/static/head/DarkGold.png")
                        .apply(requestOptions)
                        .into(view);
            } else {
                Glide.with(view.getContext())
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(view);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角图
     */
    public static void loadCornersImage(ImageView view, String imgUrl, int roundingRadius) {
        try {
            // Uses the GlideRoundTransform class built with roundingRadius. The radius is part of
            // the transformation, so the same URL at two radii is transformed and cached
            // separately.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new GlideRoundTransform(roundingRadius));
            if (TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/head.png") || TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/black_head.png")) {
                Glide.with(view.getContext())
                        .load("http://www.img-host.example/static/head/DarkGold.png")
                        .apply(requestOptions)
                        .thumbnail(.3f)
                        .into(view);
            } else {
                Glide.with(view.getContext())
                        .load(imgUrl)
                        .apply(requestOptions)
                        .thumbnail(.3f)
                        .into(view);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角图
     */
    public static void loadCornersImage(ImageView view, int id, int roundingRadius) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new GlideRoundTransform(roundingRadius));
                // The resource-id counterpart of the method above, with the same options and
                // thumbnail but no default-head substitution.
                Glide.with(view.getContext())
                        .load(id)
                        .apply(requestOptions)
                        .thumbnail(.3f)
                        .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**加载圆形图片 */
    public static void loadRound(ImageView imageView, String imgUrl) {
        try {
            // CircleCrop is applied through bitmapTransform, which replaces any other
            // transformations on the request. The defaults are swapped exactly as in the other URL
            // loaders.
            if (TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/head.png")||
                    TextUtils.equals(imgUrl, "http://www.img-host.example/static/head/black_head.png")) {
                Glide.with(imageView.getContext())
                        .load("http://www.img-host.example/static/head/DarkGold.png")
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(imgUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**加载模糊效果图 */
    public static void loadBlurImage(ImageView imageView, String imgUrl) {
        // Unlike the other loaders, this one has no try/catch and no default-head substitution, so
        // a setup failure propagates to the caller. BlurTransformation(25, 3) blurs with radius 25
        // after downsampling by a factor of 3.
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }
}
