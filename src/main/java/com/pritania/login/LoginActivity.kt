/*
 * A login screen that offers guest, QQ and Wechat sign-in, shows any signed-in user, and hides the
 * button for the platform already in use. A tap passes a terms check first; if the agreement box
 * is unticked, a disclaimer dialog ticks it and continues once the user accepts. Guest login goes
 * straight to LoginViewModel, while QQ and Wechat first authorise through
 * UmThreePlatformAuthManager. The outcome arrives through the view model's isLogin LiveData. On
 * success, the static listener set by start(context, listener) is invoked and cleared, a
 * LoginStatusEvent is posted and the screen closes.
 */
package com.pritania.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.advertisement.AdManage
import com.pritania.config.ConfigManager
import com.pritania.dialog.LoadingDialog
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.plugs.login.ThreePlatformAuthListener
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.plugs.login.UmThreePlatformAuthManager
import com.pritania.plugs.meta.MetaDataPlug
import com.pritania.util.CommonUtil
import com.pritania.util.DeviceUtils
import com.pritania.util.DialogUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.enums.LoginPlatform

class LoginActivity : BaseActivity() {
    private val llUserInfo by lazy { findViewById<LinearLayout>(R.id.ll_user_info) }
    private val tvUserName by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tvUserChannel by lazy { findViewById<TextView>(R.id.tv_user_channel) }
    private val ivTourist by lazy { findViewById<ImageView>(R.id.iv_tourist) }
    private val ivQq by lazy { findViewById<ImageView>(R.id.iv_qq) }
    private val ivWx by lazy { findViewById<ImageView>(R.id.iv_wx) }
    private val mToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val cbInfoAgree by lazy { findViewById<CheckBox>(R.id.cb_info_agree_login) }
    private val tvUserRule by lazy { findViewById<TextView>(R.id.tv_user_rule) }
    private val tvPrivacyPolicyRule by lazy { findViewById<TextView>(R.id.tv_privacy_policy_rule) }
    private val mFlAd by lazy { findViewById<FrameLayout>(R.id.fl_ad) }
    private val ivLog by lazy { findViewById<ImageView>(R.id.iv_app_logo) }
    private val tvAPPName by lazy { findViewById<TextView>(R.id.tv_app_name) }
    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same LoginViewModel
     * instance survives configuration changes while the activity is being recreated.
     */
    val viewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun getLayout() = R.layout.activity_login

    /**
     * Views are configured before their click listeners are attached, and the result observer is
     * registered last.
     */
    override fun initLayout() {
        initView()
        initListener()
        initResponseListener()
    }

    /**
     * Button visibility depends on the saved login state. For example, a user signed in through QQ
     * with WECHAT_APP_ID set sees Wechat and guest buttons but no QQ button. With no saved login,
     * all three are shown, with Wechat only when its id is set.
     */
    private fun initView() {
        mToolbar.setBackgroundResource(R.color.black_111219)
        AdManage.getInstance()?.showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null)

        ivLog.setImageResource(ConfigManager.getInstance().LOGO_RES_ID)
        tvAPPName.text = MetaDataPlug.getAppName(this)

        if (SpUser.checkLogin()) {
            llUserInfo.visibility = View.VISIBLE
            tvUserName.text = SpUser.getUserInfo().name
            // An unmatched platform falls to the empty else branch, which leaves every button at
            // its layout default.
            when (SpUser.getUserInfo().loginPlatform) {
                LoginPlatform.Tourist -> {
                    tvUserChannel.text = "游客登录中"
                    if (!TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
                        ivWx.visibility = View.VISIBLE
                    }
                    ivQq.visibility = View.VISIBLE
                    ivTourist.visibility = View.GONE
                }
                LoginPlatform.QQ -> {
                    tvUserChannel.text = "QQ登录中"
                    if (!TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
                        ivWx.visibility = View.VISIBLE
                    }
                    ivQq.visibility = View.GONE
                    ivTourist.visibility = View.VISIBLE
                }
                LoginPlatform.Wechat -> {
                    tvUserChannel.text = "微信登录中"
                    ivWx.visibility = View.GONE
                    ivQq.visibility = View.VISIBLE
                    ivTourist.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        } else {
            llUserInfo.visibility = View.GONE
            if (!TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
                ivWx.visibility = View.VISIBLE
            }
            ivQq.visibility = View.VISIBLE
            ivTourist.visibility = View.VISIBLE
        }
        // Applied after the when so that, in every branch including the empty else, an unset
        // WECHAT_APP_ID keeps the Wechat button hidden.
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            ivWx.visibility=View.GONE
        }
    }

