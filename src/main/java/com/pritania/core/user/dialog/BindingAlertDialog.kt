/*
 * Lets the user choose QQ or WeChat as the third-party account to bind, then reports the choice to
 * a caller. initLayout finds the views, hides each platform whose app id is not configured, sets
 * the starting icons and loads an info-flow ad. initListener links the radio group to the icons so
 * the selected platform shows its highlighted image, and makes each icon and label select its
 * radio button. Confirm closes the dialog and passes "QQ" or "WX" to the Listener given through
 * setListener, while cancel only closes it.
 */
package com.pritania.core.user.dialog

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.pritania.BaseDialogFragment
import com.pritania.R
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.config.ConfigManager
import com.pritania.listener.OnFastClickListener
import com.pritania.util.MediaPlayerUtil

/**
 * desc   : 用户信息-绑定第三方-初次弹窗
 */
class BindingAlertDialog : BaseDialogFragment() {
    private var ivBindQq: ImageView? = null
    private var rbBindQq: RadioButton? = null
    private var tvBindQq: TextView? = null
    private var rbBindWx: RadioButton? = null
    private var ivBindWx: ImageView? = null
    private var tvBindWx: TextView? = null
    /**
     * The group's checked id is what confirm reads to decide which platform string to report.
     */
    private var rgBndPlatform: RadioGroup? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var flAd: FrameLayout? = null

    /**
     * The views must be found first, because the other steps and the listeners read the fields
     * that initView fills.
     */
    override fun initLayout(contentView: View?) {
        initView(contentView)
        initData()
        initResponseListener()
    }

    /**
     * 控件初始化
     */
    private fun initView(view: View?) {
        view?.run {
            rgBndPlatform = findViewById(R.id.rg_bind_platform)
            rbBindQq = findViewById(R.id.rb_bind_qq)
            rbBindWx = findViewById(R.id.rb_bind_wx)
            ivBindQq = findViewById(R.id.iv_bind_qq)
            ivBindWx = findViewById(R.id.iv_bind_wx)
            tvBindQq = findViewById(R.id.tv_bind_qq)
            tvBindWx = findViewById(R.id.tv_bind_wx)
            tvCancel = findViewById(R.id.tv_cancel)
            tvConfirm = findViewById(R.id.tv_confirm)
            flAd = findViewById(R.id.view_ad)
        }

        // 处理第三方登录
        if (TextUtils.isEmpty(ConfigManager.getInstance().QQ_APP_ID)) {
            rbBindQq?.visibility = View.GONE
            ivBindQq?.visibility = View.GONE
            tvBindQq?.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            rbBindWx?.visibility = View.GONE
            ivBindWx?.visibility = View.GONE
            tvBindWx?.visibility = View.GONE
        }
        // The starting icons match the QQ branch of the checked-change listener, with QQ
        // highlighted and WeChat plain.
        ivBindQq?.setImageResource(R.mipmap.ic_binding_qq_ing)
        ivBindWx?.setImageResource(R.mipmap.ic_binding_wx)
        // The ad is only loaded while the fragment is attached to an activity.
        activity?.run {
            InfoFlowAdHelper.initAd(activity!!, flAd)
        }
    }

    override fun initListener() {
        // Every selection change plays the click sound. Any checked id other than rb_bind_qq,
        // including -1 when nothing is checked, takes the WeChat branch.
        rgBndPlatform?.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            MediaPlayerUtil.playMusic(context, R.raw.click)
            if (checkedId == R.id.rb_bind_qq) {
                ivBindQq?.setImageResource(R.mipmap.ic_binding_qq_ing)
                ivBindWx?.setImageResource(R.mipmap.ic_binding_wx)
            } else {
                ivBindQq?.setImageResource(R.mipmap.ic_binding_qq)
                ivBindWx?.setImageResource(R.mipmap.ic_binding_wx_ing)
            }
        }
        // Tapping an icon or label only checks its radio button, and the group listener above then
        // swaps the icons.
        ivBindQq?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    rbBindQq?.isChecked = true
                }
            })
        }
        ivBindWx?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    rbBindWx?.isChecked = true
                }
            })
        }
        tvBindQq?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    rbBindQq?.isChecked = true
                }
            })
        }
        tvBindWx?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    rbBindWx?.isChecked = true
                }
            })
        }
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
                    // The dialog is dismissed before the callback runs. Any checked id other than
                    // rb_bind_qq, including -1, reports "WX".
                    dismissAllowingStateLoss()
                    if (rgBndPlatform?.checkedRadioButtonId == R.id.rb_bind_qq) {
                        // QQ
                        listener?.onAuth("QQ")
                    } else {
                        // 微信
                        listener?.onAuth("WX")
                    }
                }
            })
        }
    }

    /**
     * desc   : 初始化结果监听[LiveData数据监听，事件监听，回调监听]
     */
    private fun initResponseListener() {
    }

    /**
     * desc   : 初始化数据[如：赋值数据展示，填充默认数据等]
     */
    private fun initData() {
    }

    override fun getLayout(): Int {
        return R.layout.dialog_binding_alert
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    /**
     * This stays null until setListener is called, and the ?. calls then skip the callback.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        /**
         * Confirm passes "QQ" or "WX" here.
         */
        fun onAuth(type: String?)
    }

}
