/*
 * Binds ranking rows showing position, name, count and a round avatar, plus an SVGA indicator
 * looped from adding_floor.svga. Whether the indicator shows depends on three things: the item
 * being online, the row being the current user's row named "我", and the adapter-wide isRanking
 * flag. rankingEnd() clears that flag before redrawing every row.
 */
package com.pritania.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.entity.NewRankingBean;
import com.pritania.util.ImageUtils;

public class RankingListAdapter extends BaseQuickAdapter<NewRankingBean.Item, BaseViewHolder> {

    /**
     * While true, online rows and the current user's row show the indicator; once false, the
     * indicator is hidden on every row.
     */
    private boolean isRanking = true;

    public RankingListAdapter() {
        super(R.layout.item_rank_user_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewRankingBean.Item item) {
        TextView tvUserRankNum = baseViewHolder.getView(R.id.tv_user_rank_num);
        ConstraintLayout clMain = baseViewHolder.getView(R.id.cl_main);
        SVGAImageView ivOnline = baseViewHolder.getView(R.id.iv_online);
        // Every bind creates a new parser and decodes the asset again; the result is applied
        // asynchronously to the view captured here when decoding finishes.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("adding_floor.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                if (ivOnline != null) {
                    ivOnline.setVideoItem(svgaVideoEntity);
                    // A loop count of 0 makes the SVGA clip repeat without end.
                    ivOnline.setLoops(0);
                    ivOnline.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        }, list -> {
        });
        tvUserRankNum.setVisibility(View.VISIBLE);
        // Converted to a String because setText with an int would look up a string resource.
        tvUserRankNum.setText(String.valueOf(item.getPosition()));

        baseViewHolder.setText(R.id.tv_user_rank_name, item.getName());
        baseViewHolder.setText(R.id.tv_user_rank_count, String.valueOf(item.getCount()));
        ImageUtils.loadRound((ImageView) baseViewHolder.getView(R.id.iv_user_rank_icon), item.getImg());

        // Rows with an empty name get the plain indicator rule and the default background.
        if (!TextUtils.isEmpty(item.getName())) {
            if (item.isOnline() && isRanking) {
                ivOnline.setVisibility(View.VISIBLE);
            } else {
                ivOnline.setVisibility(View.GONE);
            }
            // The current user's row, named "我", shows the indicator while ranking even when
            // offline, and it gets its own background; once ranking has ended, the check above has
            // already hidden the indicator.
            if (item.getName().equals("我")) {
                if (isRanking) {
                    ivOnline.setVisibility(View.VISIBLE);
                }
                clMain.setBackgroundResource(R.mipmap.bg_ranking_list_my);
            } else {
                clMain.setBackgroundResource(R.mipmap.bg_ranking_list_item);
            }
        } else {
            ivOnline.setVisibility(item.isOnline() && isRanking ? View.VISIBLE : View.GONE);
            clMain.setBackgroundResource(R.mipmap.bg_ranking_list_item);
        }
    }

    /**
     * notifyDataSetChanged rebinds the rows, so every indicator is hidden on the next bind.
     */
    public void rankingEnd() {
        this.isRanking = false;
        notifyDataSetChanged();
    }

}
