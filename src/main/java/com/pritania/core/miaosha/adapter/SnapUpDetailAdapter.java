/*
 * Binds snap-up goods rows: title, image, total and personal draw counts, and an action button.
 * The button's look depends on the page index and on whether the user has already drawn this
 * round. Only page 0 is active; there the button passes the row's adapter position to the listener
 * set through setOnItemButtonClickListener. Other pages show a disabled "not started" button and
 * attach no click handler. When ads are off, the button's icon is removed in every case.
 */
package com.pritania.core.miaosha.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.sw.basiclib.advertisement.config.AdConfig;

public class SnapUpDetailAdapter extends BaseQuickAdapter<SnapUpDetailsBean.Item, BaseViewHolder> {

    private OnItemButtonClickListener onItemButtonClickListener;
    /**
     * Fixed at construction. Only 0 makes the rows clickable.
     */
    private int page;

    public SnapUpDetailAdapter( int page) {
        super(R.layout.miaosha_item);
        this.page=page;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpDetailsBean.Item item) {
        helper.setText(R.id.tv_goods_title, item.getName());
        ImageUtils.loadImg((ImageView) helper.getView(R.id.img), item.getImg_url());
        helper.setText(R.id.tv_num_all_part_in, "本轮共"+item.getAllDrawCount()+"人次参与抽奖");
        helper.setText(R.id.tv_num_part_in, "本轮参与："+item.getDrawCount());
        TextView tvBtn = helper.getView(R.id.tv_btn);
        RelativeLayout rlBtn = helper.getView(R.id.rl_btn);
        // If the user has already drawn, the button offers more attempts with light text and a
        // white video icon. At zero draws it offers the first draw with brown text and icon.
        if (page == 0) {
            if (item.getDrawCount()>0) {//增加次数
                rlBtn.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_put_more_ticket));
                tvBtn.setText("增加次数");
                tvBtn.setTextColor(getContext().getResources().getColor(R.color.white_E6FFFFFF));
                tvBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_watch_video_white, 0, 0, 0);
            } else {
                rlBtn.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_put_ticket));
                tvBtn.setText("立即抽奖");
                tvBtn.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                tvBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_watch_video_brown, 0, 0, 0);
            }
            // The position is read at click time with getAdapterPosition rather than captured at
            // bind, so it stays correct after rows shift. Rapid repeat taps keyed on R.id.tv_btn
            // are dropped. The listener is called without a null check, so it must be set before
            // the first tap.
            rlBtn.setOnClickListener(view -> {
                if (FastClickUtil.isFastClick(R.id.tv_btn)) {
                    return;
                }
                onItemButtonClickListener.click(helper.getAdapterPosition());
            });
        } else {
            // Inactive pages use the disabled background and gray text with no icon.
            rlBtn.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_put_ticket_unable));
            tvBtn.setText("尚未开始");
            tvBtn.setTextColor(getContext().getResources().getColor(R.color.gray_6D6D6D));
            tvBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        //无广告模式
        if(!AdConfig.OPEN_AD){
            // This runs after both branches, so it overrides whichever icon was chosen above.
            tvBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public interface OnItemButtonClickListener {
        void click(int position);
    }

}
