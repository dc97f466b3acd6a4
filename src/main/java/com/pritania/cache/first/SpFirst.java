/*
 * Holds two consent flags under fixed keys that carry no uid or date, so they apply to the whole
 * install; each reads false until it is saved.
 */
package com.pritania.cache.first;

import com.sw.basiclib.utils.SPUtils;

public class SpFirst {

    private static final String I_KNOW = "I_KNOW";
    private static final String I_KNOW_PERMISSIONS = "I_KNOW_PERMISSIONS";

    public static void saveIKnow(boolean iKnow) {
        SPUtils.put(I_KNOW, iKnow);
    }

    /**
     * 获取授权协议结果
     *
     * @return true 同意、false 拒绝
     */
    public static boolean isKnow() {
        return (boolean) SPUtils.get(I_KNOW, false);
    }

    /**
     * Uses a key separate from I_KNOW, so agreeing to one does not set the other.
     */
    public static void saveIKnowPermissions(boolean iKnow) {
        SPUtils.put(I_KNOW_PERMISSIONS, iKnow);
    }

    /**
     * 获取授权协议结果
     *
     * @return true 同意、false 拒绝
     */
    public static boolean isKnowPermissions() {
        return (boolean) SPUtils.get(I_KNOW_PERMISSIONS, false);
    }

}
