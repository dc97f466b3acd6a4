// Stand-in for the TopOn ad SDK (com.anythink), which is not served here: why an ad failed.
package com.anythink.core.api;

/**
 * A failed load or show.
 */
public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }
}
