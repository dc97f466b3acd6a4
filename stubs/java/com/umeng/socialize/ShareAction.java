// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served here: a plain
// share that lets the code run. Not the vendor's code. No QQ / WeChat app is contacted: the share
// is reported as done on the chosen platform.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: share() sends to the platform set with setPlatform; open() shows the share board of
 * the display list, where the stand-in picks the first platform. The callback gets onStart, then
 * onResult on the main thread (onError when no platform or no content is given).
 */
public class ShareAction {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        send(platform);
    }

    public void open() {
        send(displayList != null && displayList.length > 0 ? displayList[0] : null);
    }

    private void send(SHARE_MEDIA target) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            if (target == null || web == null) {
                listener.onError(target, new IllegalStateException("nothing to share"));
                return;
            }
            listener.onStart(target);
            listener.onResult(target);
        });
    }
}
