/*
 * Loads the welfare category list from one of three endpoints and publishes it to
 * welfareTypeResult. The endpoint depends on build and app settings. When ads are off, entries
 * whose titles match a fixed keyword set are removed from the list in place. Any failure publishes
 * null, so observers only ever get a usable list or null.
 */
package com.pritania.core.index

import android.text.TextUtils
import com.pritania.config.APP
import com.pritania.config.ConfigManager
import com.pritania.config.Constant
import com.pritania.http.RetrofitUtils
import com.sw.basiclib.advertisement.config.AdConfig

internal suspend fun IndexViewModel.loadWelfareType(map: HashMap<String, Any>) {
    try {
        val service = RetrofitUtils.getService(IndexService::class.java)
        // Order matters: non-skin builds always take the entity endpoint, whatever the app. Skin
        // builds take the New endpoint only for DreamSkin and the older skin endpoint otherwise.
        val result = when {
            !Constant.IS_SKIN -> service.getEntityWelfareType(map)
            ConfigManager.app == APP.DreamSkin -> service.getSkinWelfareTypeNew(map)
            else -> service.getSkinWelfareType(map)
        }
        // Only resultCode 1 with a non-null body and list counts as success; any other case goes
        // to the null branch.
        if (result?.resultCode == 1 && result.resultBody != null && result.resultBody.list != null) {
            val list = result.resultBody.list
            //关闭广告 去掉指定title
            if (!AdConfig.OPEN_AD) {
                for (i in list.indices.reversed()) { //倒序处理，防止遍历中使用此方式删除元素导致one by one (index > 0)
                    // Every keyword except one is a substring match anywhere in the title; the
                    // "热门" entry is dropped only when the whole title equals it.
                    if (list[i].title.contains("点券") || list[i].title.contains("手机") || list[i].title.contains(
                            "电脑"
                        ) || list[i].title.contains("推荐") ||
                        TextUtils.equals("热门", list[i].title)
                        || list[i].title.contains("王者")
                        || list[i].title.contains("和平精英")
                        || list[i].title.contains("原神")
                        || list[i].title.contains("QQ")
                        || list[i].title.contains("金铲铲")
                        || list[i].title.contains("英雄")
                        || list[i].title.contains("穿越")
                        || list[i].title.contains("吃鸡")
                        || list[i].title.contains("迷你")
                    ) {
                        // Removing from the highest index down keeps every index not yet visited
                        // in place. For example, with indices 0..2, removing 2 and then 1 never
                        // shifts element 0.
                        list.removeAt(i)
                    }
                }
            }
            welfareTypeResult.value = list
        } else {
            welfareTypeResult.value = null
        }
    } catch (e: Exception) {
        // Network, parsing and list-mutation errors all end here and publish null, the same as a
        // non-success response.
        welfareTypeResult.value = null
    }
}
