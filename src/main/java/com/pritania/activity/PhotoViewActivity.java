/*
 * Shows pictures full screen in a ViewPager2. initLayout turns the "imgList" extra into a list of
 * addresses, and an inline adapter loads each page through ImageUtils.loadImg. Tapping any page
 * calls close, and a valid "position" picks the page shown first.
 */
package com.pritania.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: the "imgList" extra holds one address or several separated by commas,
 * "position" the one shown first; a tap closes the screen with a fade.
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initLayout() {
        List<String> images = new ArrayList<>();
        String imgList = getIntent().getStringExtra("imgList");
        if (!TextUtils.isEmpty(imgList)) {
            // Entries are trimmed and blank ones are dropped. For example, " a.jpg, ,b.jpg" gives
            // [a.jpg, b.jpg]. A missing or empty extra leaves the pager with no pages.
            for (String img : imgList.split(",")) {
                if (!TextUtils.isEmpty(img.trim())) {
                    images.add(img.trim());
                }
            }
        }
        ViewPager2 vpPhoto = findViewById(R.id.vp_photo);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view, images) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String img) {
                ImageUtils.loadImg((ImageView) holder.getView(R.id.iv_photo), img);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> close());
        vpPhoto.setAdapter(adapter);
        int position = getIntent().getIntExtra("position", 0);
        // Checked against the list after blanks were dropped. 0 is already the first page, and an
        // out-of-range value such as 3 with three pictures stays on page 0.
        if (position > 0 && position < images.size()) {
            vpPhoto.setCurrentItem(position, false);
        }
    }

    private void close() {
        finish();
        // Called right after finish so the exit uses the fade pair instead of the default
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
