/*
 * Shows a two-column grid of zero-bidding products, with a banner of successful bids and a marquee
 * above it. Setup registers with the event bus, wires the views and listeners, subscribes to the
 * view model's LiveData, requests the product list and starts a one-second ticker that polls for
 * outbid and success results. Tapping a product opens a bidding dialog unless the outbid check or
 * the item's status blocks it, and a shortage of coins leads into a reward flow. Pull-to-refresh,
 * load-more and ZeroBiddingSuccessEvent all re-run queryZeroProduct, and the list observer clears
 * the skeleton and refresh state.
 */
package com.pritania.core.zero_bidding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.drake.interval.Interval
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.common.ScoreManager
import com.pritania.core.zero_bidding.adpter.BiddingSuccessBannerAdapter
import com.pritania.core.zero_bidding.adpter.ZeroBiddingProductAdapter
import com.pritania.core.zero_bidding.dialog.ZeroBiddingDialog
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureDialog
import com.pritania.core.zero_bidding.dialog.ZeroBiddingSuccessDialog
import com.pritania.core.zero_bidding.entity.BiddingSuccessBean
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.event.EventBusHelper
import com.pritania.event.ZeroBiddingSuccessEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.util.DateUtil
import com.pritania.util.DialogUtil
import com.pritania.util.MarqueeHelper
import com.pritania.util.MediaPlayerUtil
import com.pritania.widget.MyMarqueeView
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.score.SpScore
import com.sw.basiclib.cache.user.SpUser
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 竞拍页面
 */
class ZeroBiddingActivity : BaseActivity(), OnLoadMoreListener {

