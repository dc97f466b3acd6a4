/*
 * Shows the details of a won order, lets the user switch the form into edit mode and submit
 * changes, and lets them watch reward ads to speed the order up at most five times. initLayout
 * runs the steps in a fixed order: it reads the two int extras put in by start(), asks for the
 * game config, which decides whether the server field is shown and required, requests the order,
 * and registers observers that fill the form, lock it and paint a three-step timeline from the
 * order status. The confirm button's text acts as its state. "修改" unlocks the form; "确认"
 * validates, shows a reward ad and sends the update from onReward. A successful update locks the
 * form again. Ad-watch counts are kept per orderId in SpCuidan, and a status cached in
 * SpZeroBiddingExchange can override the status the server sent.
 */
package com.pritania.core.zero_bidding

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.opensource.svgaplayer.SVGAImageView
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.statistics.StatisticsHelper
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.cache.cuidan.SpCuidan
import com.pritania.core.exchange.cache.SpZeroBiddingExchange
import com.pritania.entity.GameConfigBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.ImageUtils
import com.pritania.util.MarqueeHelper
import com.pritania.util.MediaPlayerUtil
import com.pritania.widget.MyMarqueeView
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls

/**
 * 已中标界面
 */
class ZeroBiddingOrderActivity : BaseActivity() {


    /**
     * Read from the TYPE_ID extra, defaulting to 0. It is only passed to getGameConfig, whose
     * reply decides whether the server field is needed.
     */
    private var typeId: Int = 0

    /**
     * Each view is looked up on its first access and then cached by the lazy delegate, so the
     * lookups happen when the init methods first touch them.
     */
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val tvTitleName: TextView by lazy { findViewById(R.id.tv_title_name) }
    private val clMarquee: ConstraintLayout by lazy { findViewById(R.id.cl_marquee) }
    private val mvMarqueeView: MyMarqueeView<TextView> by lazy { findViewById(R.id.mv_marqueeView) }
    private val tvTitle1: TextView by lazy { findViewById(R.id.tv_title_1) }
    private val ivPoint1: ImageView by lazy { findViewById(R.id.iv_point_1) }
    private val ivLine1: ImageView by lazy { findViewById(R.id.iv_line_1) }
    private val ivProductPhoto: ImageView by lazy { findViewById(R.id.iv_icon) }
    private val tvName: TextView by lazy { findViewById(R.id.tv_name) }
    private val tvType: TextView by lazy { findViewById(R.id.tv_type) }
    private val tvOrder: TextView by lazy { findViewById(R.id.tv_order) }
    private val rgPhonePlatform: RadioGroup by lazy { findViewById(R.id.rg_phone_platform) }
    private val rbPhonePlatformIos: RadioButton by lazy { findViewById(R.id.rb_phone_platform_ios) }
    private val rbPhonePlatformAndroid: RadioButton by lazy { findViewById(R.id.rb_phone_platform_android) }
    private val rgLoginPlatform: RadioGroup by lazy { findViewById(R.id.rg_login_platform) }
    private val rbLoginPlatformQQ: RadioButton by lazy { findViewById(R.id.rb_login_platform_QQ) }
    private val rbLoginPlatformWx: RadioButton by lazy { findViewById(R.id.rb_login_platform_wx) }
    private val rbLoginPlatformOther: RadioButton by lazy { findViewById(R.id.rb_login_platform_other) }
    private val rgContactType: RadioGroup by lazy { findViewById(R.id.rg_contact_type) }
    private val rbContactQq: RadioButton by lazy { findViewById(R.id.rb_contact_type_qq) }
    private val rbContactWx: RadioButton by lazy { findViewById(R.id.rb_contact_type_weixin) }
    private val tvConfirm: TextView by lazy { findViewById(R.id.tv_confirm) }
    private val rlConfirm: RelativeLayout by lazy { findViewById(R.id.rl_confirm) }
    private val etAccount: EditText by lazy { findViewById(R.id.et_user_account) }
    private val tvService: TextView by lazy { findViewById(R.id.tv_service) }
    private val etService: EditText by lazy { findViewById(R.id.et_service) }
    private val etContact: EditText by lazy { findViewById(R.id.et_contact) }
    private val etRemark: EditText by lazy { findViewById(R.id.et_remark) }
    private val tvTitle2: TextView by lazy { findViewById(R.id.tv_title_2) }
    private val ivPoint2: ImageView by lazy { findViewById(R.id.iv_point_2) }
    private val ivLine2: ImageView by lazy { findViewById(R.id.iv_line_2) }
    private val rlCuidan: RelativeLayout by lazy { findViewById(R.id.rl_cuidan) }
    private val tvCuidan: TextView by lazy { findViewById(R.id.tv_cuidan) }
    private val ivStatu: ImageView by lazy { findViewById(R.id.iv_statu) }
    private val svgaProgress: SVGAImageView by lazy { findViewById(R.id.svga_progress) }
    private val tvProgress: TextView by lazy { findViewById(R.id.tv_progress) }
    private val tvTitle3: TextView by lazy { findViewById(R.id.tv_title_3) }
    private val ivPoint3: ImageView by lazy { findViewById(R.id.iv_point_3) }
    private val ivScreenShot: ImageView by lazy { findViewById(R.id.iv_screen_shot) }

