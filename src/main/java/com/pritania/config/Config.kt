package com.pritania.config

/**
 * Base config; the instance vals are plain vals initialised to empty or zero, so subclasses cannot
 * override them as declared.
 */
open class Config {

    /**
     * 广告APPID
     */
    val AD_ID: String = ""

    /**
     * 平台id
     */
    val PLATFORM_ID = ""

    /**
     * 隐私政策地址
     */
    val PRIVACY_POLICY_URL = ""

    /**
     * logo
     */
    val LOGO_RES_ID = 0

    /**
     * 分享图
     */
    val SHARE_PIC_RES_ID = 0

    /**
     * 分享链接
     */
    val SHARE_URL = ""

    /**
     * FIR地址
     */
    val FIR_URL = ""

    /**
     * Bugly id
     */
    val BUGLY_ID = ""

    /**
     * 友盟id
     */
    val UMENG_ID = ""

    /**
     * 微信APPID
     */
    val WECHAT_APP_ID = ""

    /**
     * 微信APP密钥
     */
    val WECHAT_APP_SECRET = ""

    /**
     * QQ APPID
     */
    val QQ_APP_ID = ""

    /**
     * QQ APPKEY
     */
    val QQ_APP_KEY = ""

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
