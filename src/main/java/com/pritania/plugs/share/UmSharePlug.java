/*
 * Singleton around the UMeng SDK. preInit registers the app key and channel at every start. init,
 * once the terms are accepted, starts the SDK and gives it the WeChat and QQ keys that sharing to
 * those platforms needs. Both share methods send the same web link built by appLink: one opens a
 * board of four targets, the other goes straight to a chosen platform, and both report to the
 * listener.
 */
package com.pritania.plugs.share;

import android.app.Activity;
import android.content.Context;

import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.plugs.meta.MetaDataPlug;
import com.sw.basiclib.utils.ChannelHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * UMeng share: set-up with the channel's ids and sharing the app's link (Config.SHARE_URL with the
 * app name and Config.SHARE_PIC_RES_ID) to QQ or WeChat.
 */
public class UmSharePlug {

    private static volatile UmSharePlug _instance;

    public static UmSharePlug getInstance() {
        if (_instance == null) {
            synchronized (UmSharePlug.class) {
                if (_instance == null) {
                    _instance = new UmSharePlug();
                }
            }
        }
        return _instance;
    }

    /**
     * Runs at every start, before the user agreed to the terms; it only registers the app key.
     */
    public void preInit(Context context) {
        UMConfigure.preInit(context, ConfigManager.getInstance().getUMENG_ID(), ChannelHelper.getChannel(context));
    }

    /**
     * Full set-up once the terms are accepted: the SDK and the WeChat / QQ keys.
     */
    public void init(Context context) {
        Config config = ConfigManager.getInstance();
        // The last argument is the push secret, left empty; DEVICE_TYPE_PHONE sets the device
        // kind.
        UMConfigure.init(context, config.getUMENG_ID(), ChannelHelper.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(config.getWECHAT_APP_ID(), config.getWECHAT_APP_SECRET());
        PlatformConfig.setQQZone(config.getQQ_APP_ID(), config.getQQ_APP_KEY());
    }

    /**
     * Opens the share board (WeChat, WeChat moments, QQ, QQ zone) for the app's link.
     */
    public void share(Activity activity, UmShareListener listener) {
        // open() shows the board, and the share goes to whichever target the user picks.
        new ShareAction(activity)
                .withMedia(appLink(activity))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(listener)
                .open();
    }

    /**
     * Shares the app's link straight to one platform.
     */
    public void share(Activity activity, SHARE_MEDIA platform, UmShareListener listener) {
        new ShareAction(activity)
                .withMedia(appLink(activity))
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }

    /**
     * Builds a new UMWeb on every share: the link from the config, the title from the app label, a
     * fixed description and the configured picture resource as thumbnail.
     */
    private UMWeb appLink(Activity activity) {
        Config config = ConfigManager.getInstance();
        UMWeb web = new UMWeb(config.getSHARE_URL());
        web.setTitle(MetaDataPlug.getAppName(activity));
        web.setDescription("快来和我一起免费领福利吧~");
        web.setThumb(new UMImage(activity, config.getSHARE_PIC_RES_ID()));
        return web;
    }
}
