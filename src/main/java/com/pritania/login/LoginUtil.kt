/*
 * Turns a sign-in identity into the string form fields of the login request, which
 * LoginViewModel.login posts. Every value goes in as text, and keys without a value are left out
 * rather than sent blank.
 */
package com.pritania.login

import android.content.Context
import android.text.TextUtils
import com.pritania.config.ConfigManager
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.enums.LoginPlatform
import com.sw.basiclib.utils.ChannelHelper

/**
 * Builds the request of app/appLogin from an account identity (tourist device id or the
 * QQ / WeChat user found by the sign-in SDK).
 */
object LoginUtil {

    /**
     * appId, wxId, name, imgUrl, type (1 WeChat, 2 QQ, 3 tourist), channel and, when there is one,
     * childChannel.
     */
    fun getLoginParameter(entity: ThreePlatformUserInfoEntity, context: Context): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["appId"] = ConfigManager.getInstance().AD_ID
        // The platform user id goes under wxId for every platform, QQ and tourist included.
        map["wxId"] = entity.id
        map["name"] = entity.name
        map["imgUrl"] = entity.iconUrl
        // Any other platform leaves the type key out entirely, rather than sending a default.
        when (entity.loginPlatform) {
            LoginPlatform.QQ -> map["type"] = "2"
            LoginPlatform.Wechat -> map["type"] = "1"
            LoginPlatform.Tourist -> map["type"] = "3"
            else -> {
            }
        }
        map["channel"] = ChannelHelper.getChannel(context)
        // The sub-channel is read twice. When it is empty or null, no childChannel key is added.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            map["childChannel"] = ChannelHelper.getSubChannel(context)
        }
        return map
    }
}
