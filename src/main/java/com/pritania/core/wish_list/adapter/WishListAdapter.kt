/*
 * Binds each wish-list item into an item_my_wish row, filling in its creation date, its text and a
 * status icon chosen from the item's status code.
 */
package com.pritania.core.wish_list.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.wish_list.entity.WishListBean

class WishListAdapter : BaseQuickAdapter<WishListBean.Item, BaseViewHolder>(R.layout.item_my_wish) {

    /**
     * Rows can be recycled, so every branch sets the icon explicitly, so that no earlier item's
     * image lingers.
     */
    override fun convert(holder: BaseViewHolder, item: WishListBean.Item) {
        var tv_date = holder.getView<TextView>(R.id.tv_item_wish_date)
        var iv_status = holder.getView<ImageView>(R.id.iv_status)
        var tv_content = holder.getView<TextView>(R.id.tv_wish_main)
        tv_date.text = item.createDate
        // Status 1 means the wish was sent; anything else shows it as completed
        if (item.status == 1) {
            iv_status.setImageResource(R.mipmap.ic_wish_sended)
        } else {
            iv_status.setImageResource(R.mipmap.ic_wish_complete)
        }
        tv_content.text = item.content
    }
}
