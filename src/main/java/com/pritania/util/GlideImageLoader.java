package com.pritania.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * Loads banner images (resource ids or URLs) with Glide. Usable as a banner 2.x adapter (its data
 * is given with Banner.setDatas) or through displayImage.
 */
public class GlideImageLoader extends BannerImageAdapter<Object> {

    public GlideImageLoader() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
        displayImage(holder.itemView.getContext(), data, holder.imageView);
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
