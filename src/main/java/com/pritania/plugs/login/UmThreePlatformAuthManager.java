/*
 * Maps the app's login platform to a UMeng SHARE_MEDIA and asks the SDK for the user's profile. It
 * then turns the reply map into a ThreePlatformUserInfoEntity for the listener. Errors and cancels
 * are passed straight on as onAuthError and onAuthCancel. The host activity must forward its
 * onActivityResult to this object, which hands it to UMShareAPI.
 */
package com.pritania.plugs.login;

import android.app.Activity;
import android.content.Intent;

import com.sw.basiclib.enums.LoginPlatform;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * QQ / WeChat sign-in through the UMeng social SDK: asks the platform for the user's profile and
 * hands it on as a ThreePlatformUserInfoEntity. The host activity forwards onActivityResult here.
 */
public class UmThreePlatformAuthManager {

    private final Activity activity;

    public UmThreePlatformAuthManager(Activity activity) {
        this.activity = activity;
    }

    public void login(LoginPlatform loginPlatform, ThreePlatformAuthListener listener) {
        SHARE_MEDIA platform;
        // Only two platforms are mapped. Any other value, null included, ends in onAuthError
        // without calling the SDK.
        if (loginPlatform == LoginPlatform.QQ) {
            platform = SHARE_MEDIA.QQ;
        } else if (loginPlatform == LoginPlatform.Wechat) {
            platform = SHARE_MEDIA.WEIXIN;
        } else {
            // Only QQ and WeChat sign in through a platform.
            listener.onAuthError();
            return;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The reply map is read by the keys uid, name and iconurl. The LoginPlatform the
                // caller passed is kept in the entity, not the SDK's media value.
                listener.onAuthComplete(new ThreePlatformUserInfoEntity(data.get("uid"), data.get("name"),
                        data.get("iconurl"), loginPlatform));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                listener.onAuthError();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                listener.onAuthCancel();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
