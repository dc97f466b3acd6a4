package com.pritania.config

/**
 * Base config; each channel subclass overrides the instance vals, which default to empty or zero.
 */
open class Config {

    /**
     * 广告APPID
     */
    open val AD_ID: String = ""

    /**
     * 平台id
     */
    open val PLATFORM_ID = ""

    /**
     * 隐私政策地址
     */
    open val PRIVACY_POLICY_URL = ""

    /**
     * logo
     */
    open val LOGO_RES_ID = 0

    /**
     * 分享图
     */
    open val SHARE_PIC_RES_ID = 0

    /**
     * 分享链接
     */
    open val SHARE_URL = ""

    /**
     * FIR地址
     */
    open val FIR_URL = ""

    /**
     * Bugly id
     */
    open val BUGLY_ID = ""

    /**
     * 友盟id
     */
    open val UMENG_ID = ""

    /**
     * 微信APPID
     */
    open val WECHAT_APP_ID = ""

    /**
     * 微信APP密钥
     */
    open val WECHAT_APP_SECRET = ""

    /**
     * QQ APPID
     */
    open val QQ_APP_ID = ""

    /**
     * QQ APPKEY
     */
    open val QQ_APP_KEY = ""

    /**
     * Shared settings for every channel, not chosen by ConfigManager.app.
     */
    companion object {
        /**
         * 正式、测试环境切换
         */
        val isDebug = false

        /**
         * 日志tag
         */
        val APP_TAG = "Welfare"

        /**
         * 分页加载页码每页大小
         */
        const val PAGE_SIZE = 20

        /**
         * 插屏广告间隔时间
         */
        @JvmField
        var INSERT_TIME = 0

        /**
         * 首次击活间隔时间
         */
        @JvmField
        var NEED_ACTIVE = 100

        /**
         * 是否开启分享
         */
        val openShare = true
    }
}
