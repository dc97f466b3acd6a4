/*
 * Shows one Product's image and saves that image to storage when the save button is tapped. The
 * Product arrives as a Serializable intent extra built by start. initLayout reads it once into
 * mProduct, and savePicture later reads the image URL from there. Before saving, the code checks
 * the write-storage permission through AndPermission and requests it at runtime when it is not yet
 * held.
 */
package com.pritania.core.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;
import com.pritania.util.SaveBitMapUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class WallpaperDetailActivity extends BaseActivity {
    public static final String KEY_PRODUCT = "key_product";

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Product mProduct;

    @Override
    protected void initLayout() {
        // If the activity was opened without this extra, mProduct is null and the image load below
        // fails, so open it through start.
        mProduct = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);

        initToolBar("详情", "",null);

        ImageUtils.loadImgByUrl(ivPhoto, mProduct.getImg());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallpaper_detail;
    }

    @OnClick(R.id.tv_save_pic)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save_pic) {
            getReadPermissions();
        }
    }

    public static void start(Context context, Product product) {
        context.startActivity(new Intent(context, WallpaperDetailActivity.class).putExtra(KEY_PRODUCT, product));
    }

    /**
     * Saves at once when the permission is already held; otherwise the request runs asynchronously
     * and savePicture is called from its callback instead.
     */
    private void getReadPermissions() {
        if (AndPermission.hasPermissions(this, permissions)) {
            savePicture();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            savePicture();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            savePicture();
                        }
                    })
                    .start();
        }
    }

    private void savePicture() {
        // The current time in milliseconds is appended to the file name, so each save gets a
        // different name unless two saves happen within the same millisecond.
        SaveBitMapUtil.returnBitMap(mProduct.getImg(), this, "content_"+System.currentTimeMillis());
    }
}
