/*
 * Shows a bidding dialog for one product id. It binds the views, asks ZeroBiddingDialogViewModel
 * for the auction info, and renders the current top bid, the user's next bid, the bid history and
 * a countdown to the end of the batch. The buttons send actions back through the view model: the
 * bid button checks the bid count and coin balance before calling getBidding, and the add-time
 * button raises the stored bid count when ads are off. The price, batch and top-bidder state live
 * in fields at the bottom of the class and are updated by the biddingInfo and biddingSuccess
 * observers.
 */
package com.pritania.core.zero_bidding.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseDialogFragment
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.activity.H5Activity
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.core.zero_bidding.adpter.ZeroBiddingDialogRecordAdapter
import com.pritania.event.EventBusHelper
import com.pritania.event.ZeroBiddingSuccessEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.util.DateUtil
import com.pritania.util.ImageUtils
import com.pritania.util.MediaPlayerUtil
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.score.SpScore
import com.sw.basiclib.cache.user.SpUser
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

class ZeroBiddingDialog(
    val pid: String,
    val mContext: Context
) : BaseDialogFragment() {

    /** The system recreates a shown dialog through this; BaseDialogFragment then closes it. */
    constructor() : this("", MyApplication.getAppContext())

    override fun getLayout(): Int {
        return R.layout.dialog_zero_bidding
    }

    /**
     * The order matters. initData writes into the views that initView looks up, and
     * initResponseListener reads viewModel, which is lateinit and is only assigned in initData.
     */
    override fun initLayout(view: View) {
        initView(view)
        initData()
        initResponseListener()
    }

    /**
     * Stopping and clearing the timer here lets a recreated view start a fresh countdown, because
     * the info observer only builds a timer while the field is null.
     */
    override fun onDestroyView() {
        timer?.stop()
        timer = null
        super.onDestroyView()
    }

    private var mClose: ImageView? = null
    private var mProductPhoto: ImageView? = null
    private var mUserName: TextView? = null
    private var mUserImage: ImageView? = null
    private var mUserPrice: TextView? = null
    private var mMyPrice: TextView? = null
    private var mMyCoin: TextView? = null
    private var mTvSecond: TextView? = null
    private var mAddTime: RelativeLayout? = null
    private var mNowPriceSend: TextView? = null
    private var mLlSend: LinearLayout? = null

    private var timeDown: TextView? = null

    private var timer: CountDownTimerSupport? = null
    private var rvRecord: RecyclerView? = null
    private var productName: TextView? = null

    private var tvRule: TextView? = null

    private var flAd: FrameLayout? = null

    private val mAdapter: ZeroBiddingDialogRecordAdapter by lazy {
        ZeroBiddingDialogRecordAdapter()
    }

    //当前用户出价次数
    private var watchNum = 0

    private lateinit var viewModel: ZeroBiddingDialogViewModel

    private fun initView(view: View) {
        view.apply {
            timeDown = findViewById(R.id.tv_zero_bidding_dialog_time)
            productName = findViewById(R.id.tv_zero_bidding_dialog_name)
            mClose = findViewById(R.id.iv_zero_bidding_dialog_close)
            mProductPhoto = findViewById(R.id.iv_zero_bidding_dialog_photo)
            mUserName = findViewById(R.id.tv_bidding_user_name)
            mUserImage = findViewById(R.id.iv_bidding_user_photo)
            mUserPrice = findViewById(R.id.tv_bidding_coin_num)
            mMyPrice = findViewById(R.id.tv_bidding_now_price)
            mMyCoin = findViewById(R.id.tv_bidding_my_gold)
            mTvSecond = findViewById(R.id.tv_bidding_now_second)
            mAddTime = findViewById(R.id.rl_add_time)
            mNowPriceSend = findViewById(R.id.tv_bidding_now_price_my)
            mLlSend = findViewById(R.id.ll_bidding_my_price)
            rvRecord = findViewById(R.id.rv_zero_bidding_record)
            tvRule = findViewById(R.id.tv_rule)
            flAd = findViewById(R.id.view_ad)
        }
    }

    override fun initListener() {
        mClose?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        mLlSend?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                // A value of 1 marks the current user as the top bidder. It comes from the info's
                // type or from a successful bid.
                if (nowBiddingUserId == 1) {
                    ToastUtil.showAtCenter("您当前是最高价格了!")
                    return
                }
                if (watchNum < 1) {
                    ToastUtil.showAtCenter("出价次数不足")
                    return
                }
                val score = SpScore.getScore()
                // The balance must be strictly greater than the next bid. For example, with
                // nowPrice 500 the bid is 600, so a balance of exactly 600 takes the else branch.
                if (score.toDouble() > nowPrice + markUpPrice) {
                    viewModel.getBidding(pid, nowPrice + markUpPrice, nBatch)
                } else {
                    // The dialog closes before the listener is told there are not enough coins.
                    dismissAllowingStateLoss()
                    listener?.onNotEnoughCoin()
                }
            }
        })
        mAddTime?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                if (AdConfig.OPEN_AD) {
                    MediaPlayerUtil.showRewardVideoAd(
                        mContext as Activity,
                        object : RewardVideoAdCallBackImpls() {}
                    )
                } else {
                    // Without ads, each tap adds one bid and stores the new count through
                    // setBiddingTime, which also triggers the bidingTime observer.
                    watchNum += 1;
                    viewModel.setBiddingTime(watchNum)
                }
            }

        })
        tvRule?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                // Opens the rules page in H5Activity and then closes this dialog.
                startActivity(
                    Intent(mContext, H5Activity::class.java).putExtra(
                        H5Activity.KEY_URL, "http://www.rules.example/static/html/zero_bidding_rule_jb.html"
                    )
                )
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initData() {
        viewModel = ViewModelProvider(this).get(ZeroBiddingDialogViewModel::class.java)
        viewModel.getBiddingInfo(pid)
        // The stored bid count is read once here. After that, watchNum is kept in step by the
        // add-time and success paths.
        watchNum = viewModel.getBiddingTime()
        // Before any info arrives, nowPrice is still 0, so these fields show 0 and 100.
        mUserPrice?.text = "${nowPrice}"
        mMyPrice?.text = "${(nowPrice + markUpPrice)}"
        mMyCoin?.text = SpScore.getNoZeroScoreStr()
        MyApplication.setBidingDialogScoreTv(mMyCoin)
        rvRecord?.adapter = mAdapter
        rvRecord?.layoutManager = GridLayoutManager(mContext, 1)
        activity?.let { InfoFlowAdHelper.initAd(it, flAd) }
    }


    private fun initResponseListener() {
        viewModel.biddingInfo.observe(this, {
            it?.apply {
                //图标+标题
                ImageUtils.loadCornersImage(mProductPhoto, productImg, 4)
                // The qualified name is needed because productName inside apply refers to the
                // info's own field.
                this@ZeroBiddingDialog.productName?.text = productName
                //用户名+图像
                userName?.let { name ->
                    if (!TextUtils.isEmpty(name) && SpUser.checkLogin()) {
                        val fullName = if (name == SpUser.getUserInfo().name) {
                            "自己"
                        } else {
                            name
                        }
                        mUserName?.text = fullName
                    }
                }
                // The default head image is used only when there is a bidder name but no image.
                // Otherwise the image URL is loaded as it stands.
                if (!userName.isNullOrEmpty()) {
                    if (userImg.isNullOrEmpty()) {
                        mUserImage?.setImageResource(R.mipmap.ic_default_head)
                    } else {
                        ImageUtils.loadRound(mUserImage, userImg)
                    }
                } else {
                    ImageUtils.loadRound(mUserImage, userImg)
                }
                //出价变更
                nowPrice = integral.toInt()
                nPid = this@ZeroBiddingDialog.pid
                nBatch = batch
                mUserPrice?.text = "${nowPrice}"
                mMyPrice?.text = "${(nowPrice + markUpPrice)}"
                mNowPriceSend?.text = "${(nowPrice + markUpPrice)}"
                //记录
                nowBiddingUserId = type
                // History is only loaded into an empty adapter, so later info updates do not
                // replace the list.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setList(history)
                }
                //时间
                if (timer == null) {
                    if (getTimeInterval(batch) > 0) {
                        timer = CountDownTimerSupport(getTimeInterval(batch), 1000)
                        timer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                            override fun onTick(millisUntilFinished: Long) {
                                timeDown?.let {
                                    // The remaining seconds are split into hours, minutes and
                                    // seconds. For example, 3,725,000 ms is 3725 s, which shows as
                                    // 01:02:05.
                                    val format = String.format(
                                        "%02d:%02d:%02d",
                                        millisUntilFinished / 1000 / 3600,
                                        (millisUntilFinished / 1000 % 3600) / 60,
                                        (millisUntilFinished / 1000 % 3600) % 60
                                    );
                                    it.text = "$format" + "后停止竞价"
                                }
                            }

                            override fun onFinish() {
                            }

                            override fun onCancel() {
                            }
                        })
                        timer?.start()
                    } else {
                        // A batch that has ended, or cannot be parsed, gives an interval of 0 or
                        // less and shows a zero time without starting a timer.
                        timeDown?.text = "00：00：00"
                    }
                }
            }
        })

        viewModel.bidingTime.observe(this, {
            // Displays the fragment's watchNum field rather than the value the LiveData emits.
            mTvSecond?.text = watchNum.toString()
        })

        viewModel.biddingSuccess.observe(this, {
            if (it) {
                // A successful bid uses up one of the user's bids and stores the reduced count.
                watchNum -= 1
                viewModel.setBiddingTime(watchNum)
                // 刷新积分
                ScoreModel.getInstance().getUserScoreInfo {

                }
                nowBiddingUserId = 1
                mUserName?.text = SpUser.getUserInfo().name
                // The order is important. The top price shown uses the old nowPrice plus the
                // markup before nowPrice is raised, and then the next-bid field shows the new
                // price plus another markup.
                mUserPrice?.text = "${(nowPrice + markUpPrice)}"
                ImageUtils.loadRound(mUserImage, SpUser.getUserInfo().iconUrl)
                nowPrice += markUpPrice
                mMyPrice?.text = "${(nowPrice + markUpPrice)}"
                // After updating its own views, the dialog closes and posts
                // ZeroBiddingSuccessEvent for other screens.
                dismissAllowingStateLoss()
                EventBusHelper.post(ZeroBiddingSuccessEvent())
                ToastUtil.showAtCenter("恭喜您出价成功!")
            }
        })
    }


    /**
     * Turns a batch string into the milliseconds left until it ends. The value is negative if the
     * end is already past. A yyyyMMdd batch ends at 23:59:59 that day, and a yyyyMMddHH batch ends
     * at HH:00:00.
     */
    private fun getTimeInterval(str: String): Long {
        return try {
            val year = str.substring(0, 4)
            val month = str.substring(4, 6)
            val day = str.substring(6, 8)
            var hour = "23"
            var minute = ":59:59"
            // A 9-character string passes this check but fails substring(8, 10). The catch below
            // then turns that failure into 0.
            if (str.length >= 9) {
                hour = str.substring(8, 10)
                minute = ":00:00"
            }
            val dateStr = "$year-$month-$day $hour$minute"

            DateUtil.stringToTimeMillis(dateStr) - System.currentTimeMillis()
        } catch (e: Exception) {
            // Strings shorter than 8 characters and dates that cannot be parsed both end up here
            // as 0, which the caller treats as an ended countdown.
            0L
        }
    }


    interface Listener {
        fun onNotEnoughCoin()
    }

    fun setListener(mListener: Listener?) {
        listener = mListener
    }

    private var listener: Listener? = null
    /**
     * The top-bidder marker. It is 0 until info or a successful bid sets it.
     */
    private var nowBiddingUserId = 0
    private var nowPrice = 0
    /**
     * The fixed step added to the current top price to form the user's next bid.
     */
    private val markUpPrice = 100
    private var nPid = ""
    /**
     * The batch is taken from the latest info and passed to getBidding, so a bid placed before any
     * info arrives sends an empty batch.
     */
    private var nBatch = ""


}
