/*
 * Feeds the banner with drawable ids and loads each one into its page's image view.
 */
package com.pritania.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner adapter of the Mine tab: each page is one image given as a drawable resource id, in the
 * order the tab's banner click handler expects.
 */
public class MineBannerAdapter extends BannerImageAdapter<Integer> {

    public MineBannerAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
        // Glide takes the Integer as a resource id; the position and size arguments are not used.
        Glide.with(holder.itemView).load(data).into(holder.imageView);
    }
}
