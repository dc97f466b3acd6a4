/*
 * Renders each product row in a load-more list: it sets the name, loads the image from its URL,
 * then picks one state badge from the type and lets the status override it.
 */
package com.pritania.core.zero_bidding.adpter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.util.ImageUtils

class ZeroBiddingProductAdapter : BaseQuickAdapter<ZeroProduct.ZeroProductBean, BaseViewHolder>(R.layout.item_zero_bidding_product), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ZeroProduct.ZeroProductBean) {
        val ivImg = holder.getView<ImageView>(R.id.iv_bidding_product_img)
        val ivState = holder.getView<ImageView>(R.id.iv_zero_bidding_product_state)
        val tvName = holder.getView<TextView>(R.id.tv_zero_bidding_product_name)
        tvName.text = item.name
        ImageUtils.loadImgByUrl(ivImg, item.img)

        // Any type other than 1 sets a transparent resource, so a recycled row drops a badge left
        // by an earlier item.
        if (item.type == 1) {
            ivState.setImageResource(R.mipmap.ic_flowmark)
        } else {
            ivState.setImageResource(R.color.transparent)
        }

        // This runs after the type check, so status 2 or 3 wins: type 1 with status 3 shows the
        // takedown icon, while other statuses keep the type's badge.
        when (item.status) {
            2 -> {
                ivState.setImageResource(R.mipmap.ic_prepare)
            }
            3 -> {
                ivState.setImageResource(R.mipmap.ic_takedown)
            }
        }
    }
}
