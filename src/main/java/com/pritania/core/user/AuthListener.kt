/*
 * Handles third-party authorization for FindBackAccountActivity. Success stores the entity on the
 * activity and asks its view model for that account's data; failure and cancel only show a toast.
 */
package com.pritania.core.user

import com.lanrotro.toast.ToastUtil
import com.pritania.plugs.login.ThreePlatformAuthListener
import com.pritania.plugs.login.ThreePlatformUserInfoEntity

/**
 * Authorization result for binding from FindBackAccountActivity: keeps the QQ / WeChat identity on
 * the screen and asks for that account's data, as UserInfoActivity does for its own binding.
 */
class AuthListener(private val activity: FindBackAccountActivity) : ThreePlatformAuthListener {

    override fun onAuthComplete(entity: ThreePlatformUserInfoEntity) {
        // Stored before the request, so the activity already holds the identity when
        // thirdAccountResult receives the reply.
        activity.thirdEntity = entity
        activity.viewModel.getThirdAccountInfo(entity)
    }

    override fun onAuthError() {
        ToastUtil.show("授权失败，请稍后再试")
    }

    override fun onAuthCancel() {
        ToastUtil.show("授权取消，请重试")
    }
}