    /**
     * The BIDDING_ID int extra as a string; a missing extra gives "0". It keys the SpCuidan
     * counter and every view model request.
     */
    private var orderId: String = ""

    /**
     * Stays false until the game config reply reports hasArea. It also stays false when onError
     * runs. checkDetail requires a server value only while it is true.
     */
    private var needService: Boolean = false

    /**
     * Scoped to this activity through ViewModelProvider. Both the requests in initData and the
     * observers in initResponseListener use this same instance.
     */
    private val viewModel: ZeroBiddingOrderViewModel by lazy {
        ViewModelProvider(this)[ZeroBiddingOrderViewModel::class.java]
    }

    /**
     * initSuperData must run first, because initData and initView read orderId and typeId.
     * Observers are registered after the order request has started; LiveData hands a registered
     * observer the current value, so an early result is still shown.
     */
    override fun initLayout() {
        initSuperData()
        initData()
        initView()
        initListener()
        initResponseListener()
    }

    override fun getLayout(): Int = R.layout.activity_zero_bidding_order

    private fun initSuperData() {
        // getIntExtra returns 0 when the extra is absent, so orderId becomes "0" instead of
        // staying empty.
        orderId = intent.getIntExtra(BIDDING_ID, 0).toString()
        typeId = intent.getIntExtra(TYPE_ID, 0)

    }


    private fun initData() {
        ExchangeModel.getInstance()
            .getGameConfig(this, typeId, object : CommonCallBack<GameConfigBean>() {
                override fun onCallBack(`object`: GameConfigBean?) {
                    // Only the first list entry is checked. A null bean, a null or empty list, or
                    // a hasArea that is null or false all take the hide branch.
                    if (`object`?.list?.firstOrNull()?.hasArea != true) {
                        tvService.visibility = View.GONE
                        etService.visibility = View.GONE
                        needService = false
                    } else {
                        tvService.visibility = View.VISIBLE
                        etService.visibility = View.VISIBLE
                        needService = true
                    }
                }

                // On error nothing changes: needService stays false and the server views keep the
                // visibility the layout gives them.
                override fun onError() {

                }

            })

        // The result arrives later through orderInfoResult, which fills the form.
        viewModel.getOrderInfo(orderId)
        // Fills the marquee view at the top of the screen; it takes no part in the order data.
        MarqueeHelper.cuiDanData(this, mvMarqueeView)
    }

    private fun initView() {
        // Draws the speed-up row from the count already stored for this order, so earlier ad views
        // show up on reopening.
        initCuiDanView(SpCuidan.getCuidanTimes(orderId))
        // This text is the only record of the button's mode. The rlConfirm handler compares
        // against "修改" and "确认", so changing these strings here means changing them there too.
        tvConfirm.text = "修改"
        tvTitleName.text = "订单信息"

    }

