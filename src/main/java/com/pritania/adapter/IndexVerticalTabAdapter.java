/*
 * Draws a vertical tab strip in which the position held in select gets a highlighted background
 * and a bold title. setCheck changes the selection and rebinds every row. Binding the selected row
 * plays a click sound, except the very first time.
 */
package com.pritania.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.Type;
import com.pritania.util.MediaPlayerUtil;

import java.util.List;

public class IndexVerticalTabAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {

    /**
     * Defaults to 0, so the first tab is highlighted before setCheck is ever called.
     */
    private int select;
    /**
     * Turns true after the first bind of the selected row. From then on, every bind of the
     * selected row plays the sound, including rebinds triggered by setCheck.
     */
    private boolean firstClick = false;

    public IndexVerticalTabAdapter(List<Type> list) {
        super(R.layout.item_index2_tab, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Type item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivTabBg = helper.getView(R.id.iv_tab_bg);
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            // An empty or null title is shown as a single space.
            tvTitle.setText(" ");
        }
        if (select == getItemPosition(item)) {
            if (firstClick){
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
            }else {
                firstClick = true;
            }
            ivTabBg.setBackgroundResource(R.mipmap.bg_index_tab_select);
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ivTabBg.setBackgroundResource(R.color.transparent);
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The top divider is shown only on the row at position 0.
        helper.setGone(R.id.view_top_line, getItemPosition(item) != 0);
    }


    public void setCheck(int position) {
        // Selecting the current tab again is ignored, so there is no rebind and no sound.
        if (position == select) {
            return;
        }
        select = position;
        notifyDataSetChanged();
    }
}
