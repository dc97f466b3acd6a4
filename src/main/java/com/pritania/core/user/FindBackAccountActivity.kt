/*
 * Runs an account recovery screen with two routes, both ending in a login. Four panels are
 * switched by initPage. "Start" shows a waiting panel, and a 3–4 s countdown then requests lost
 * accounts. Picking one and confirming logs in as a Tourist. The other route picks QQ or WeChat
 * and shows a binding dialog that starts third-party auth. A third-account result then either
 * opens a replace dialog or migrates straight away, and a successful migration logs in with that
 * entity. The login observer closes the screen on success. nowAccountInfo, thirdEntity and
 * loginType are shared between these callbacks and must be set before the steps that read them.
 */
package com.pritania.core.user

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.config.ConfigManager
import com.pritania.core.user.adapter.FindBackListAdapter
import com.pritania.core.user.dialog.BindingDialog
import com.pritania.core.user.entity.AccountBean
import com.pritania.core.user.entity.FindBackAccountBean
import com.pritania.event.BindingAlertEvent
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.login.LoginActivity
import com.pritania.login.LoginViewModel
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.plugs.login.UmThreePlatformAuthManager
import com.pritania.util.DialogUtil
import com.pritania.util.MediaPlayerUtil
import com.pritania.util.ProductRefreshHelper
import com.sw.basiclib.enums.LoginPlatform
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindBackAccountActivity : BaseActivity() {

    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val title: TextView by lazy { toolbar.findViewById(R.id.tv_title_name) }

    /**
     * Exactly one of these four panels is visible at a time, chosen by initPage codes 0 to 3.
     */
    private val clStartFindBack: ConstraintLayout by lazy { findViewById(R.id.cl_start_find_back) }//开始找回页面
    private val clFinding: ConstraintLayout by lazy { findViewById(R.id.cl_finding) }//正在查找结果页面
    private val clFindFail: ConstraintLayout by lazy { findViewById(R.id.cl_find_fail) }//未找到结果页面
    private val clFindBackList: ConstraintLayout by lazy { findViewById(R.id.cl_find_back_list) }//找回结果列表页面

    private val tvTip: TextView by lazy { findViewById(R.id.tv_tip) }//注意事项

    private val tvStartFindBack: TextView by lazy { findViewById(R.id.tv_start_find_back) }//开始找回

    private val rgBindingPlatform: RadioGroup by lazy { findViewById(R.id.rg_binding_platform) }//选择授权去绑定
    private val rbFindQq: RadioButton by lazy { findViewById(R.id.rb_find_qq) }
    private val ivFindQq: ImageView by lazy { findViewById(R.id.iv_find_qq) }
    private val tvFindQq: TextView by lazy { findViewById(R.id.tv_find_qq) }
    private val rbFindWx: RadioButton by lazy { findViewById(R.id.rb_find_wx) }
    private val ivFindWx: ImageView by lazy { findViewById(R.id.iv_find_wx) }
    private val tvFindWx: TextView by lazy { findViewById(R.id.tv_find_wx) }
    private val tvGoBinding: TextView by lazy { findViewById(R.id.tv_go_binding) }//去绑定按钮

    /**
     * Assigned in initThisView; touching it before that throws.
     */
    private lateinit var rvFindBack: RecyclerView//找回账户列表

    private val tvConfirmFindBack: TextView by lazy { findViewById(R.id.tv_confirm_find_back) }//确认找回账户

    private lateinit var findBackListAdapter: FindBackListAdapter
    /**
     * The adapter keeps this same list instance, so the lost-info observer refills it in place
     * rather than replacing it.
     */
    private lateinit var dataList: ArrayList<FindBackAccountBean.Item>

    /**
     * Stays null until getAccountInfoResult delivers; it is passed as-is to the binding and
     * replace dialogs.
     */
    private var nowAccountInfo: AccountBean? = null

    internal val viewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }//请求信息接口用的
    private val loginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }//登录用的

    private var mTimer: CountDownTimerSupport? = null//模拟查询结果

    /**
     * Cleared at the start of login() and read with !! by the migrate paths. Being internal, it is
     * reachable from other classes in the module.
     */
    internal var thirdEntity: ThreePlatformUserInfoEntity? = null//登录所需信息
    /**
     * Only two values are written, "找回" and "继承"; the login observer treats anything other than
     * "继承" as a recovery.
     */
    private lateinit var loginType: String //用来判断是找回还是继承登录

    override fun getLayout(): Int {
        return R.layout.activity_find_back_account
    }

    /**
     * Calls must stay in this order: the account request goes out first, then the views and
     * listeners are built, and the observers are attached last.
     */
    override fun initLayout() {
        EventBusHelper.register(this)
        initData()
        initThisView()
        initListener()
        initResponseListener()
    }

    private fun initData() {
        viewModel.getAccountInfo()
    }

    private fun initThisView() {
        title.text = "信息确认"

        initAlert()

        initPage(0)

        // Platforms without a configured app id are hidden. QQ is checked by default below only
        // when it is configured; otherwise WeChat is.
        if (TextUtils.isEmpty(ConfigManager.getInstance().QQ_APP_ID)) {
            rbFindQq.visibility = View.GONE
            ivFindQq.visibility = View.GONE
            tvFindQq.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            rbFindWx.visibility = View.GONE
            ivFindWx.visibility = View.GONE
            tvFindWx.visibility = View.GONE
        }

        // The default check follows QQ availability alone. For example, an empty QQ id checks
        // WeChat and gives it the "_ing" icon, even if WeChat is hidden too. These checks run
        // before initListener adds the change listener, so no click sound plays at start-up.
        val qqEnabled = !TextUtils.isEmpty(ConfigManager.getInstance().QQ_APP_ID)
        rbFindQq.isChecked = qqEnabled
        ivFindQq.setImageResource(if (qqEnabled) R.mipmap.ic_binding_qq_ing else R.mipmap.ic_binding_qq)
        rbFindWx.isChecked = !qqEnabled
        ivFindWx.setImageResource(if (qqEnabled) R.mipmap.ic_binding_wx else R.mipmap.ic_binding_wx_ing)

        dataList = ArrayList()
        findBackListAdapter = FindBackListAdapter(this, dataList)
        rvFindBack = findViewById(R.id.rv_find_back)
        // A grid with span count 1 is laid out as a single column.
        val layoutManager = GridLayoutManager(this, 1)
        rvFindBack.layoutManager = layoutManager
        rvFindBack.adapter = findBackListAdapter
    }

    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                finish()
            }
        })

        tvStartFindBack.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                initPage(1)
            }
        })

        // The "_ing" icon marks the selected platform. Any id other than the QQ button is treated
        // as WeChat.
        rgBindingPlatform.setOnCheckedChangeListener { group, checkedId ->
            MediaPlayerUtil.playMusic(this, R.raw.click)
            when (checkedId) {
                R.id.rb_find_qq -> {
                    ivFindQq.setImageResource(R.mipmap.ic_binding_qq_ing)
                    ivFindWx.setImageResource(R.mipmap.ic_binding_wx)
                }

                else -> {
                    ivFindQq.setImageResource(R.mipmap.ic_binding_qq)
                    ivFindWx.setImageResource(R.mipmap.ic_binding_wx_ing)
                }
            }
        }

        // The icon and label taps only check the radio button, so the group listener stays the one
        // place that swaps icons.
        ivFindQq.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                rbFindQq.isChecked = true
            }
        })

        ivFindWx.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                rbFindWx.isChecked = true
            }
        })

        tvFindQq.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                rbFindQq.isChecked = true
            }
        })

        tvFindWx.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                rbFindWx.isChecked = true
            }
        })

        tvGoBinding.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                // Any selection other than QQ, including none, falls through to WeChat.
                if (rgBindingPlatform.checkedRadioButtonId == R.id.rb_find_qq) {
                    login(LoginPlatform.QQ)
                } else {
                    login(LoginPlatform.Wechat)
                }
            }
        })

        tvConfirmFindBack.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {

                // getProd() is the row chosen in the adapter. Its wxId, name and imgUrl become a
                // Tourist login entity.
                if (findBackListAdapter.getProd() != null) {
                    val userId = findBackListAdapter.getProd()?.wxId!!
                    val name = findBackListAdapter.getProd()?.name!!
                    val headUrl = findBackListAdapter.getProd()?.imgUrl!!
                    val loginPlatform = LoginPlatform.Tourist

                    val entity = ThreePlatformUserInfoEntity(
                        userId,
                        name,
                        headUrl,
                        loginPlatform
                    )

                    loginViewModel.login(entity, this@FindBackAccountActivity)
                    // This marks the pending login as a recovery, so the isLogin observer shows
                    // the recovery toast and posts BindingAlertEvent.
                    loginType = "找回"
                } else {
                    ToastUtil.show("请选择一个找回")
                }
            }
        })

    }

    private fun initResponseListener() {
        // A null or empty list shows the not-found panel (2). Otherwise the list panel (3) is
        // shown and refilled.
        viewModel.getGetLostInfoResult().observe(this) {
            if (it.isNullOrEmpty()) {
                initPage(2)
            } else {
                initPage(3)
                dataList.clear()
                dataList.addAll(it)
                findBackListAdapter.notifyDataSetChanged()
            }
        }
        // A null result closes the screen, since both binding dialogs depend on the current
        // account info.
        viewModel.getAccountInfoResult().observe(this) {
            if (it != null) {
                nowAccountInfo = it
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
                finish()
            }
        }
        viewModel.getThirdAccountResult().observe(this) {
            if (it != null) {
                // The current account is checked for anything that would be lost. For example,
                // integral 0 and activity 0 skip the replace dialog and migrate thirdEntity
                // directly. Either value above 0 shows the dialog comparing both accounts.
                if (it.integral > 0 || it.activity > 0) {
                    DialogUtil.showBindingReplaceDialog(
                        this,
                        thirdEntity,
                        nowAccountInfo,
                        it
                    )
                } else {
                    //当前无费的数据则直接一键迁移，不需要走替换提示
                    viewModel.migrateAccount(thirdEntity!!)
                }
            } else {
                ToastUtil.show("信息获取失败，请稍后重试")
            }
        }
        // Only a successful migration is acted on; false is ignored without a message. loginType
        // is set before login so the observer shows the binding toast.
        viewModel.getMigrateAccountResult().observe(this) {
            if (it) {
                loginType = "继承"
                loginViewModel.login(thirdEntity!!, this)
            }
        }
        // On success, the toast depends on loginType; only recovery posts BindingAlertEvent.
        // Products are then refreshed and the screen closes. On failure, it stays open for another
        // try.
        loginViewModel.isLogin().observe(this) {
            if (it) {
                if (loginType == "继承") {
                    ToastUtil.showAtCenter("绑定成功")
                } else {
                    ToastUtil.showAtCenter("找回成功")
                    EventBusHelper.post(BindingAlertEvent())
                }
                ProductRefreshHelper.refresh(false)

                finish()
            } else {
                ToastUtil.show("登录失败,请重试")
            }
        }
    }

    private fun initAlert() {
        // Offsets 39 to 43 (end exclusive) cover the four characters "切换登录"; the newline counts as
        // one character. Any change to the text must move these offsets.
        val ss = SpannableString("找回账号只能找回该手机使用过的游客账号，\n如果之前使用或绑定了QQ/微信，请到切换登录即可恢复数据")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toLinkPageNormal(LoginActivity::class.java);
            }
        }, 39, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.gold_FFE9BB)),
            39,
            43,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        tvTip.text = ss;
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvTip.movementMethod = LinkMovementMethod.getInstance();
    }

    /**
     * Codes: 0 start, 1 searching (also starts the timer), 2 not found, 3 result list. Any other
     * value leaves visibility unchanged.
     */
    private fun initPage(page: Int) {
        when (page) {
            0 -> {
                clStartFindBack.visibility = View.VISIBLE
                clFinding.visibility = View.GONE
                clFindFail.visibility = View.GONE
                clFindBackList.visibility = View.GONE
            }
            1 -> {
                initTimer()
                clStartFindBack.visibility = View.GONE
                clFinding.visibility = View.VISIBLE
                clFindFail.visibility = View.GONE
                clFindBackList.visibility = View.GONE
            }
            2 -> {
                clStartFindBack.visibility = View.GONE
                clFinding.visibility = View.GONE
                clFindFail.visibility = View.VISIBLE
                clFindBackList.visibility = View.GONE
            }
            3 -> {
                clStartFindBack.visibility = View.GONE
                clFinding.visibility = View.GONE
                clFindFail.visibility = View.GONE
                clFindBackList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the binding dialog for the current account and platform name. Only the dialog's onAuth
     * starts the third-party login, reporting to an AuthListener built on this activity.
     */
    fun login(loginPlatform: LoginPlatform) {
        thirdEntity = null
        DialogUtil.showBindingDialog(this, nowAccountInfo, loginPlatform.name, object :
            BindingDialog.Listener {
            override fun onAuth() {
                UmThreePlatformAuthManager(this@FindBackAccountActivity).login(
                    loginPlatform,
                    AuthListener(this@FindBackAccountActivity)
                )
            }

        })
    }

    /**
     * Forwards activity results to a fresh auth manager so the third-party SDK can complete its
     * login callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun initTimer() {
        if (mTimer == null) {
            // nextInt(2) yields 0 or 1, so the wait is 3 or 4 seconds; for example, 1 gives 4000
            // ms, ticking every 1000 ms. The null check keeps repeated start taps from stacking
            // timers.
            val second = Random.nextInt(2) + 3//模拟等待3-4s
            mTimer = CountDownTimerSupport(second * 1000L, 1000L)
            mTimer!!.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // Cleared before the request so a later initPage(1) can build a new timer.
                    mTimer = null
                    viewModel.getLostInfo(this@FindBackAccountActivity)

                }

                override fun onCancel() {

                }

            })
            mTimer!!.start()
        }
    }

    /**
     * Any login status event closes this screen, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(@Suppress("UNUSED_PARAMETER") event: LoginStatusEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initLayout so the bus no longer holds this activity.
        EventBusHelper.unregister(this)
    }

}