    /**
     * A count of 5 or more drops the video icon and shows the finished tip. Below 5 the count is
     * shown directly; for example, watchTime 3 gives "观看3/5次广告".
     */
    private fun initCuiDanView(watchTime: Int) {
        if (watchTime >= 5) {
            tvCuidan.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            tvCuidan.text = "已催单"
            tvProgress.text = "小贴士:加速成功,第二天可查看最新进度"
        } else {
            tvCuidan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_watch_video_brown, 0, 0, 0)
            tvCuidan.text = "加快进度"
            tvProgress.text = "每日催单:观看${watchTime}/5次广告,加快进度"
        }
    }

    /**
     * Wires the back arrow, the speed-up row, the confirm button and the three radio groups.
     * Clicks go through OnFastClickListener, which routes them to onViewClick.
     */
    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this@ZeroBiddingOrderActivity) {
            override fun onViewClick(view: View) {
                finish()
            }

        })

        rlCuidan.setOnClickListener(object : OnFastClickListener(this@ZeroBiddingOrderActivity) {
            override fun onViewClick(view: View) {
                // The count is read again at click time so that no ad is offered once the limit of
                // 5 has been reached.
                if (SpCuidan.getCuidanTimes(orderId) >= 5) {
                    ToastUtil.show("今天已经加速成功了!")
                    return
                }
                MediaPlayerUtil.showRewardVideoAd(
                    this@ZeroBiddingOrderActivity,
                    object : RewardVideoAdCallBackImpls() {
                        override fun onReward() {
                            StatisticsHelper.onEvent(this@ZeroBiddingOrderActivity, "reward_ad_cui_dan")
                            // The count is incremented before it is read back. For example, 3
                            // becomes 4, the count stays under 5, and the toast asks for 5 - 4 = 1
                            // more video. Going from 4 to 5 calls getSprintRecord instead of
                            // showing the toast.
                            SpCuidan.addCuidanTimes(orderId)
                            if (SpCuidan.getCuidanTimes(orderId) >= 5) {
                                viewModel.getSprintRecord(orderId)
                            } else {
                                ToastUtil.showAtCenter(
                                    Html.fromHtml("再看<font color=\"#FF8B06\">" + (5 - SpCuidan.getCuidanTimes(orderId)) + "次</font>视频催单成功")
                                )
                            }
                            // Redraws the row from the new count, so it switches to the finished
                            // state as soon as the fifth reward lands.
                            initCuiDanView(SpCuidan.getCuidanTimes(orderId))
                        }
                    })
            }
        })


        //点击修改和确认
        rlConfirm.setOnClickListener(object : OnFastClickListener(this@ZeroBiddingOrderActivity) {
            override fun onViewClick(view: View) {
                // Compares against the current text. Any other text matches neither branch, and
                // the click does nothing.
                if (tvConfirm.text == "修改") {//如果现在是修改
                    //允许输入，换按钮，换文案
                    initAble(true)
                    tvConfirm.text = "确认"
                    tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_watch_video_brown, 0, 0, 0)
                    rlConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_154px_red)
                } else if (tvConfirm.text == "确认") {//如果现在是确认
                    // No ad is shown until validation passes. The update itself is sent only from
                    // onReward, so an ad that gives no reward sends nothing.
                    if (checkDetail()) {//检测信息是否合格
                        MediaPlayerUtil.showRewardVideoAd(
                            this@ZeroBiddingOrderActivity,
                            object : RewardVideoAdCallBackImpls() {
                                // Radio choices are turned into codes: login QQ is 2, wx is 1,
                                // anything else 3; phone iOS is 2, otherwise 1; contact QQ is 1,
                                // otherwise 2. These are the same codes the orderInfoResult
                                // observer reads back into the radios.
                                override fun onReward() {
                                    //修改订单信息

                                    viewModel.updateHitRecord(
                                        orderId,
                                        if (rgLoginPlatform.checkedRadioButtonId == R.id.rb_login_platform_QQ) {
                                            2
                                        } else if (rgLoginPlatform.checkedRadioButtonId == R.id.rb_login_platform_wx) {
                                            1
                                        } else {
                                            // Also taken when nothing is checked, because
                                            // checkedRadioButtonId is then -1, which matches
                                            // neither id.
                                            3
                                        },
                                        etAccount.text.toString(),
                                        if (rgPhonePlatform.checkedRadioButtonId == R.id.rb_phone_platform_ios) {
                                            2
                                        } else {
                                            // Any choice that is not iOS, including no choice at
                                            // all, is sent as 1.
                                            1
                                        },
                                        etContact.text.toString(),
                                        if (rgContactType.checkedRadioButtonId == R.id.rb_contact_type_qq) {
                                            1
                                        } else {
                                            // Any choice that is not QQ, including no choice at
                                            // all, is sent as 2.
                                            2
                                        },
                                        etService.text.toString(),
                                        etRemark.text.toString()
                                    )

                                }
                            })
                    }
                }
            }
        })

        //切换联系方式
        rgContactType.setOnCheckedChangeListener { group, checkedId ->
            MediaPlayerUtil.playMusic(this@ZeroBiddingOrderActivity, R.raw.click)

            // Only the hint changes. Text already typed is kept and is sent under whichever
            // contact type is checked at submit time.
            if (checkedId == R.id.rb_contact_type_weixin) {
                etContact.hint = "请输入微信号"
            } else {
                etContact.hint = "请输入QQ号"
            }
        }

        // Only plays the click sound. The chosen login platform is read when the form is
        // submitted.
        rgLoginPlatform.setOnCheckedChangeListener { group, checkedId ->
            MediaPlayerUtil.playMusic(this@ZeroBiddingOrderActivity, R.raw.click)

        }

        // Only plays the click sound. The chosen phone platform is read when the form is
        // submitted.
        rgPhonePlatform.setOnCheckedChangeListener { group, checkedId ->
            MediaPlayerUtil.playMusic(this@ZeroBiddingOrderActivity, R.raw.click)
        }
    }

    /**
     * Holds the two observers: one fills the screen from the order, the other handles the result
     * of an update.
     */
    private fun initResponseListener() {
        /**
         * 订单信息返回
         */
        viewModel.orderInfoResult.observe(this, {
            // A null order leaves the screen exactly as the layout built it.
            it?.let {
                ImageUtils.loadImg(ivProductPhoto, it.img)
                tvName.text = it.name
                tvType.text = it.typeName
                tvOrder.text = "订单号:" + it.num

                etAccount.setText(it.gameId)
                etRemark.setText(it.remarks)
                // An empty or null server area keeps whatever the field already holds instead of
                // clearing it.
                if (!it.serviceArea.isNullOrEmpty()) {
                    etService.setText(it.serviceArea)
                }
                // With no screenshot URL, ivScreenShot keeps its layout image.
                if (!it.screenshot.isNullOrEmpty()) {
                    ImageUtils.loadImgByUrl(ivScreenShot, it.screenshot)
                }
                etContact.setText(it.contact)


                // A contactType other than 1 or 2 leaves both contact radios in their layout
                // state.
                when (it.contactType) {
                    1 -> {
                        rbContactQq.isChecked = true
                        rbContactWx.isChecked = false
                    }
                    2 -> {
                        rbContactQq.isChecked = false
                        rbContactWx.isChecked = true
                    }
                }
                // A platform of 1 means Android and 2 means iOS, matching the codes sent by
                // updateHitRecord; other values change nothing.
                when (it.platform) {
                    1 -> {
                        rbPhonePlatformIos.isChecked = false
                        rbPhonePlatformAndroid.isChecked = true
                    }
                    2 -> {
                        rbPhonePlatformIos.isChecked = true
                        rbPhonePlatformAndroid.isChecked = false
                    }
                }
                // With 0 the login group is hidden. Submitting still reads the hidden group, which
                // gives 3 when nothing in it is checked.
                when (it.loginType) {
                    0 -> rgLoginPlatform.visibility = View.GONE

                    1 -> {
                        rbLoginPlatformQQ.isChecked = false
                        rbLoginPlatformWx.isChecked = true
                        rbLoginPlatformOther.isClickable = false
                    }
                    2 -> {
                        rbLoginPlatformQQ.isChecked = true
                        rbLoginPlatformWx.isChecked = false
                        rbLoginPlatformOther.isClickable = false
                    }
                    3 -> {
                        rbLoginPlatformQQ.isChecked = false
                        rbLoginPlatformWx.isChecked = false
                        rbLoginPlatformOther.isClickable = true
                    }
                }
                // Runs after the radio setup, so it overrides the rbLoginPlatformOther
                // clickability set just above; the form always starts read-only.
                initAble(false)
                // A locally cached status wins unless it is -1 or 6. For example, server 6 with
                // cache 3 is shown as 3, while a cache of 6 or -1 keeps the server value. The
                // bean's status field is overwritten in place.
                if (SpZeroBiddingExchange.getExchangeStatus(it.num) != -1&&SpZeroBiddingExchange.getExchangeStatus(it.num)!=6) {
                    it.status = SpZeroBiddingExchange.getExchangeStatus(it.num)
                }
                // Statuses 1 to 5 draw the same timeline: steps one and two in gold, step three in
                // gray. They differ only in the ivStatu image, and 3 and 4 share theirs. Status 6
                // marks all three steps, and any other value leaves the layout's styling.
                when (it.status) {
                    1 -> {
                        ivStatu.setImageResource(R.mipmap.ic_order_status_info_input_ing)
                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle1.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle2.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray)
                        tvTitle3.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical)
                        ivPoint1.setImageResource(R.mipmap.ic_order_point)
                        ivPoint2.setImageResource(R.mipmap.ic_order_point)
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray)
                    }
                    2 -> {
                        ivStatu.setImageResource(R.mipmap.ic_order_check_info)
                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle1.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle2.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray)
                        tvTitle3.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical)
                        ivPoint1.setImageResource(R.mipmap.ic_order_point)
                        ivPoint2.setImageResource(R.mipmap.ic_order_point)
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray)
                    }
                    3 -> {
                        ivStatu.setImageResource(R.mipmap.ic_order_prepare_goods)
                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle1.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle2.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray)
                        tvTitle3.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical)
                        ivPoint1.setImageResource(R.mipmap.ic_order_point)
                        ivPoint2.setImageResource(R.mipmap.ic_order_point)
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray)
                    }
                    4 -> {
                        ivStatu.setImageResource(R.mipmap.ic_order_prepare_goods)
                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle1.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle2.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray)
                        tvTitle3.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical)
                        ivPoint1.setImageResource(R.mipmap.ic_order_point)
                        ivPoint2.setImageResource(R.mipmap.ic_order_point)
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray)
                    }
                    5 -> {
                        ivStatu.setImageResource(R.mipmap.ic_order_sending_goods)
                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle1.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle2.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray)
                        tvTitle3.setTextColor(resources.getColor(R.color.gray_aaaaaa))
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical)
                        ivPoint1.setImageResource(R.mipmap.ic_order_point)
                        ivPoint2.setImageResource(R.mipmap.ic_order_point)
                        ivPoint3.setImageResource(R.mipmap.ic_order_point_gray)
                    }
                    6 -> {
                        tvProgress.visibility = View.GONE
                        // Shows frame 55 of the animation without playing it, and hides the tip
                        // text above.
                        svgaProgress.stepToFrame(55, false)
                        ivStatu.setImageResource(R.mipmap.ic_order_sended)
                        tvTitle1.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle1.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle2.setBackgroundResource(R.drawable.bg_exchange_info)
                        tvTitle2.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        tvTitle3.setBackgroundResource(R.drawable.bg_exchange_info_gray)
                        // Step three keeps the gray background here; only its text turns gold.
                        tvTitle3.setTextColor(resources.getColor(R.color.gold_FFE9BB))
                        ivLine1.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivLine2.setImageResource(R.drawable.bg_dot_line_vertical_gold)
                        ivPoint1.setImageResource(R.mipmap.ic_order_point)
                        ivPoint2.setImageResource(R.mipmap.ic_order_point)
                        ivPoint3.setImageResource(R.mipmap.ic_order_point)
                    }
                }
            }
        })

        /**
         * 修改订单
         */
        viewModel.updateHitRecordResult.observe(this, {
            // A false result is ignored. The form stays unlocked with "确认", so the user can fix
            // the input and submit again.
            if (it) {
                ToastUtil.showAtCenter("修改成功")
                initAble(false)
                tvConfirm.text = "修改"
                // Removes the video icon added when edit mode was entered and restores the normal
                // background, so the button looks as it did on load.
                tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                rlConfirm.setBackgroundResource(R.mipmap.bg_common_confirm_154px)
            }
        })
    }

    /**
     * 初始化输入框
     */
    private fun initAble(able: Boolean) {
        // Focusable, clickable and focusableInTouchMode change together on every input. With false
        // the values stay visible but cannot be edited or picked, and the radio buttons stop
        // taking clicks.
        etAccount.isFocusable = able
        etRemark.isFocusable = able
        etService.isFocusable = able
        etContact.isFocusable = able

        etAccount.isClickable = able
        etRemark.isClickable = able
        etService.isClickable = able
        etContact.isClickable = able

        etAccount.isFocusableInTouchMode = able
        etRemark.isFocusableInTouchMode = able
        etService.isFocusableInTouchMode = able
        etContact.isFocusableInTouchMode = able

        rbPhonePlatformAndroid.isClickable = able
        rbPhonePlatformIos.isClickable = able

        rbLoginPlatformQQ.isClickable = able
        rbLoginPlatformWx.isClickable = able
        rbLoginPlatformOther.isClickable = able

        rbContactQq.isClickable = able
        rbContactWx.isClickable = able

        // The background is the only visual sign of edit mode: a framed box while editing,
        // transparent while locked.
        if (able) {
            etAccount.setBackgroundResource(R.drawable.bg_et_bidding_order)
            etRemark.setBackgroundResource(R.drawable.bg_et_bidding_order)
            etService.setBackgroundResource(R.drawable.bg_et_bidding_order)
            etContact.setBackgroundResource(R.drawable.bg_et_bidding_order)
        } else {
            etAccount.setBackgroundResource(R.color.transparent)
            etRemark.setBackgroundResource(R.color.transparent)
            etService.setBackgroundResource(R.color.transparent)
            etContact.setBackgroundResource(R.color.transparent)
        }


    }

    /**
     * The extra keys are shared by start() and initSuperData; both sides must use the same keys
     * and the Int type.
     */
    companion object {
        const val BIDDING_ID = "order_id"
        const val TYPE_ID = "type_id"
        /**
         * Both ids are sent as Int extras. The activity turns biddingId into the string orderId.
         */
        fun start(context: Context, biddingId: Int, typeId: Int) {
            context.startActivity(
                Intent(context, ZeroBiddingOrderActivity::class.java)
                    .putExtra(BIDDING_ID, biddingId)
                    .putExtra(TYPE_ID, typeId)
            )
        }
    }

    /**
     * 检查订单是否填写完整
     */
    private fun checkDetail(): Boolean {
        // Checks run in a fixed order, and the first failure shows its own toast and returns
        // false, so only one message appears per tap. TextUtils.isEmpty accepts whitespace, so a
        // blank-looking value passes. Remarks and radio choices are not checked.
        if (TextUtils.isEmpty(etAccount.text)) {
            ToastUtil.showAtCenter("请输入账号ID")
            return false
        }
        // An empty server field blocks submission only when the game config has set needService.
        if (TextUtils.isEmpty(etService.text) && needService) {
            ToastUtil.showAtCenter("请输入游戏区服")
            return false

        }
        if (TextUtils.isEmpty(etContact.text)) {
            ToastUtil.showAtCenter("请输入联系方式")
            return false
        }
        return true
    }
}
