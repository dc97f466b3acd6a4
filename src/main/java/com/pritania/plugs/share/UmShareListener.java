/*
 * Base UMShareListener that shows a toast for success, failure and cancel, but only while the
 * given activity is alive; onStart does nothing.
 */
package com.pritania.plugs.share;

import android.app.Activity;

import com.lanrotro.toast.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callback that tells the user how the share went; callers override the events they act on
 * and call super for the message.
 */
public class UmShareListener implements UMShareListener {

    private final Activity activity;

    public UmShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if (isShowing()) {
            ToastUtil.show("分享成功");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (isShowing()) {
            ToastUtil.show("分享失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (isShowing()) {
            ToastUtil.show("分享取消");
        }
    }

    /**
     * A null activity, or one that is finishing, gets no toast, because the share result can
     * arrive after the screen is closed.
     */
    private boolean isShowing() {
        return activity != null && !activity.isFinishing();
    }
}
