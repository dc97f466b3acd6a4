package com.sw.basiclib.advertisement.config

import com.sw.basiclib.advertisement.cache.SpUserValue

/**
 * The fields below are not marked open, so a subclass inherits these values and cannot override
 * them.
 */
open class AdConfig {

    companion object {
        const val AD_TIME_OUT = 3000
        @JvmField
        var IS_DEBUG = false
        @JvmField
        var OPEN_LOCAL_CONFIG = false
        @JvmField
        var REWARD_VIDEO_LOADING = false
        @JvmField
        var OPEN_AD = true
        @JvmField
        var OPEN_DOWNLOAD_DIALOG = true
        @JvmField
        var KS_API_ACTIVE = true
        @JvmField
        var FIRST_OPEN_APP = true
        @JvmField
        var INVITE_FRIENDS = false

        /**
         * 每个广告位最大缓存数目
         */
        @JvmField
        var AD_CACHE_LENGTH = 3

        /**
         * Read once, when the companion object is first initialised. Later changes to the stored
         * value show here only if this field is reassigned.
         */
        @JvmField
        var USER_VALUE: String = SpUserValue.getUserValue()
    }


    val groMoreDefaultCsjSplash = ""
    val groMoreAppId = ""
    val groMoreSplash = ""
    val groMoreRewardVideo = ""
    val groMoreInfoFlow = ""
    val groMoreNewInsert = ""
    val groMoreBanner = ""

    val topOnDefaultSplashConfig = ""
    val topOnAppId = ""
    val topOnAppKey = ""
    val topOnSplash = ""
    val topOnRewardVideo = ""
    val topOnInfoFlow = ""
    val topOnInsert = ""
    val topOnBanner = ""
    val topOnRewardHalfInsert = ""
    val topOnRewardFullInsert = ""
    val topOnScenarioE = ""
    val topOnScenarioF = ""

    val applogAppID = ""
    val riskAppID = ""
    val riskLicense = ""

}
