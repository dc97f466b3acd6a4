/*
 * Offers a feed-ad hook that leaves the given container untouched.
 */
package com.pritania.advertisement

import android.app.Activity
import android.widget.FrameLayout

/**
 * <pre>
 *     【信息流广告操作类】
 * </pre>
 */
object InfoFlowAdHelper {

    @JvmStatic
    fun initAd(activity: Activity, flAd: FrameLayout?) {
        // 不加载信息流广告
    }

}
