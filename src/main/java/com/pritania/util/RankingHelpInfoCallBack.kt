/*
 * Handles the help-info lookup for the ranking entry identified by id, and clears the clipboard on
 * both success and error. On success it shows a refusal dialog when the helper's name matches the
 * current user's name, and otherwise a help dialog carrying a follow-up callback. On error it
 * shows a result dialog with the user's own avatar if the user is logged in, and a toast if not.
 */
package com.pritania.util

import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.entity.HelpInfoBean
import com.pritania.plugs.HelpInfoCallBack
import com.sw.basiclib.cache.user.SpUser

class RankingHelpInfoCallBack(val activity: BaseActivity, val id: String) : HelpInfoCallBack {
    override fun OnHelpInfo(helpInfoBean: HelpInfoBean) {
        // If id is not numeric, id.toInt() throws, and the catch prints that exception or any
        // dialog failure without rethrowing it.
        try {
            ClipboardUtil.clearClipboard(activity)
            if (helpInfoBean.name == SpUser.getUserInfo().name) {
                DialogUtil.showRankingHelpResultDialog(
                    activity,
                    id.toInt(),
                    helpInfoBean.imgUrl,
                    helpInfoBean.name,
                    "不可以自己给自己助力哦",
                    "我也要拿福利"
                )
                // Returning here stops a self-help attempt from also opening the help dialog.
                return
            }
            DialogUtil.showRankingHelpDialog(
                activity, id.toInt(), helpInfoBean.imgUrl,
                helpInfoBean.name, "看视频为他助力", RankingHelpInfoNormalCallBack(activity, id, helpInfoBean)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(errorMsg: String) {
        ClipboardUtil.clearClipboard(activity)
        if (SpUser.checkLogin()) {
            DialogUtil.showRankingHelpResultDialog(
                activity,
                id.toInt(),
                SpUser.getUserInfo().iconUrl,
                SpUser.getUserInfo().name,
                errorMsg,
                "我也要拿福利"
            )
        } else {
            ToastUtil.show(errorMsg)
        }
    }

}
