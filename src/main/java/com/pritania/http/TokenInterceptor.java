/*
 * Watches the logged network traffic for the server's expired-token marker and, when it appears,
 * logs in again so that a fresh token is stored for later requests. The logger callback picks the
 * identity: the saved account when SpUser reports a login, otherwise a tourist built from the
 * device id. login posts that identity and, on success, replaces the saved user, token and score.
 */
package com.pritania.http;

import android.text.TextUtils;

import com.pritania.MyApplication;
import com.pritania.cache.token.SpToken;
import com.pritania.config.ConfigManager;
import com.pritania.entity.LoginBean;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.utils.ChannelHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.logging.HttpLoggingInterceptor;

public class TokenInterceptor {
    public TokenInterceptor() {

    }

    /**
     * Every logged header and body line passes through this callback, so each line that contains
     * "token失效" starts its own login request.
     */
    public HttpLoggingInterceptor interceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                message -> {
                    try {
                        if (message.contains("token失效")) {
                            if (SpUser.checkLogin()) {
                                login(new ThreePlatformUserInfoEntity(SpUser.getUserInfo().getUid(), SpUser.getUserInfo().getName(), SpUser.getUserInfo().getIconUrl(), SpUser.getUserInfo().getLoginPlatform()));
                            } else {
                                login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(MyApplication.getAppContext()), CommonUtil.genUid(), "http://www.assets.example/static/head/DarkGold.png", LoginPlatform.Tourist));
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions are printed and swallowed, so a failure while reading the
                        // saved user or starting login does not propagate out of the logger.
                        e.printStackTrace();
                    }
                });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }


    /**
     * Maps the platform to the type field as Wechat 1, QQ 2 and Tourist 3; any other platform
     * sends no type at all.
     */
    private void login(ThreePlatformUserInfoEntity entity) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("wxId", entity.getId());
        map.put("name", entity.getName());
        map.put("imgUrl", entity.getIconUrl());
        if (entity.getLoginPlatform() == LoginPlatform.QQ) {
            map.put("type", "2");
        } else if (entity.getLoginPlatform() == LoginPlatform.Wechat) {
            map.put("type", "1");
        } else if (entity.getLoginPlatform() == LoginPlatform.Tourist) {
            map.put("type", "3");
        }
        map.put("channel", ChannelHelper.getChannel(MyApplication.getAppContext()));
        // childChannel is added only when a sub-channel is present, so an empty one is left out
        // rather than sent blank.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(MyApplication.getAppContext()))) {
            map.put("childChannel", ChannelHelper.getSubChannel(MyApplication.getAppContext()));
        }
        // Goes through MyHttpUtil.post, so the relative login path gets the BASE_URL prefix and is
        // sent as JSON on the same client, whose logger also sees this exchange.
        MyHttpUtil.post(HttpAPI.URL_LOGIN, map).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                // Only a result code of 1 with a non-null body counts as success; the icon and
                // platform come from the entity that was sent, not from the response.
                if (response.getResultCode() == 1 && response.getResultBody() != null) {
                    UserInfoEntity userInfoEntity = new UserInfoEntity(
                            response.getResultBody().getUserId(),
                            response.getResultBody().getUid(),
                            response.getResultBody().getRegTime(),
                            response.getResultBody().getName(),
                            response.getResultBody().getTelephone(),
                            entity.getIconUrl(),
                            entity.getLoginPlatform());
                    SpUser.saveUserInfo(userInfoEntity);

                    SpToken.saveToken(response.getResultBody().getToken());
                    SpScore.saveScore(response.getResultBody().getIntegral());
                    MyApplication.updateScore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
