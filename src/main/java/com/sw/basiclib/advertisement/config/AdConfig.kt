/*
 * Holds advertising settings in two layers: process-wide mutable flags in the companion object,
 * and per-channel app and placement identifiers as open properties that subclasses override.
 * Companion fields marked @JvmField are exposed to Java as plain static fields, so they can be
 * read and reassigned directly. USER_VALUE is read from SpUserValue once, when the companion
 * object is first initialized.
 */
package com.sw.basiclib.advertisement.config

import com.sw.basiclib.advertisement.cache.SpUserValue

/**
 * Channel subclasses override the fields below; a field not overridden keeps its empty value.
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
         * Evaluated only at companion initialization, so later storage changes show up here only
         * if this field is reassigned.
         */
        @JvmField
        var USER_VALUE: String = SpUserValue.getUserValue()
    }


    /**
     * Every identifier below defaults to an empty string, and each one stays empty until a
     * subclass overrides it.
     */
    open val groMoreDefaultCsjSplash = ""
    open val groMoreAppId = ""
    open val groMoreSplash = ""
    open val groMoreRewardVideo = ""
    open val groMoreInfoFlow = ""
    open val groMoreNewInsert = ""
    open val groMoreBanner = ""

    open val topOnDefaultSplashConfig = ""
    open val topOnAppId = ""
    open val topOnAppKey = ""
    open val topOnSplash = ""
    open val topOnRewardVideo = ""
    open val topOnInfoFlow = ""
    open val topOnInsert = ""
    open val topOnBanner = ""
    open val topOnRewardHalfInsert = ""
    open val topOnRewardFullInsert = ""
    open val topOnScenarioE = ""
    open val topOnScenarioF = ""

    open val applogAppID = ""
    open val riskAppID = ""
    open val riskLicense = ""

}
