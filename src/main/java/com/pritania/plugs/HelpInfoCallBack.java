/*
 * Success delivers a HelpInfoBean; failure delivers only the message text, with no bean.
 */
package com.pritania.plugs;

import com.pritania.entity.HelpInfoBean;

/**
 * Answer of the ranking help lookup: the helped user's info, or the server's error message.
 */
public interface HelpInfoCallBack {
    void OnHelpInfo(HelpInfoBean helpInfoBean);

    void onError(String errorMsg);
}