    private fun initListener() {
        tvUserRule.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(this@LoginActivity, H5Activity::class.java)
                        .putExtra(H5Activity.KEY_URL, "http://www.app-server.example/static/html/mzsm.html")
                )
            }
        })
        tvPrivacyPolicyRule.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(this@LoginActivity, H5Activity::class.java)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().PRIVACY_POLICY_URL)
                )
            }
        })
        // The toolbar's back arrow closes the screen without logging in.
        mToolbar.setNavigationOnClickListener { finish() }

        ivTourist.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                if (checkRule()) {
                    touristLogin()
                } else {
                    // The accept callback ticks the checkbox itself, so a later tap passes
                    // checkRule without showing the dialog again.
                    DialogUtil.showLoginDisclaimerDialog(supportFragmentManager) {
                        // Runs the checkbox update and login on the UI thread, whatever thread the
                        // dialog invokes the callback on.
                        runOnUiThread {
                            cbInfoAgree.isChecked = true
                            touristLogin()
                        }
                    }
                }
            }
        })
        ivQq.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                if (checkRule()) {
                    login(LoginPlatform.QQ)
                } else {
                    DialogUtil.showLoginDisclaimerDialog(supportFragmentManager) {
                        runOnUiThread {
                            cbInfoAgree.isChecked = true
                            login(LoginPlatform.QQ)
                        }
                    }
                }
            }
        })
        ivWx.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                if (checkRule()) {
                    login(LoginPlatform.Wechat)
                } else {
                    DialogUtil.showLoginDisclaimerDialog(supportFragmentManager) {
                        runOnUiThread {
                            cbInfoAgree.isChecked = true
                            login(LoginPlatform.Wechat)
                        }
                    }
                }
            }
        })
    }

    private fun initResponseListener() {
        // Observing with this activity as lifecycle owner delivers results only while the screen
        // is active and removes the observer when it is destroyed.
        viewModel.isLogin().observe(this) {
            if (it) {
                // The listener only fires when SpUser also reports a saved login. It is cleared
                // even when it does not fire, so a later launch never reuses it.
                if (mLoginListener!=null&&SpUser.checkLogin()) {
                    mLoginListener!!.onLogin()
                }
                mLoginListener = null
                EventBusHelper.post(LoginStatusEvent())
                finish()
            } else {
                // A false result only shows a toast, and the screen stays open so the user can
                // retry.
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    /**
     * Returns whether the agreement checkbox is ticked. The three login buttons use this to decide
     * between logging in directly and showing the disclaimer dialog.
     */
    fun checkRule(): Boolean {
        if (cbInfoAgree.isChecked) {
            return true
        }
        return false
    }


    /**
     * Guest login skips third-party authorisation. It builds the user entity from the device id, a
     * freshly generated id from CommonUtil.genUid(), a fixed avatar URL and the Tourist platform.
     */
    fun touristLogin() {
        viewModel.login(
            ThreePlatformUserInfoEntity(
                DeviceUtils.getDeviceId(this),
                CommonUtil.genUid(),
                "http://www.app-server.example/static/head/DarkGold.png",
                LoginPlatform.Tourist
            ), this
        )
    }

    /**
     * Only a completed authorisation reaches the view model. Both error and cancel callbacks are
     * empty, so the screen stays as it is with no message.
     */
    fun login(loginPlatform: LoginPlatform) {
        UmThreePlatformAuthManager(this).login(loginPlatform, object :
            ThreePlatformAuthListener {
            override fun onAuthComplete(entity: ThreePlatformUserInfoEntity) {
                viewModel.login(entity, this@LoginActivity)
            }

            override fun onAuthError() {
            }

            override fun onAuthCancel() {
            }
        })
    }

    /**
     * Forwards activity results to a new UmThreePlatformAuthManager, since the third-party
     * authorisation flow returns to this activity through onActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A companion-level listener is shared by every instance of this activity, so only one pending
     * login callback exists at a time.
     */
    companion object {
        /**
         * Held statically for the launch that set it; cleared after a successful login and by
         * launches that use start(context) without a listener.
         */
        private var mLoginListener: LoginListener? = null

        @JvmStatic
        fun start(context: Context?, listener: LoginListener) {
            // start(context) clears the listener, so it has to run before the assignment. Setting
            // it afterwards still works because the new activity cannot observe a login result
            // until after this call returns.
            start(context)
            mLoginListener = listener
        }

        @JvmStatic
        fun start(context: Context?) {
            // Clearing here stops a listener left over from an earlier launch from firing for a
            // launch that did not supply one.
            mLoginListener = null
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
