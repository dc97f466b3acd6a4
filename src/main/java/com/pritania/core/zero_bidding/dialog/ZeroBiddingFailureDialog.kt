/*
 * Shows the result of a lost zero-price auction as a dialog that pages through every failed entry
 * in a ViewPager, under a title animation and above an ad slot. initLayout runs initView, initData
 * and initResponseListener in that order. Page arrows are shown or hidden from the entry count and
 * the current page. The continue and cancel buttons both dismiss the dialog and then call the
 * optional Listener set through setListener; continue also opens ZeroBiddingActivity.
 */
package com.pritania.core.zero_bidding.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.opensource.svgaplayer.SVGAImageView
import com.pritania.BaseDialogFragment
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.core.zero_bidding.ZeroBiddingActivity
import com.pritania.core.zero_bidding.ZeroBiddingViewModel
import com.pritania.core.zero_bidding.adpter.BiddingFailureDialogAdapter
import com.pritania.core.zero_bidding.entity.BiddingFailureListBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ScoreModel
import com.pritania.plugs.SVGACallBackImpls

/**
 * description: 零元竞拍拍卖失败对话框
 */
class ZeroBiddingFailureDialog(
    val mContext: Context,
    val bean: BiddingFailureListBean,
) : BaseDialogFragment() {

    /** The system recreates a shown dialog through this; BaseDialogFragment then closes it. */
    constructor() : this(MyApplication.getAppContext(), BiddingFailureListBean())

    private var svgaBiddingFailure: SVGAImageView? = null
    private var vpBidding: ViewPager? = null
    /**
     * Animated hint for swiping on; it is visible only before the first page change, and only when
     * there is more than one entry.
     */
    private var svgaNext: SVGAImageView? = null
    private var ivNext: ImageView? = null
    private var ivLast: ImageView? = null
    private var tvContinue: TextView? = null
    private var tvCancel: TextView? = null
    private var adapter: BiddingFailureDialogAdapter? = null
    private var viewModel: ZeroBiddingViewModel? = null
    private var flAd: FrameLayout? = null

    override fun getLayout(): Int {
        return R.layout.dialog_zero_bidding_failure
    }

    /**
     * initView must come first because initData hands vpBidding and flAd, found there, to the
     * adapter and the ad helper.
     */
    override fun initLayout(view: View) {
        initView(view)
        initData()
        initResponseListener()
    }

    private fun initView(v: View) {
        svgaBiddingFailure = v.findViewById(R.id.svga_bidding_title_failure)
        vpBidding = v.findViewById(R.id.vp_bidding)
        svgaNext = v.findViewById(R.id.svga_next)
        ivNext = v.findViewById(R.id.iv_next)
        ivLast = v.findViewById(R.id.iv_last)
        tvContinue = v.findViewById(R.id.tv_bidding_continue)
        tvCancel = v.findViewById(R.id.tv_bidding_cancel)
        flAd = v.findViewById(R.id.view_ad)
        // The static arrows start hidden in both cases. With one entry nothing can be paged, so
        // the animated hint is hidden too. With more entries only the hint shows until
        // onPageSelected takes over.
        if (bean.list.size == 1) {
            svgaNext?.visibility = View.GONE
            ivNext?.visibility = View.GONE
            ivLast?.visibility = View.GONE
        } else {
            svgaNext?.visibility = View.VISIBLE
            ivNext?.visibility = View.GONE
            ivLast?.visibility = View.GONE
        }
        svgaBiddingFailure?.visibility = View.VISIBLE
        svgaBiddingFailure?.startAnimation()
    }

    private fun initData() {
        adapter = BiddingFailureDialogAdapter(mContext, bean)
        vpBidding?.adapter = adapter
        // Scoped to this dialog fragment, so the view model lives only as long as the dialog does.
        viewModel = ViewModelProvider(this)[ZeroBiddingViewModel::class.java]
        var msgIdStr = ""
        // Builds a comma-joined id list and trims the trailing comma. For example, ids 3 and 7
        // become "3,7," and then "3,7", which is sent so these entries are marked as read.
        bean.list.forEach {
            msgIdStr += it.id.toString() + ","
        }
        msgIdStr = msgIdStr.substring(0, msgIdStr.length - 1)
        viewModel?.getReadBiddingInfo(msgIdStr)
        // Asks the shared ScoreModel for the user's score info; the callback passed here does
        // nothing with the result.
        ScoreModel.getInstance().getUserScoreInfo {
        }
        // The ad is set up only while the dialog is attached to an activity.
        activity?.let { activity ->
            InfoFlowAdHelper.initAd(activity, flAd)
        }
    }

    private fun initResponseListener() {

    }

    override fun initListener() {
        // Closes first, then starts ZeroBiddingActivity from mContext, then notifies the listener.
        // The state-loss variant lets the dismiss go through even after the host's state has been
        // saved.
        tvContinue?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                startActivity(Intent(mContext, ZeroBiddingActivity::class.java))
                listener?.onConfirm()
            }
        })
        tvCancel?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        })
        vpBidding?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The animated hint is hidden for good on the first page change. For example, with 3
            // entries: page 0 shows next only, page 1 shows both arrows, page 2 shows previous
            // only. With 1 entry and page 0, both arrows stay hidden.
            override fun onPageSelected(position: Int) {
                svgaNext?.visibility = View.GONE
                if (position == (bean.list.size - 1) && position == 0) {
                    ivNext?.visibility = View.GONE
                    ivLast?.visibility = View.GONE
                } else if (position == 0 && bean.list.size > 1) {
                    ivNext?.visibility = View.VISIBLE
                    ivLast?.visibility = View.GONE
                } else if (position in 1..(bean.list.size - 2)) {
                    ivNext?.visibility = View.VISIBLE
                    ivLast?.visibility = View.VISIBLE
                } else if (position == (bean.list.size - 1) && bean.list.size > 1) {
                    ivNext?.visibility = View.GONE
                    ivLast?.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Moves one page forward; this arrow is visible only on pages that have a later page.
        ivNext?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                if (vpBidding != null) {
                    vpBidding?.setCurrentItem(vpBidding?.currentItem!!.plus(1))
                }
            }
        })
        // Does the same as the next arrow, for the animated hint shown before any page change.
        svgaNext?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                if (vpBidding != null) {
                    vpBidding?.setCurrentItem(vpBidding?.currentItem!!.plus(1))
                }
            }
        })
        // Moves one page back; this arrow is visible only from page 1 onwards.
        ivLast?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                if (vpBidding != null) {
                    vpBidding?.setCurrentItem(vpBidding?.currentItem!!.minus(1))
                }
            }
        })

        // Hold the title animation on its last frame once it finishes
        svgaBiddingFailure?.callback = object : SVGACallBackImpls() {
            override fun onFinished() {
                svgaBiddingFailure?.stepToFrame(159, false)
            }
        }
    }

    /**
     * Stays null unless setListener is called; every call on it is null-safe, so the dialog also
     * works without a listener.
     */
    private var listener: Listener? = null

    fun setListener(mListener: Listener?) {
        listener = mListener
    }

    /**
     * onConfirm follows the continue button and onCancel follows the cancel button, each after the
     * dialog has been dismissed.
     */
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

}
