/*
 * Binds each InvitedUserBean to one row of the item_invite_list layout.
 */
package com.pritania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.InvitedUserBean;
import com.pritania.util.ImageUtils;

/**
 * One row per invited user: avatar, name and whether the invite is bound yet.
 */
public class InviteListAdapter extends BaseQuickAdapter<InvitedUserBean, BaseViewHolder> {

    public InviteListAdapter() {
        super(R.layout.item_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedUserBean item) {
        // ImageUtils loads the avatar by URL into the row's iv_head view.
        ImageUtils.loadImgByUrl((ImageView) helper.getView(R.id.iv_head), item.getImg());
        helper.setText(R.id.tv_name, item.getName());
        // isStatus true shows the success label and false shows the waiting-for-binding label; no
        // other state is told apart.
        helper.setText(R.id.tv_status, item.isStatus() ? "邀请成功" : "待绑定");
    }
}
