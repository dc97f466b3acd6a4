/*
 * Collects a user's game account, contact and optional server-area details for a won product and
 * submits the claim through a view model. start packs the product id, name, image, type and an
 * exchange type into the Intent, and initLayout copies them into a ReceiveBiddingBean, creates an
 * order code and requests the game type config, which shows or hides the area and platform fields
 * and is kept for validation. On confirm, checkDetail turns the radio selections into numeric
 * codes and validates the inputs, then the bean goes to the critical or the normal claim call
 * depending on the exchange type. The view model's LiveData then shows either a success dialog or
 * a repeat-exchange dialog.
 */
package com.pritania.core.zero_bidding

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.statistics.StatisticsHelper
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.common.ScoreManager
import com.pritania.core.exchange.NewExchangeActivity
import com.pritania.core.zero_bidding.entity.ReceiveBiddingBean
import com.pritania.activity.H5Activity
import com.pritania.entity.GameConfigBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.plugs.ExchangeSuccessCallBack
import com.pritania.util.DialogUtil
import com.pritania.util.ImageUtils
import com.pritania.util.MediaPlayerUtil
import com.pritania.util.OrderUtils
import com.pritania.util.SoftKeyboardUtil

/**
 * A claim screen whose request state lives in bean, filled in steps from the Intent, the generated
 * order code and the form.
 */
class ZeroBiddingReceiveActivity : BaseActivity() {

    /**
     * Each view is found on first access, and every access here happens from initLayout or from
     * later callbacks, after the layout is set.
     */
    private val mToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val mTvTitleName by lazy { mToolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val ivGoodIcon by lazy { findViewById<ImageView>(R.id.iv_bidding_receive_goods_icon) }
    private val tvGoodName by lazy { findViewById<TextView>(R.id.tv_bidding_receive_goods_name) }
    private val tvGameType by lazy { findViewById<TextView>(R.id.tv_bidding_receive_game_type) }
    private val tvUserAreaTitle by lazy { findViewById<TextView>(R.id.tv_exchange_bidding_receive_user_area_title) }
    private val rlInfoPhonePlatform by lazy { findViewById<RelativeLayout>(R.id.rl_bidding_receive_phone_platform) }
    private val tvOrderNum by lazy { findViewById<TextView>(R.id.tv_bidding_receive_order_num) }
    private val rgPhoneLoginType by lazy { findViewById<RadioGroup>(R.id.rg_phone_login_type) }
    private val rgPhonePlatform by lazy { findViewById<RadioGroup>(R.id.rg_phone_platform) }
    private val etAccount by lazy { findViewById<EditText>(R.id.et_exchange_bidding_receive_user_account) }
    private val etContact by lazy { findViewById<EditText>(R.id.et_exchange_bidding_receive_user_contact) }
    private val etArea by lazy { findViewById<EditText>(R.id.et_exchange_bidding_receive_user_area) }
    private val cbAgree by lazy { findViewById<CheckBox>(R.id.cb_bidding_receive_agree) }
    private val mFlAd by lazy { findViewById<FrameLayout>(R.id.fl_ad) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_bidding_receive_confirm) }
    private val tvRule by lazy { findViewById<TextView>(R.id.tv_bidding_rule) }
    private val etRemark by lazy { findViewById<TextView>(R.id.et_exchange_bidding_receive_user_remark) }
    private val rgContactType by lazy { findViewById<RadioGroup>(R.id.rg_contact_type) }

    /**
     * Set only when the config callback succeeds. While it is null, checkDetail skips the
     * server-area requirement.
     */
    private var myListDTO: GameConfigBean.ListDTO? = null
    /**
     * Assigned in initData; initView reads it, so initData has to run first.
     */
    private lateinit var order: String
    /**
     * Gathers the request fields across initData, initView, checkDetail and the confirm handler
     * before it is handed to the view model.
     */
    private var bean: ReceiveBiddingBean = ReceiveBiddingBean()
    /**
     * "critical" selects the critical claim call, its statistics event and the clearing of the hit
     * record. Any other value, including the empty default used when the extra is missing, takes
     * the normal path.
     */
    private var exchangeType = ""

    private val viewModel by lazy { ViewModelProvider(this)[ZeroBiddingReceiveViewModel::class.java] }

    override fun getLayout(): Int {
        return R.layout.activity_zero_bidding_receive
    }

    /**
     * Order matters: initData fills bean and order, which initView then displays.
     */
    override fun initLayout() {
        initData()
        initView()
        initListener()
        initResponseListener()
    }

