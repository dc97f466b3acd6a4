/*
 * Fetches an image by URL through Glide on a new thread and writes it as a JPEG. On Android 10+ it
 * prefers the MediaStore Pictures collection and otherwise falls back to an app-specific pictures
 * folder. The save result is reported back on the UI thread as a toast.
 */
package com.pritania.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.lanrotro.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves an online image to the pictures collection.
 */
public class SaveBitMapUtil {

    /**
     * Downloads the image on a worker thread and saves it as fileName.jpg: into the shared Pictures
     * collection where the system allows it, otherwise into the app's own pictures folder. The
     * outcome is shown as a toast.
     */
    public static void returnBitMap(String url, Activity activity, String fileName) {
        if (activity == null) {
            return;
        }
        new Thread(() -> {
            boolean saved;
            try {
                // The application context keeps the load from being tied to the activity's
                // lifecycle. get() blocks until the bitmap arrives, which is why this runs on its
                // own thread.
                Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
                saved = save(activity, bitmap, fileName);
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
            final boolean result = saved;
            // The result is handed to the UI thread for the toast, and the worker thread ends
            // right after.
            activity.runOnUiThread(() -> ToastUtil.show(result ? "图片已保存到相册" : "图片保存失败"));
        }).start();
    }

    private static boolean save(Activity activity, Bitmap bitmap, String fileName) throws Exception {
        String displayName = fileName + ".jpg";
        // On API 29+ the image goes through the MediaStore with a relative path, which needs no
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A failed insert, a null stream or a failed compress falls through to the app-folder
            // path below instead of reporting failure.
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return true;
                    }
                }
            }
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // An existing file with the same name in this folder is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, displayName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
