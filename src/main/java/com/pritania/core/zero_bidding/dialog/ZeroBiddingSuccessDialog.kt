/*
 * Shows the prizes in a BiddingSuccessListBean as pages the user can swipe through. It also plays
 * a title animation, fills an ad slot, and offers buttons to claim the current prize or close.
 * initLayout finds the views, sets the first arrow state from the list size and attaches the
 * adapter and ad. initListener wires the clicks and page changes onto those same view fields, so
 * it only takes effect once initView has filled them. Confirm and close each report to the
 * optional Listener before dismissing.
 */
package com.pritania.core.zero_bidding.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.opensource.svgaplayer.SVGAImageView
import com.pritania.BaseDialogFragment
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity
import com.pritania.core.zero_bidding.adpter.BiddingSuccessDialogAdapter
import com.pritania.core.zero_bidding.entity.BiddingSuccessListBean
import com.pritania.listener.OnFastClickListener
import com.pritania.plugs.SVGACallBackImpls

/**
 * mContext builds the adapter and starts the claim screen; bean.list supplies both the pages and
 * the item claimed.
 */
class ZeroBiddingSuccessDialog(val mContext: Context, val bean: BiddingSuccessListBean) : BaseDialogFragment() {

    /** The system recreates a shown dialog through this; BaseDialogFragment then closes it. */
    constructor() : this(MyApplication.getAppContext(), BiddingSuccessListBean())

    override fun getLayout(): Int {
        return R.layout.dialog_zero_bidding_success
    }

    private var adapter: BiddingSuccessDialogAdapter? = null

    var vpBidding: ViewPager? = null
    var svgaSuccess: SVGAImageView? = null
    private var tvSend: TextView? = null
    private var tvClose: TextView? = null
    private var flAd: FrameLayout? = null

    /**
     * Arrow buttons and the animated next cue, whose visibility is driven by list size and the
     * selected page.
     */
    var ivNext: ImageView? = null
    var ivLast: ImageView? = null
    var svgaNext: SVGAImageView? = null

    override fun initLayout(view: View) {
        initView(view)
        initData()
        initResponseListener()
    }

    override fun initListener() {
        tvSend?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                // The listener hears the confirmation before the claim screen is started and the
                // dialog closes.
                listener?.onConfirm()
                // The pager's current index is read straight into bean.list, so whichever page is
                // showing decides the prize claimed.
                val itemBean = bean.list[vpBidding!!.currentItem]
                ZeroBiddingReceiveActivity.start(mContext, itemBean.id, itemBean.name, itemBean.img,itemBean.typeId, "zero_bidding")
                dismissAllowingStateLoss()
            }
        })

        vpBidding?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The animated next cue is hidden on the first reported page change and nothing
                // here shows it again.
                svgaNext?.visibility = View.GONE
                // For three prizes, page 0 shows only next, page 1 shows both arrows and page 2
                // shows only last. A single prize hides both arrows.
                if (position == bean.list.size-1 && position ==0){
                    //只有一个奖品
                    ivNext?.visibility = View.GONE
                    ivLast?.visibility = View.GONE
                }else if (position == 0 && bean.list.size >1){
                    // 头部
                    ivNext?.visibility = View.VISIBLE
                    ivLast?.visibility = View.GONE
                }else if (position >0&&position< bean.list.size-1){
                    // 中间
                    ivNext?.visibility = View.VISIBLE
                    ivLast?.visibility = View.VISIBLE
                }else if (position == bean.list.size -1&&bean.list.size>1){
                    // 结尾
                    ivNext?.visibility = View.GONE
                    ivLast?.visibility = View.VISIBLE
                }
            }

        })

        svgaSuccess?.setCallback(object : SVGACallBackImpls() {
            override fun onFinished() {
                // hold the title animation on frame 53 once it has played
                svgaSuccess?.stepToFrame(53, false)
            }
        })

        ivNext?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                vpBidding?.apply {
                   // ViewPager clamps the requested index to the adapter's range, so stepping past
                   // the last page stays on the last page.
                   this.setCurrentItem(currentItem +1)
                }
            }
        })

        svgaNext?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                vpBidding?.apply {
                    this.setCurrentItem(currentItem +1)
                }
            }
        })

        ivLast?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                vpBidding?.apply {
                    // Stepping back from page 0 is clamped to 0 by ViewPager.
                    this.setCurrentItem(currentItem -1)
                }
            }
        })

        tvClose?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                // The close path reports onCancel instead of onConfirm and starts nothing.
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView(view: View) {
        svgaSuccess = view.findViewById(R.id.svga_bidding_title_success)
        vpBidding = view.findViewById(R.id.vp_bidding)
        tvSend = view.findViewById(R.id.tv_bidding_send)
        ivNext = view.findViewById(R.id.iv_next)
        ivLast = view.findViewById(R.id.iv_last)
        svgaNext = view.findViewById(R.id.svga_next)
        tvClose = view.findViewById(R.id.tv_close)
        flAd = view.findViewById(R.id.view_ad)

        // With one prize every navigation control is hidden. With more, only the animated cue is
        // shown, and the arrows wait for onPageSelected to set them.
        if (bean.list.size == 1){
            svgaNext?.visibility = View.GONE
            ivNext?.visibility = View.GONE
            ivLast?.visibility = View.GONE
        }else{
            svgaNext?.visibility = View.VISIBLE
            ivNext?.visibility = View.GONE
            ivLast?.visibility = View.GONE
        }
    }

    private fun initData() {
        adapter = BiddingSuccessDialogAdapter(mContext, bean)
        vpBidding?.adapter = adapter
        // The ad is loaded into the frame only while the fragment is attached to an activity.
        activity?.apply { InfoFlowAdHelper.initAd(this, flAd) }
    }

    /**
     * No response handling is wired here.
     */
    private fun initResponseListener() {
        
    }

    /**
     * Stays null until setListener is called, in which case both buttons still close the dialog
     * but report nothing.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

}
