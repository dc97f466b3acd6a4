/*
 * getVersionInfo sends uid, appId and channel, then compares the server version code with the
 * installed one on a valid reply. A tip dialog appears only for a newer code, and confirming it
 * opens the download URL through an ACTION_VIEW intent. The view model keeps no state, so each
 * call is a separate request, and every failure ends silently.
 */
package com.pritania.core.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.pritania.config.ConfigManager;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.util.AppUtils;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.utils.ChannelHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Version check run after the main screen opens: when the server names a newer version code than
 * the installed one, a tip offers the download page.
 */
public class UpdateViewModel extends ViewModel {

    /**
     * 获取版本信息（参数uid、appId、channel）
     */
    public void getVersionInfo(Activity activity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SpUser.getUserInfo().getUid());
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("channel", ChannelHelper.getChannel(activity));
        // The callback keeps the passed activity while the request runs and uses it for the
        // finishing check, the installed version and the dialog.
        MyHttpUtil.postWithToken(HttpAPI.URL_GET_VERSION_INFO, map)
                .execute(new ClassCallBack<Result<VersionInfoBean>>() {
                    @Override
                    public void onResponse(@Nullable Result<VersionInfoBean> result, int id) {
                        // A null reply, a code other than 1 or a missing body returns without any
                        // message.
                        if (result == null || result.getResultCode() != 1 || result.getResultBody() == null) {
                            return;
                        }
                        VersionInfoBean bean = result.getResultBody();
                        // The reply may come after the main screen has closed; no tip then.
                        if (activity.isFinishing() || bean.getVersionCode() <= AppUtils.getVersionCode(activity)) {
                            return;
                        }
                        // A null versionName leaves the title as the bare prefix instead of
                        // appending the text null.
                        DialogUtil.showSimpleTipDialog(activity, "发现新版本" + (bean.getVersionName() == null ? "" : bean.getVersionName()),
                                bean.getContent(), "立即更新", new SimpleTipDialog.Listener() {
                                    @Override
                                    public void onConfirm() {
                                        // With a null or empty URL, confirming opens nothing.
                                        if (!TextUtils.isEmpty(bean.getDownloadUrl())) {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    // Network errors are dropped: nothing is shown and nothing retries.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Body of app/getVersionInfo.
     */
    public static class VersionInfoBean {
        /**
         * With no setters, these come only from the reply. An absent versionCode stays 0 and so
         * never exceeds an installed code above 0.
         */
        private int versionCode;
        private String versionName;
        private String content;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
