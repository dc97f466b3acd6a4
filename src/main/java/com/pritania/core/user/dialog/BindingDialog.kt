/*
 * Asks a guest user to confirm binding their account to QQ or WeChat and shows what will move with
 * it. The constructor supplies the target platform and an AccountBean. initData builds a coloured
 * HTML notice with the guest name from SpUser and shows the account's integral, activity and
 * exchange count. Confirm is refused until the agreement box is checked, then the dialog closes
 * and calls Listener.onAuth. The two text links open H5Activity. The fragment-scoped
 * LoginViewModel's isLogin result decides between a success path, which refreshes products and
 * closes, and a failure toast.
 */
package com.pritania.core.user.dialog

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lanrotro.toast.ToastUtil
import com.pritania.BaseDialogFragment
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.config.ConfigManager
import com.pritania.core.user.entity.AccountBean
import com.pritania.listener.OnFastClickListener
import com.pritania.login.LoginViewModel
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.cache.user.SpUser

import java.math.BigDecimal

/**
 * desc   : 用户信息-绑定第三方
 */
class BindingDialog(val mContext: Context, val loginPlatform: String, val bean: AccountBean) : BaseDialogFragment() {

    /** The system recreates a shown dialog through this; BaseDialogFragment then closes it. */
    constructor() : this(MyApplication.getAppContext(), "", AccountBean())

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives only as long as this
     * dialog.
     */
    private var loginViewModel: LoginViewModel? = null

    private var tvTip: TextView? = null
    private var tvCoin: TextView? = null
    private var tvActive: TextView? = null
    private var tvRecord: TextView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var cbBinding: CheckBox? = null
    private var tvRule: TextView? = null
    private var tvPolicyRule: TextView? = null
    private var flAd: FrameLayout? = null

    override fun initLayout(contentView: View?) {
        initView(contentView)
        initData()
        initResponseListener()
    }

    /**
     * 控件初始化
     */
    private fun initView(view: View?) {
        // Created before the views are found so that initResponseListener, which runs after
        // initView, can observe it.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        view?.run {
            tvTip = findViewById(R.id.tv_tip)
            tvCoin = findViewById(R.id.tv_coin)
            tvActive = findViewById(R.id.tv_active)
            tvRecord = findViewById(R.id.tv_record)
            tvCancel = findViewById(R.id.tv_cancel)
            tvConfirm = findViewById(R.id.tv_confirm)
            cbBinding = findViewById(R.id.cb_agree_binding)
            tvRule = findViewById(R.id.tv_user_rule)
            tvPolicyRule = findViewById(R.id.tv_privacy_policy_rule)
            flAd = findViewById(R.id.view_ad)
        }
    }

    /**
     * desc   : 初始化数据[如：赋值数据展示，填充默认数据等]
     */
    private fun initData() {
        // Only "QQ" and "Wechat" produce a notice. Any other value, such as the "" from the
        // no-argument constructor, requests dismissal, but the rest of initData still runs and
        // sets an empty notice.
        var tipContent = ""
        if ("QQ" == loginPlatform) {
            tipContent = "绑定QQ后，游客<font color=\"#FFE9BB\">${SpUser.getUserInfo().name}</font>账号内<font color=\"#FFE9BB\">所有</font>的数据将同步迁移到QQ，后期可直接使用QQ登录APP"
        } else if ("Wechat" == loginPlatform) {
            tipContent = "绑定微信后，游客<font color=\"#FFE9BB\">${SpUser.getUserInfo().name}</font>账号内<font color=\"#FFE9BB\">所有</font>的数据将同步迁移到微信，后期可直接使用微信登录APP"
        } else {
            dismissAllowingStateLoss()
        }
        // Html.fromHtml turns the font tags into coloured spans around the guest name and the word
        // 所有.
        tvTip?.text = Html.fromHtml(tipContent)
        val coin = bean.integral
        // stripTrailingZeros with toPlainString drops trailing fraction zeros without scientific
        // notation. For example, 12.50 shows as 12.5, and 100.00 shows as 100 rather than 1E+2.
        val decimalCoin = BigDecimal(coin)
        tvCoin?.text = decimalCoin.stripTrailingZeros().toPlainString()
        tvActive?.text = bean.activity.toString()
        // The exchange count is followed by the unit 条, so 3 shows as 3条.
        tvRecord?.text = "${bean.exchangeCount}条"
        activity?.run {
            InfoFlowAdHelper.initAd(activity!!, flAd)
        }
    }

    override fun initListener() {
        tvCancel?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    dismissAllowingStateLoss()
                }
            })
        }
        tvConfirm?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    // The dialog closes and onAuth fires only when the agreement box is checked.
                    // Otherwise a toast asks the user to read and accept both documents, and the
                    // dialog stays open.
                    if (cbBinding?.isChecked!!) {
                        dismissAllowingStateLoss()
                        listener?.onAuth()
                    } else {
                        ToastUtil.show("请先阅读并同意《用户协议》《隐私政策》")
                    }
                }
            })
        }
        tvPolicyRule?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    // The privacy-policy address comes from ConfigManager, while the rule link
                    // below passes a fixed address to H5Activity.
                    startActivity(Intent(mContext, H5Activity::class.java).putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().PRIVACY_POLICY_URL))
                }
            })
        }
        tvRule?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    startActivity(Intent(mContext, H5Activity::class.java).putExtra(H5Activity.KEY_URL, "http://www.app-host.example/static/html/mzsm.html"))
                }
            })
        }
    }

    /**
     * desc   : 初始化结果监听[LiveData数据监听，事件监听，回调监听]
     */
    private fun initResponseListener() {
        // With this fragment as the lifecycle owner, LiveData only delivers values while the
        // fragment is active. A true value shows the success toast, refreshes products with false
        // and closes the dialog. A false value shows the retry toast and leaves the dialog open.
        loginViewModel?.isLogin()?.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                ToastUtil.showAtCenter("绑定成功")
                ProductRefreshHelper.refresh(false)
                dismissAllowingStateLoss()
            } else {
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_binding
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    /**
     * This stays null until setListener is called, and confirm's ?. call then does nothing after
     * dismissing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onAuth()
    }

}
