/*
 * Gives the SkinExpert channel its Config values as constants: the ad and platform ids, the
 * privacy, share and download links, the logo and share picture resources, and the Bugly, Umeng,
 * WeChat and QQ ids and keys.
 */
package com.pritania.config.channel

import com.pritania.R
import com.pritania.config.Config

/**
 * App ids and links of the SkinExpert channel (APP.SkinExpert); the ids are placeholders.
 */
class SkinExpertConfig : Config() {

    override val AD_ID = "YOUR_AD_ID"

    override val PLATFORM_ID = "YOUR_PLATFORM_ID"

    override val PRIVACY_POLICY_URL = "http://www.app-host.example/static/html/privacy_policy.html"

    /**
     * The same launcher mipmap serves as logo and as share picture, so neither can differ without
     * a new resource.
     */
    override val LOGO_RES_ID = R.mipmap.ic_launcher

    override val SHARE_PIC_RES_ID = R.mipmap.ic_launcher

    override val SHARE_URL = "http://www.app-host.example/static/html/share.html"

    override val FIR_URL = "http://www.app-host.example/download"

    override val BUGLY_ID = "YOUR_BUGLY_ID"

    override val UMENG_ID = "YOUR_UMENG_ID"

    override val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    override val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    override val QQ_APP_ID = "YOUR_QQ_APP_ID"

    override val QQ_APP_KEY = "YOUR_QQ_APP_KEY"
}
