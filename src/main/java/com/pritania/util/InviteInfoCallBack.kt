/*
 * Handles the result of an invited-user lookup. A non-null user whose name differs from the stored
 * user's name opens the invite info dialog, and an error message is shown as a toast.
 */
package com.pritania.util

import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.entity.InvitedUserBean
import com.pritania.plugs.CommonCallBackErrorMsg
import com.sw.basiclib.cache.user.SpUser

class InviteInfoCallBack(
    val activity: BaseActivity,
    val bean: InvitedUserBean,
    val id: String
) : CommonCallBackErrorMsg<InvitedUserBean> {
    override fun onCallBack(bean2: InvitedUserBean?) {
        bean2?.let {
            if (it.name != SpUser.getUserInfo().name) {
                // The status comes from the constructor's bean, while the name and image come from
                // the returned bean2.
                DialogUtil.showInviteInfoDialog(
                    activity, bean.isStatus,
                    false, id, it.name, it.img, null
                )
            }
        }
    }

    override fun onError(errMsg: String) {
        ToastUtil.show(errMsg)
    }
}