    private fun initData() {
        // The id arrives as an Int extra and is widened to Long. A missing extra gives 0.
        bean.id = intent.getIntExtra(BIDDING_ID, 0).toLong()
        bean.name = intent.getStringExtra(PRODUCT_NAME)
        bean.image = intent.getStringExtra(PRODUCT_IMAGE)
        // A missing extra gives -1, and getGameConfig treats that as nothing to load.
        bean.typeId = intent.getIntExtra(PRODUCT_TYPE, -1)
        exchangeType = intent.getStringExtra(EXCHANGE_TYPE) ?: ""
        // The result comes back later in a callback, so the field visibility and myListDTO may
        // still be unset when the user first interacts.
        getGameConfig(bean.typeId)
        // Generated once per activity instance. It is shown in the order label and sent as
        // bean.num.
        order = OrderUtils.getCode(10)
    }

    private fun initView() {
        mTvTitleName.text = "信息确认"
        ImageUtils.loadImg(ivGoodIcon, bean.image)
        tvGoodName.text = bean.name
        tvOrderNum.text = "订单号:$order"
        bean.num = order
    }

    private fun initListener() {
        mToolbar.setNavigationOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        tvConfirm.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                // Form text is copied into bean only after every check passes. The radio codes
                // were already written by checkDetail.
                if (checkDetail()) {
                    bean.apply {
                        gameId = etAccount.text.toString()
                        remarks = etRemark.text.toString()
                        contact = etContact.text.toString()
                        if (etArea != null) {
                            serviceArea = etArea.text.toString()
                        }
                    }
                    // The same exchangeType test in the success observer and the dialog keeps the
                    // endpoint and the follow-up actions consistent.
                    if (exchangeType == "critical") {
                        viewModel.getCriticalReceive(bean)
                    }else{
                        viewModel.getBiddingReceive(bean)
                    }
                }
            }
        })
        /*领取规则*/
        tvRule.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                startActivity(
                    Intent(this@ZeroBiddingReceiveActivity, H5Activity::class.java)
                        .putExtra(H5Activity.KEY_URL, "http://www.app-host.example/static/html/get_reward_rule_jb_skin.html")
                )
            }
        })
        // Only the hint changes here; the contact type code is read later in checkDetail.
        rgContactType.setOnCheckedChangeListener { _, checkedId ->
            //点击音效
            MediaPlayerUtil.playMusic(this@ZeroBiddingReceiveActivity, R.raw.click)
            if (checkedId == R.id.rb_contact_type_weixin) {
                etContact.hint = "请输入微信号"
            } else {
                etContact.hint = "请输入QQ号"
            }
        }
        rgPhoneLoginType.setOnCheckedChangeListener { _, _ ->
            //点击音效
            MediaPlayerUtil.playMusic(this@ZeroBiddingReceiveActivity, R.raw.click)
        }
        rgPhonePlatform.setOnCheckedChangeListener { _, _ ->
            //点击音效
            MediaPlayerUtil.playMusic(this@ZeroBiddingReceiveActivity, R.raw.click)
        }
    }

    private fun initResponseListener() {
        // Only true emissions act; false values are ignored. The statistics event is skipped when
        // the product name is null or empty, but the dialog still shows.
        viewModel.biddingReceive.observe(this) {
            if (it) {
                bean?.let { value ->
                    if (!value.name.isNullOrEmpty()) {
                        val type = if (exchangeType == "critical"){
                            "exchange_goods_bao_ji"
                        }else{
                            "exchange_goods_zero_bidding"
                        }
                        StatisticsHelper.onEvent(
                            this@ZeroBiddingReceiveActivity,
                            type, value.name!!
                        )
                    }
                }
                showRankingBiddingDialog()
            }
        }
        // True when the claim is rejected because a product of the same kind was already
        // exchanged. The dialog button closes the screen.
        viewModel.repeatExchange.observe(this) {
            if (it) {
                DialogUtil.showFreeDialog(this@ZeroBiddingReceiveActivity, "同类产品仅可兑换一件", "确定") {
                    finish()
                }
            }
        }
    }

    /**
     * 检查相关详细信息
     */
    private fun checkDetail(): Boolean {
        //检查登录类型
        if (rgPhoneLoginType.checkedRadioButtonId == R.id.rb_phone_login_type_weixin) {
            // With neither login button checked, loginType keeps whatever value bean already held.
            bean.loginType = 1
        } else if (rgPhoneLoginType.checkedRadioButtonId == R.id.rb_phone_login_type_qq) {
            bean.loginType = 2
        }
        //检查手机平台
        if (rgPhonePlatform.checkedRadioButtonId == R.id.rb_phone_platform_ios)
            // Any state other than the iOS button, including no selection, maps to 1.
            bean.platform = 2
        else
            bean.platform = 1
        if (rgContactType.checkedRadioButtonId == R.id.rb_contact_type_qq)
            // QQ maps to 1 here and anything else to 2, the reverse of loginType, where QQ is 2.
            bean.contactType = 1
        else
            bean.contactType = 2
        // Checks run in order and only the first failure is toasted, for example an empty account
        // stops the check before the contact is examined.
        if (TextUtils.isEmpty(etAccount.text)) {
            ToastUtil.show("请输入游戏ID/名称")
            return false
        }
        if (TextUtils.isEmpty(etContact.text)) {
            ToastUtil.show("请输入联系方式")
            return false
        }
        // The area is required only once the config has loaded and marks hasArea. Before that, an
        // empty area passes.
        myListDTO?.let {
            if (it.hasArea) {
                if (TextUtils.isEmpty(etArea.text)) {
                    ToastUtil.show("请输入游戏服务区")
                    return false
                }
            }
        }
        if (!cbAgree.isChecked) {
            ToastUtil.show("请先阅读并同意《兑换规则》")
            return false
        }
        return true
    }


    //归零竞拍的领取成功dialog
    private fun showRankingBiddingDialog() {
        // For critical claims only, the stored hit record is cleared by saving null.
        if (exchangeType == "critical"){
            ScoreManager.getInstance().saveHitRecordBean(this@ZeroBiddingReceiveActivity,null)
        }
        StatisticsHelper.onEvent(
            this@ZeroBiddingReceiveActivity,
            "enter_exchange_success_dialog"
        )
        // call opens the exchange list at page position 1 and closes this screen; onClose only
        // logs and closes.
        DialogUtil.showExchangeSuccessDialog(
            this@ZeroBiddingReceiveActivity,
            bean?.image, "兑换成功", "前往查看",
            object : ExchangeSuccessCallBack() {
                override fun call() {
                    try {
                        StatisticsHelper.onEvent(
                            this@ZeroBiddingReceiveActivity,
                            "exchange_success_to_check"
                        )
                        startActivity(
                            Intent(
                                this@ZeroBiddingReceiveActivity, NewExchangeActivity::class.java
                            ).putExtra("NewExchangeActivity_vpPosition", 1)
                        )
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onClose() {
                    StatisticsHelper.onEvent(
                        this@ZeroBiddingReceiveActivity,
                        "exchange_success_to_dismiss"
                    )
                    finish()
                }
            })
    }

    /*获取当前游戏类型的信息*/
    private fun getGameConfig(typeId: Int) {
        // -1 is the value initData uses when no type was passed.
        if (typeId == -1) return
        ExchangeModel.getInstance().getGameConfig(
            this, typeId, object : CommonCallBack<GameConfigBean>() {
                override fun onCallBack(bean: GameConfigBean?) {
                    if (bean != null) {
                        // Only list[0] is read, so the list must hold at least one entry.
                        tvGameType.text = bean.list[0].name
                        if (!bean.list[0].hasArea) {
                            tvUserAreaTitle.visibility = View.GONE
                            etArea.visibility = View.GONE
                        } else {
                            tvUserAreaTitle.visibility = View.VISIBLE
                            etArea.visibility = View.VISIBLE
                        }
                        if (!bean.list[0].hasQqWechat) {
                            rlInfoPhonePlatform.visibility = View.GONE
                        } else {
                            rlInfoPhonePlatform.visibility = View.VISIBLE
                        }
                        // Kept so that checkDetail can enforce hasArea when the user confirms.
                        myListDTO = bean.list[0]
                    } else {
                        ToastUtil.show("游戏类型配置信息获取失败")
                    }
                }

                // Failures leave the layout's default visibility in place and myListDTO null.
                override fun onError() {}
            })
    }

    override fun onPause() {
        super.onPause()
        // Runs whenever the screen leaves the foreground, including when the rule page or the
        // exchange list opens.
        SoftKeyboardUtil.hideSoftKeyboard(this@ZeroBiddingReceiveActivity)
    }

    /**
     * The keys are private, so start is the only way shown here to build an Intent whose extras
     * initData can read.
     */
    companion object {
        private const val BIDDING_ID = "bidding_id"
        private const val PRODUCT_NAME = "product_name"
        private const val PRODUCT_IMAGE = "product_image"
        private const val PRODUCT_TYPE = "product_type"
        private const val EXCHANGE_TYPE = "exchange_type"

        /**
         * Lets Java callers use ZeroBiddingReceiveActivity.start directly, without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context, biddingId: Int, productName: String, productImage: String, productType: Int, exchangeType: String) {
            context.startActivity(
                Intent(context, ZeroBiddingReceiveActivity::class.java)
                    .putExtra(BIDDING_ID, biddingId)
                    .putExtra(PRODUCT_NAME, productName)
                    .putExtra(PRODUCT_IMAGE, productImage)
                    .putExtra(PRODUCT_TYPE, productType)
                    .putExtra(EXCHANGE_TYPE, exchangeType)
            )
        }
    }
}
