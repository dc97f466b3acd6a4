/*
 * Shows the signed-in user's avatar, name, score and activity from local caches, and lets a user
 * with no bound platform attach a QQ or WeChat account. Tapping a binding row opens a confirmation
 * dialog, then third-party authorisation; the returned account is looked up through UserViewModel
 * and is either migrated at once or offered in a replace dialog. After a successful migration the
 * screen logs in as that third-party account and redraws. nowAccountInfo and thirdEntity carry
 * state between these callbacks. EventBus registration in initLayout is paired with unregistration
 * in onDestroy, and login and binding events redraw the screen.
 */
package com.pritania.core.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.cache.daily_mission.SpDailyMission
import com.pritania.config.ConfigManager
import com.pritania.core.user.dialog.BindingAlertDialog
import com.pritania.core.user.dialog.BindingDialog
import com.pritania.core.user.entity.AccountBean
import com.pritania.event.BindingAlertEvent
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.login.LoginActivity
import com.pritania.login.LoginViewModel
import com.pritania.plugs.login.ThreePlatformAuthListener
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.plugs.login.UmThreePlatformAuthManager
import com.pritania.util.DialogUtil
import com.pritania.util.ImageUtils
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.cache.active.SpActive
import com.sw.basiclib.cache.score.SpScore
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.enums.LoginPlatform
import com.pritania.dialog.LoadingDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivity() {

    internal val toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }
    /**
     * The title view is looked up inside the toolbar, not the whole content view.
     */
    private val titleView by lazy {
        toolbar.findViewById<TextView>(R.id.tv_title_name)
    }

    private val ivHead by lazy { findViewById<ImageView>(R.id.iv_head) }
    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tvCoin by lazy { findViewById<TextView>(R.id.tv_coin) }
    private val tvActive by lazy { findViewById<TextView>(R.id.tv_active) }
    private val tvBindingStatus by lazy { findViewById<TextView>(R.id.tv_binding_status) }
    private val ivBindingQq by lazy { findViewById<ImageView>(R.id.iv_binding_qq) }
    private val clBindingQq by lazy { findViewById<ConstraintLayout>(R.id.cl_binding_qq) }
    private val ivBindingWx by lazy { findViewById<ImageView>(R.id.iv_binding_wx) }
    private val clBindingWx by lazy { findViewById<ConstraintLayout>(R.id.cl_binding_wx) }
    private val tvFindBackAccount by lazy { findViewById<TextView>(R.id.tv_find_back_account) }
    private val tvSwitchLogin by lazy { findViewById<TextView>(R.id.tv_switch_login) }
    private val tvTip by lazy { findViewById<TextView>(R.id.tv_tip) }

    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this activity and
     * outlive configuration changes.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    private val loginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Created in initThisView and only cancelled in onActivityResult.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Null until the first accountInfoResult arrives; it is passed to the binding and replace
     * dialogs.
     */
    private var nowAccountInfo: AccountBean? = null  // 当前设备账号信息
    /**
     * Set only when an authorisation completes; the migrate and login steps read it with !!, so
     * they depend on an authorisation having finished first.
     */
    internal var thirdEntity: ThreePlatformUserInfoEntity? = null  // 第三方账号信息

    /**
     * initThisView requests account info before initResponseListener attaches observers; LiveData
     * hands its latest value to an observer once it becomes active, so that first result still
     * arrives.
     */
    override fun initLayout() {
        EventBusHelper.register(this)
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initData() {
    }

    private fun initThisView() {
        titleView.text = "信息确认"
        loadingDialog = LoadingDialog(this)
        initUserInfo()
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                finish()
            }
        })

        initBindingListener()
    }

    /**
     * Wires the binding chain: account info, then the third-party account lookup, then the
     * migration, then the login, with each result starting the next step.
     */
    private fun initResponseListener() {
        // A null result closes the screen, because binding needs the current account.
        viewModel.accountInfoResult.observe(this) {
            if (it != null) {
                nowAccountInfo = it
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
                finish()
            }
        }

        viewModel.thirdAccountResult.observe(this) {
            if (it != null) {
                // Both values must be zero or negative to skip the dialog: integral 0 and activity
                // 0 migrates directly, while integral 5 and activity 0 shows the replace dialog.
                if (it.integral <= 0 && it.activity <= 0) {
                    // 第三方账号没有活跃度和金币可以直接绑定
                    viewModel.migrateAccount(thirdEntity!!)
                } else {
                    // 第三方账户有活跃度和金币需要提示替换
                    DialogUtil.showBindingReplaceDialog(
                        this,
                        thirdEntity,
                        nowAccountInfo,
                        it
                    )
                }
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
            }
        }

        // A false result does nothing here, and the user stays on this screen.
        viewModel.migrateAccountResult.observe(this) {
            // 绑定成功
            if (it) {
                SpDailyMission.setBinding(true)
                // Logs in as the third-party account that was just bound, using the entity kept
                // from authorisation.
                loginViewModel.login(thirdEntity!!, this)
            }
        }

        // On success initUserInfo runs again, which also re-requests account info and so refreshes
        // nowAccountInfo.
        loginViewModel.isLogin().observe(this) {
            if (it) {
                ToastUtil.showAtCenter("绑定成功")
                ProductRefreshHelper.refresh(false)
                initUserInfo()
            } else {
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    /**
     * Picks row behaviour from the cached login platform. Once QQ or WeChat is bound, both rows
     * only show a toast. Otherwise each row starts binding for its own platform. This is re-run on
     * LoginStatusEvent, because the platform may have changed.
     */
    private fun initBindingListener() {
        when (SpUser.getUserInfo().loginPlatform) {
            LoginPlatform.QQ -> {
                clBindingQq.setOnClickListener(object : OnFastClickListener(this) {
                    override fun onViewClick(view: View) {
                        ToastUtil.showAtCenter("已绑定QQ")
                    }
                })
                clBindingWx.setOnClickListener(object : OnFastClickListener(this) {
                    override fun onViewClick(view: View) {
                        ToastUtil.showAtCenter("已绑定QQ")
                    }
                })
            }
            LoginPlatform.Wechat -> {
                clBindingQq.setOnClickListener(object : OnFastClickListener(this) {
                    override fun onViewClick(view: View) {
                        ToastUtil.showAtCenter("已绑定微信")
                    }
                })
                clBindingWx.setOnClickListener(object : OnFastClickListener(this) {
                    override fun onViewClick(view: View) {
                        ToastUtil.showAtCenter("已绑定微信")
                    }
                })
            }
            else -> {
                clBindingQq.setOnClickListener(object : OnFastClickListener(this) {
                    override fun onViewClick(view: View) {
                        login(LoginPlatform.QQ)
                    }
                })
                clBindingWx.setOnClickListener(object : OnFastClickListener(this) {
                    override fun onViewClick(view: View) {
                        login(LoginPlatform.Wechat)
                    }
                })
            }
        }

        // This row and the switch-login row are shown only in the unbound state set by
        // initUserInfo.
        tvFindBackAccount.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(FindBackAccountActivity::class.java)
            }
        })

        tvSwitchLogin.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(LoginActivity::class.java)
            }
        })
    }

    /**
     * 用户信息展示
     */
    private fun initUserInfo() {
        // Reads the caches fresh on each call, so every call reflects the latest login or binding.
        ImageUtils.loadImg(ivHead, SpUser.getUserInfo().iconUrl)
        tvName.text = SpUser.getUserInfo().name
        tvCoin.text = SpScore.getNoZeroScoreStr()
        tvActive.text = SpActive.getActive().toString()

        // A platform with an empty app id in the config has its binding row hidden.
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            clBindingWx.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ConfigManager.getInstance().QQ_APP_ID)) {
            clBindingQq.visibility = View.GONE
        }

        viewModel.getAccountInfo()

        // In the unbound branch tvTip is left untouched, so it keeps the visibility from the
        // layout or from an earlier call.
        when (SpUser.getUserInfo().loginPlatform) {
            LoginPlatform.QQ -> {
                tvBindingStatus.text = "QQ"
                tvBindingStatus.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                ivBindingQq.setImageResource(R.mipmap.ic_binding_qq_ing)
                ivBindingWx.setImageResource(R.mipmap.ic_binding_wx)
                tvFindBackAccount.visibility = View.GONE
                tvSwitchLogin.visibility = View.GONE
                tvTip.visibility = View.GONE
            }
            LoginPlatform.Wechat -> {
                tvBindingStatus.text = "微信"
                tvBindingStatus.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                ivBindingQq.setImageResource(R.mipmap.ic_binding_qq)
                ivBindingWx.setImageResource(R.mipmap.ic_binding_wx_ing)
                tvFindBackAccount.visibility = View.GONE
                tvSwitchLogin.visibility = View.GONE
                tvTip.visibility = View.GONE
            }
            else -> {
                tvBindingStatus.text = "未绑定"
                tvBindingStatus.setTextColor(resources.getColor(R.color.gray_999999))
                ivBindingQq.setImageResource(R.mipmap.ic_binding_qq)
                ivBindingWx.setImageResource(R.mipmap.ic_binding_wx)
                tvFindBackAccount.visibility = View.VISIBLE
                tvSwitchLogin.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 登录（三方绑定）
     */
    fun login(loginPlatform: LoginPlatform) {
        // Clearing it means an entity from an earlier attempt is never used in this one.
        thirdEntity = null  // 清空ThreePlatformUserInfoEntity
        DialogUtil.showBindingDialog(this, nowAccountInfo, loginPlatform.name, object :
            BindingDialog.Listener {
            override fun onAuth() {
                // A new auth manager is built for each attempt; onActivityResult builds its own
                // instance to forward results.
                val manager = UmThreePlatformAuthManager(this@UserInfoActivity)
                manager.login(loginPlatform, object : ThreePlatformAuthListener {
                    override fun onAuthComplete(entity: ThreePlatformUserInfoEntity) {
                        // The entity is kept so the thirdAccountResult observer can migrate to it
                        // and then log in with it.
                        viewModel.getThirdAccountInfo(entity)
                        thirdEntity = entity
                    }

                    override fun onAuthError() {
                        ToastUtil.show("授权失败，请稍后再试")
                    }

                    override fun onAuthCancel() {
                        ToastUtil.show("授权取消，请重试")
                    }

                })
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the platform's activity result so the authorisation flow can finish, then
        // closes any loading dialog.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
        loadingDialog?.cancel()
    }

    /**
     * Redraws the profile and reinstalls the row listeners, because the bound platform may have
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent?) {
        initUserInfo()
        initBindingListener()
    }

    /**
     * Redraws, then asks the user to bind. A type of exactly "QQ" binds QQ, and any other value,
     * including null, binds WeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindingAlertEvent(event: BindingAlertEvent?) {
        initUserInfo()
        DialogUtil.showBindingAlertDialog(this, object : BindingAlertDialog.Listener {
           override fun onAuth(type: String?) {
               if (type == "QQ") {
                   login(LoginPlatform.QQ)
               } else {
                       login(LoginPlatform.Wechat)
               }
           }

        })
    }

    /**
     * Matches the register call in initLayout, so the destroyed activity no longer receives
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun getLayout(): Int = R.layout.activity_user_info

}
