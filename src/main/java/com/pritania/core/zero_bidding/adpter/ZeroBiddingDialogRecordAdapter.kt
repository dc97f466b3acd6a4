/*
 * Shows bid history as a list, one HistoryBean per item_zero_bidding_record row. convert fills
 * every view on each call, so recycled rows carry nothing over from the bid they showed before.
 */
package com.pritania.core.zero_bidding.adpter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.zero_bidding.entity.BiddingInfo
import com.pritania.util.ImageUtils

/**
 * Bid history in the bid dialog: bidder head, name and the price bid.
 */
class ZeroBiddingDialogRecordAdapter :
    BaseQuickAdapter<BiddingInfo.HistoryBean, BaseViewHolder>(R.layout.item_zero_bidding_record) {

    override fun convert(holder: BaseViewHolder, item: BiddingInfo.HistoryBean) {
        val ivHead = holder.getView<ImageView>(R.id.iv_record_head)
        // Both branches set the head, so a reused row never keeps the previous bidder's picture. A
        // null or empty URL gets the default head.
        if (item.userImg.isNullOrEmpty()) {
            ivHead.setImageResource(R.mipmap.ic_default_head)
        } else {
            ImageUtils.loadRound(ivHead, item.userImg)
        }
        holder.getView<TextView>(R.id.tv_record_name).text = item.userName
        // The int price becomes text through the template; for example, 150 shows as "150".
        holder.getView<TextView>(R.id.tv_record_price).text = "${item.integral}"
    }
}
