/*
 * Binds each Product to a row layout chosen by the caller, setting its name text and loading its
 * image from its URL; LoadMoreModule gives the adapter the paging footer that
 * WallpaperWelfareFragment drives.
 */
package com.pritania.core.wallpaper;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;

public class WallpaperAdapter extends BaseQuickAdapter<Product, BaseViewHolder> implements LoadMoreModule {
    /**
     * The layout must contain views with ids ivProduct and tv_name, because convert looks both up
     * on every bind.
     */
    public WallpaperAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        ImageView imageView = helper.getView(R.id.ivProduct);
        TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText(item.getName());
        ImageUtils.loadImgByUrl(imageView, item.getImg());
    }
}
