// Stand-in for the UMeng social SDK (com.umeng.socialize): the callback of a third-party
// authorization, with the members the app uses. Not the vendor's code.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Result of {@link UMShareAPI#getPlatformInfo}: data holds the account's "uid", "name" and "iconurl".
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
