/*
 * Feeds a ViewPager one page per entry of the failure list bean, each page showing that entry's
 * product image and its integral value as text. Each page view is returned as its own key object,
 * so isViewFromObject compares by identity and destroyItem only removes the view.
 */
package com.pritania.core.zero_bidding.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pritania.R;
import com.pritania.core.zero_bidding.entity.BiddingFailureListBean;
import com.pritania.util.ImageUtils;

public class BiddingFailureDialogAdapter extends PagerAdapter {

    private BiddingFailureListBean bean;
    private Context mContext;

    public BiddingFailureDialogAdapter(Context context, BiddingFailureListBean listBean) {
        this.bean = listBean;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null bean yields zero pages; for a non-null bean, getList() is called without a null
        // check.
        return bean != null ? bean.getList().size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null root applies no parent layout params; the view is attached to the
        // container by addView further down.
        View failureView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_bidding_failure, null);
        ImageView iv_bidding_photo = failureView.findViewById(R.id.iv_bidding_photo);
        TextView tv_bidding_coin = failureView.findViewById(R.id.tv_bidding_coin);
        ImageUtils.loadImg(iv_bidding_photo, bean.getList().get(position).getProductImg());
        // Concatenating with an empty string turns the integral into a String, so setText gets
        // text rather than, for an int, a resource id.
        tv_bidding_coin.setText(bean.getList().get(position).getIntegral() + "");
        container.addView(failureView);
        return failureView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