    private val mRvProduct: RecyclerView by lazy { findViewById(R.id.rv_zero_kill_product) }
    private val smartRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refresh_zero_kill_layout) }
    private val mTvBiddingScore: TextView by lazy { findViewById(R.id.tv_bidding_coin_num) }
    private val mToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val mVpBanner: ViewPager by lazy { findViewById(R.id.vp_kill_banner) }
    private val mViewSkeleton: View by lazy { findViewById(R.id.v_skeleton) }//默认骨架图层
    private val myMarqueeView: MyMarqueeView<TextView> by lazy { findViewById(R.id.mv_bidding_marqueeView) }
    /**
     * Holds the current skeleton so it can be hidden later; showSkeletonScreen hides any earlier
     * one before binding a new one.
     */
    private var mSkeleton: SkeletonScreen? = null
    private val mAdapter by lazy { ZeroBiddingProductAdapter() }
    private val viewModel: ZeroBiddingViewModel by lazy { ViewModelProvider(this).get(ZeroBiddingViewModel::class.java) }
    private var mTimerBiddingSuccess: CountDownTimerSupport? = null
    private var mTimerBiddingFailure: CountDownTimerSupport? = null
    /**
     * Backs the banner adapter and is refilled in place by the success observer rather than
     * reassigned, followed by notifyDataSetChanged.
     */
    private var listBanner: MutableList<BiddingSuccessBean>? = ArrayList()
    private var mAdapterBanner: BiddingSuccessBannerAdapter? = null
    private var interval: Interval? = null
    /**
     * Stays false until the first poll after the fourth tick, and gates the periodic polling in
     * initTimer.
     */
    private var showBiddingResult = false //显示结果

    override fun initLayout() {
        EventBusHelper.register(this)
        // The banner adapter must exist before initView, because initView assigns mAdapterBanner
        // to the ViewPager and would otherwise give it null.
        mAdapterBanner = BiddingSuccessBannerAdapter(this, listBanner)
        initView()
        initListener()
        initResponseListener()
        viewModel.queryZeroProduct()
        initTimer()
    }

    private fun showSkeletonScreen() {
        hideSkeletonScreen()
        mSkeleton = Skeleton.bind(mViewSkeleton)
            .load(R.layout.skeleton_zero_biding)
            .shimmer(false).show()
    }

    private fun hideSkeletonScreen() {
        mSkeleton?.hide()
    }

    /**
     * Inside the callback, interval is the ticker's own Interval, not the field. The first poll
     * fires once count passes 3, at count 4, and sets the flag. After that it polls whenever count
     * is a multiple of DateUtil.getCountDownBidding(): with 30 that is counts 30, 60 and so on. A
     * value of 0 would throw on the modulo. onlyResumed ties the ticker to the activity's resumed
     * state.
     */
    private fun initTimer() {
        interval = Interval(1, TimeUnit.SECONDS)
        interval?.subscribe { interval, _ ->
            //一定时间获取一次竞拍结果
            if (interval.count % DateUtil.getCountDownBidding() == 0L) {
                if (showBiddingResult) {
                    viewModel.toGetOutBiddingInfo()
                    viewModel.getBiddingSuccess()
                }
            }

            if (interval.count > 3 && !showBiddingResult) {
                viewModel.toGetOutBiddingInfo()
                viewModel.getBiddingSuccess()
                showBiddingResult = true
            }
        }?.onlyResumed(this)?.start()
    }

    private fun initView() {
        showSkeletonScreen()
        mTvBiddingScore.text = SpScore.getNoZeroScoreStr()
        MyApplication.setBidingScoreTv(mTvBiddingScore)
        mRvProduct.layoutManager = GridLayoutManager(this, 2)
        mRvProduct.adapter = mAdapter
        mVpBanner.adapter = mAdapterBanner
        MarqueeHelper.normalMarqueeData(this, myMarqueeView, "秒杀")

    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { adapter, _, position ->
            MediaPlayerUtil.playMusic(
                this@ZeroBiddingActivity,
                R.raw.click
            )
            // The outbid request also returns a Boolean here, and when it is true the tap ends
            // before any status check or dialog.
            if (viewModel.toGetOutBiddingInfo()) return@setOnItemClickListener
            // The cast assumes every adapter item is a ZeroProductBean.
            val item = adapter.data[position] as ZeroProduct.ZeroProductBean
            // Status 2 (restocking) and 3 (off shelf) only show a toast, and any other status
            // opens the bidding dialog for item.pid.
            when (item.status) {
                2 -> ToastUtil.showAtCenter("商品正在补货中,无法竞价")
                3 -> ToastUtil.showAtCenter("商品下架,无法竞价")
                else ->
                    DialogUtil.showZeroBiddingDialog(this, item.pid, object : ZeroBiddingDialog.Listener {
                        override fun onNotEnoughCoin() {
                            DialogUtil.showSimpleAlertDialog(
                                this@ZeroBiddingActivity,
                                R.mipmap.ic_get_coin_title,
                                "竞价失败，金币不足",
                                R.mipmap.ic_coin_71px,
                                "立即获取",
                                true
                            ) {
                                // The random amount is added through ScoreManager and reported to
                                // ScoreModel as a string. The loop dialog appears only in
                                // ScoreModel's completion callback and receives the amount as an
                                // Int.
                                val randomLong = ScoreManager.getInstance().addRandomScore(this@ZeroBiddingActivity)
                                ScoreModel.getInstance().addScore(
                                    this@ZeroBiddingActivity,
                                    ScoreModel.ID_ADD_SCORE_4,
                                    "$randomLong",
                                    ScoreModel.TYPE_SCORE_1
                                ) {
                                    DialogUtil.showLoopDialog(this@ZeroBiddingActivity, randomLong.toInt(), false)
                                }
                            }
                        }
                    })
            }
        }

        // The back arrow finishes the activity through the same fast-click listener type used for
        // the score view.
        mToolbar.setNavigationOnClickListener(object : OnFastClickListener(this@ZeroBiddingActivity) {
            override fun onViewClick(v: View) {
                finish()
            }
        })

        mTvBiddingScore.setOnClickListener(object : OnFastClickListener(this@ZeroBiddingActivity) {
            override fun onViewClick(v: View) {
                // The balance tap offers the same coin-reward flow as the not-enough-coin path,
                // but only when ads are enabled and the user is logged in; otherwise it does
                // nothing.
                if (AdConfig.OPEN_AD) {
                    if (!SpUser.checkLogin()) return
                    DialogUtil.showSimpleAlertDialog(
                        this@ZeroBiddingActivity,
                        R.mipmap.ic_get_coin_title,
                        "大量金币",
                        R.mipmap.ic_coin_71px,
                        "立即获取",
                        true
                    ) {
                        val randomLong = ScoreManager.getInstance().addRandomScore(this@ZeroBiddingActivity)
                        ScoreModel.getInstance().addScore(
                            this@ZeroBiddingActivity,
                            ScoreModel.ID_ADD_SCORE_4,
                            "$randomLong",
                            ScoreModel.TYPE_SCORE_1
                        ) {
                            DialogUtil.showLoopDialog(this@ZeroBiddingActivity, randomLong.toInt(), false)
                        }
                    }
                }
            }
        })

        // Refresh only re-queries, and the list observer is what ends the refresh animation.
        smartRefreshLayout.setOnRefreshListener {
            viewModel.queryZeroProduct()
        }
    }

    private fun initResponseListener() {
        viewModel.zeroProductListResult.observe(this, Observer {
            // Any emission, including null or empty, hides the skeleton and stops refreshing. An
            // empty result leaves the previous list in the adapter rather than clearing it.
            hideSkeletonScreen()
            if (smartRefreshLayout.isRefreshing) smartRefreshLayout.finishRefresh()
            if (!it.isNullOrEmpty()) mAdapter.setList(it)
        })
        // A non-null outbid bean opens the failure dialog, and a null value is ignored.
        viewModel.outBiddingInfoResult.observe(this, Observer { it ->
            it?.let { bean ->
                DialogUtil.showZeroBiddingFailureDialog(this, bean, object : ZeroBiddingFailureDialog.Listener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                    }
                })
            }
        })

        // A non-null bean shows the banner and replaces its contents, but the success dialog opens
        // only when bean.list is non-empty, so an empty list leaves an empty visible banner. A
        // null bean hides the banner.
        viewModel.successBiddingResult.observe(this, Observer { it ->
            it?.let { bean ->
                mVpBanner.visibility = View.VISIBLE
                listBanner?.clear()
                bean.list?.let { listBanner?.addAll(it) }
                mAdapterBanner?.notifyDataSetChanged()
                // 竞拍成功弹窗
                val list = bean.list
                if (!list.isNullOrEmpty()) {
                    DialogUtil.showZeroBiddingSuccessDialog(
                        this@ZeroBiddingActivity,
                        bean,
                        object : ZeroBiddingSuccessDialog.Listener {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                            }
                        })
                }
            } ?: kotlin.run {
                mVpBanner.visibility = View.GONE
            }

        })
    }

    /**
     * Load-more sends the same request as refresh and initial load.
     */
    override fun onLoadMore() {
        //加载更多
        viewModel.queryZeroProduct()
    }

    /**
     * Delivered on the main thread, so the query starts from the UI thread. The subscription lasts
     * from initLayout until onDestroy unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshListBidding(event: ZeroBiddingSuccessEvent?) {
        //刷新页面
        viewModel.queryZeroProduct()
    }

    override fun getLayout(): Int {
        return R.layout.activity_zero_bidding
    }

    /**
     * Unregisters from the event bus so events stop reaching the destroyed activity, and stops
     * either countdown timer if it is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        mTimerBiddingSuccess?.stop()
        mTimerBiddingFailure?.stop()
    }
}
