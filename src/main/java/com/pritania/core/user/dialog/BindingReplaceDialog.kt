/*
 * Lets the user choose between the current account's data and the data of a WeChat or QQ account,
 * then either logs in with that third-party account or binds it so the current data overwrites it.
 * initLayout finds the views, fills both data cards and registers result observers. initListener
 * wires the two checkboxes as a mutually exclusive pair and the confirm button. Both confirm paths
 * end in loginViewModel.login, either directly or after a successful migrateAccount. A single
 * login observer then posts a LoginStatusEvent, shows a toast chosen by loginType, refreshes
 * products and closes the dialog.
 */
package com.pritania.core.user.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.lanrotro.toast.ToastUtil
import com.pritania.BaseDialogFragment
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.cache.daily_mission.SpDailyMission
import com.pritania.core.user.FindBackAccountActivity
import com.pritania.core.user.UserViewModel
import com.pritania.core.user.entity.AccountBean
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.login.LoginViewModel
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.util.ImageUtils
import com.pritania.util.MediaPlayerUtil
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.enums.LoginPlatform

import java.math.BigDecimal

/**
 * The third-party login info and both accounts' figures come only from the primary constructor;
 * the no-arg constructor fills them with empty values and a Tourist platform.
 */
class BindingReplaceDialog(
    val mContext: Context,
    val loginBean: ThreePlatformUserInfoEntity, val nowBean: AccountBean,
    val thirdBean: AccountBean
) :
    BaseDialogFragment() {

    /** The system recreates a shown dialog through this; BaseDialogFragment then closes it. */
    constructor() : this(MyApplication.getAppContext(), ThreePlatformUserInfoEntity("", "", "", LoginPlatform.Tourist), AccountBean(), AccountBean())

    /**
     * Runs the account migration; its migrateAccountResult is observed in initResponseListener.
     */
    private var viewModel: UserViewModel? = null
    /**
     * Performs the third-party login for both confirm paths; its isLogin result drives the final
     * toast and dismissal.
     */
    private var loginViewModel: LoginViewModel? = null
    private var tvTip: TextView? = null
    private var tvThirdCoin: TextView? = null
    private var tvThirdActive: TextView? = null
    private var tvThirdRecord: TextView? = null
    private var tvCoin: TextView? = null
    private var tvActive: TextView? = null
    private var tvRecord: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var cbThirdBinding: CheckBox? = null
    private var cbNowBinding: CheckBox? = null
    private var tvNowName: TextView? = null
    private var tvOtherName: TextView? = null
    private var ivNowIcon: ImageView? = null
    private var ivOtherIcon: ImageView? = null
    private var clNowAccount: ConstraintLayout? = null
    private var clOtherAccount: ConstraintLayout? = null
    private var flAd: FrameLayout? = null
    /**
     * Set to "登录" or "绑定" on each confirm click and read by the login observer to pick the success
     * toast.
     */
    private var loginType: String? = null

    override fun getLayout(): Int {
        return R.layout.dialog_binding_replace
    }

    override fun initLayout(view: View?) {
        initView(view)
        initData()
        initResponseListener()
    }


    override fun setWidth(): Float {
        return 0.9f
    }

    private fun initView(view: View?) {
        // Both ViewModels come from this fragment's own ViewModelProvider, so they are scoped to
        // the dialog.
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        view?.run {
            tvTip = findViewById(R.id.tv_tip)
            tvThirdCoin = findViewById(R.id.tv_third_coin)
            tvThirdActive = findViewById(R.id.tv_third_active)
            tvThirdRecord = findViewById(R.id.tv_third_record)
            tvCoin = findViewById(R.id.tv_now_coin)
            tvActive = findViewById(R.id.tv_now_active)
            tvRecord = findViewById(R.id.tv_now_record)
            tvConfirm = findViewById(R.id.tv_confirm)
            tvCancel = findViewById(R.id.tv_cancel)
            cbThirdBinding = findViewById(R.id.cb_other_account)
            cbNowBinding = findViewById(R.id.cb_now_account)
            tvOtherName = findViewById(R.id.tv_other_name)
            tvNowName = findViewById(R.id.tv_now_name)
            ivOtherIcon = findViewById(R.id.iv_other_icon)
            ivNowIcon = findViewById(R.id.iv_now_icon)
            clNowAccount = findViewById(R.id.cl_now_account)
            clOtherAccount = findViewById(R.id.cl_other_account)
            flAd = findViewById(R.id.view_ad)
        }
    }

    private fun initData() {
        val tips: String
        // Only WeChat and QQ get a label and tip; any other platform, such as the Tourist value
        // from the no-arg constructor, dismisses the dialog with an empty tip, though the rest of
        // initData still runs.
        when (loginBean.loginPlatform) {
            LoginPlatform.Wechat -> {
                tvOtherName?.run { text = "微信数据" }
                tips = "检测到您的微信账户有使用数据， " + "请您选择一组数据覆盖"
            }
            LoginPlatform.QQ -> {
                tvOtherName?.run { text = "QQ数据" }
                tips = "检测到您的QQ账户有使用数据， " + "请您选择一组数据覆盖"
            }
            else -> {
                dismissAllowingStateLoss()
                tips = ""
            }
        }
        ImageUtils.loadImg(ivOtherIcon, loginBean.iconUrl)
        tvTip?.run { text = tips }
        tvThirdCoin?.run {
            // stripTrailingZeros drops trailing zeros and toPlainString avoids exponent form, so a
            // value of 100.00 shows as "100" rather than "1E+2".
            val integral = BigDecimal(thirdBean.integral).stripTrailingZeros().toPlainString()
            text = integral
        }
        tvThirdActive?.run { text = "${thirdBean.activity}" }
        tvThirdRecord?.run { text = "${thirdBean.exchangeCount}条" }

        tvCoin?.run {
            val integral = BigDecimal(nowBean.integral).stripTrailingZeros().toPlainString()
            text = integral
        }
        tvActive?.run { text = "${nowBean.activity}" }
        tvRecord?.run { text = "${nowBean.exchangeCount}条" }
        // The starting state selects the third-party data and matches the checked branch of
        // cbThirdBinding's listener, so confirm initially reads as log in without binding.
        cbThirdBinding?.run { isChecked = true }
        cbNowBinding?.run { isChecked = false }
        clNowAccount?.run { setBackgroundResource(R.mipmap.bg_binding_un_select) }
        clOtherAccount?.run { setBackgroundResource(R.mipmap.bg_binding_select) }
        tvNowName?.setTextColor(resources.getColor(R.color.gray_aaaaaa))
        tvOtherName?.setTextColor(resources.getColor(R.color.white))
        tvConfirm?.run { text = "不绑定直接登录" }
        // The current account's name and icon come from the cached SpUser info, not from nowBean.
        tvNowName?.run { text = SpUser.getUserInfo().name }
        ImageUtils.loadImg(ivNowIcon, SpUser.getUserInfo().iconUrl)
        activity?.let { InfoFlowAdHelper.initAd(it, flAd) }
    }


    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // Each checkbox sets the other to the opposite state. CompoundButton skips the listener
        // when the value does not change, so the chain stops after one extra call. Because of that
        // extra call, the click sound can play twice for a single toggle.
        cbThirdBinding?.setOnCheckedChangeListener { _, isChecked ->
            cbNowBinding?.isChecked = !isChecked
            MediaPlayerUtil.playMusic(context, R.raw.click)
            if (isChecked) {
                clNowAccount?.run { setBackgroundResource(R.mipmap.bg_binding_un_select) }
                clOtherAccount?.run { setBackgroundResource(R.mipmap.bg_binding_select) }
                tvConfirm?.run { text = "不绑定直接登录" }
            } else {
                clNowAccount?.run { setBackgroundResource(R.mipmap.bg_binding_select) }
                clOtherAccount?.run { setBackgroundResource(R.mipmap.bg_binding_un_select) }
                tvConfirm?.run { text = "绑定并覆盖" }
            }
        }
        // This listener mirrors the one above. Checking the current account selects "绑定并覆盖", which
        // is bind and overwrite, and unchecking it returns to direct login.
        cbNowBinding?.setOnCheckedChangeListener { _, isChecked ->
            cbThirdBinding?.isChecked = !isChecked
            MediaPlayerUtil.playMusic(context, R.raw.click)
            if (isChecked) {
                clNowAccount?.run { setBackgroundResource(R.mipmap.bg_binding_select) }
                clOtherAccount?.run { setBackgroundResource(R.mipmap.bg_binding_un_select) }
                tvConfirm?.run { text = "绑定并覆盖" }
            } else {
                clNowAccount?.run { setBackgroundResource(R.mipmap.bg_binding_un_select) }
                clOtherAccount?.run { setBackgroundResource(R.mipmap.bg_binding_select) }
                tvConfirm?.run { text = "不绑定直接登录" }
            }
        }
        // A tap on a card only checks its own box and leaves the styling and button text to the
        // checkbox listeners. Tapping the card that is already selected changes nothing.
        clNowAccount?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                cbNowBinding?.run { isChecked = true }
            }
        })
        clOtherAccount?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                cbThirdBinding?.run { isChecked = true }
            }
        })
        tvConfirm?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                // The checked state of cbThirdBinding alone picks the path. If it is checked, the
                // app logs in straight away. If not, the account is migrated first and the login
                // follows from the migration observer.
                if (cbThirdBinding!!.isChecked) {
                    loginType = "登录"
                    loginViewModel?.login(loginBean, mContext)
                } else {//绑定并覆盖
                    loginType = "绑定"
                    viewModel?.migrateAccount(loginBean)
                }
            }
        })
    }

    private fun initResponseListener() {
        // Only a true migration result moves on. It marks the daily binding mission and starts the
        // same login as the direct path. A false result does nothing else here.
        viewModel?.migrateAccountResult?.observe(this) {
            if (it) {//账户迁移成功后登录第三方账户
                SpDailyMission.setBinding(true)
                loginViewModel?.login(loginBean, mContext)
            }
        }
        // This observer serves both the direct-login path and the migrate-then-login path, so
        // loginType tells them apart.
        loginViewModel?.isLogin()?.observe(this) {
            if (it) {
                EventBusHelper.post(LoginStatusEvent())
                // The bind path only shows a toast. The plain-login path may also close the host
                // screen.
                if (loginType!! == "绑定") ToastUtil.showAtCenter("绑定成功")
                else {
                    ToastUtil.showAtCenter("登录成功")
                    // The match is a substring check of the host activity's local class name
                    // against FindBackAccountActivity. When it matches, that activity is finished
                    // along with the dialog.
                    if (activity?.localClassName!!.contains(FindBackAccountActivity::class.java.simpleName)) {
                        activity?.finish()
                    }
                }
                // Products are refreshed before the dialog is dismissed. Any false login result
                // keeps the dialog open with a retry toast.
                ProductRefreshHelper.refresh(false)
                dismissAllowingStateLoss()
            } else ToastUtil.show("登录失败,请重试")
        }
    }
}
