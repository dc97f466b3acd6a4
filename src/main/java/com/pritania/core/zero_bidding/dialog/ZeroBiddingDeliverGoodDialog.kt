/*
 * Dialog that shows the coins earned as "+N", hosts an info-flow ad in a frame, and closes when
 * the send button is clicked.
 */
package com.pritania.core.zero_bidding.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pritania.BaseDialogFragment
import com.pritania.R
import com.pritania.advertisement.InfoFlowAdHelper
import com.pritania.listener.OnFastClickListener

class ZeroBiddingDeliverGoodDialog(private val dCoin: Int): BaseDialogFragment() {

    /** The system recreates a shown dialog through this; BaseDialogFragment then closes it. */
    constructor() : this(0)

    private var tvCoin: TextView? = null
    private var tvSend: TextView? = null
    private var flAd: FrameLayout? = null

    override fun initLayout(view: View) {
        // Views must be found before initData fills them; otherwise its null-safe calls would do
        // nothing.
        initView(view)
        initData()
        initResponseListener()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_zero_bidding_deliver_good
    }

    override fun initListener() {
        tvSend?.setOnClickListener(object : OnFastClickListener(requireContext()){
            override fun onViewClick(view: View) {
                // Allowing state loss avoids the exception a plain dismiss throws after the host
                // has saved its state.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView(view: View?) {
        tvCoin = view?.findViewById(R.id.tv_deliver_good_coin)
        tvSend = view?.findViewById(R.id.tv_deliver_good_send)
        flAd = view?.findViewById(R.id.view_ad)
    }

    private fun initData() {
        // With dCoin 5 this shows "+5"; the no-arg constructor yields "+0".
        tvCoin?.text = "+${dCoin}"
        // The ad is loaded only while the dialog is attached to an activity.
        activity?.let { InfoFlowAdHelper.initAd(it, flAd) }
    }

    private fun initResponseListener() {

    }

    override fun setWidth(): Float {
        return 1.0f
    }
}
