/*
 * Stores one boolean switch in SPUtils under open_music; isOpenMusic returns true until
 * setMusic(false) is called.
 */
package com.pritania.cache.music;

import com.sw.basiclib.utils.SPUtils;

/**
 * Sound switch of the mine screen: background music and click sounds play only while it is on
 * (on by default).
 */
public class SpMusic {
    private static final String OPEN_MUSIC = "open_music";

    public static void setMusic(boolean isOpen) {
        SPUtils.put(OPEN_MUSIC, isOpen);
    }

    public static boolean isOpenMusic() {
        return (boolean) SPUtils.get(OPEN_MUSIC, true);
    }
}
