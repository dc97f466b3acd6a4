/*
 * Pages the entries of a success list bean in a ViewPager, each showing the product image, the
 * name and an hh:mm:ss countdown taken from the entry's countDown value. Each page's timer is
 * stopped by an attach-state listener when its view leaves the window, so destroyItem only has to
 * remove the view. A finished countdown hides its page.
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
import com.pritania.core.zero_bidding.entity.BiddingSuccessListBean;
import com.pritania.util.ImageUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

public class BiddingSuccessDialogAdapter extends PagerAdapter {

    private BiddingSuccessListBean bean;
    private Context mContext;

    public BiddingSuccessDialogAdapter(Context context, BiddingSuccessListBean listBean) {
        this.bean = listBean;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null bean gives zero pages; getList() itself is not null-checked.
        return bean != null ? bean.getList().size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null root; the container adds the view below.
        View successView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_bidding_success, null);
        ImageView iv_bidding_photo = successView.findViewById(R.id.iv_bidding_photo);
        TextView tv_bidding_product_name = successView.findViewById(R.id.tv_bidding_product_name);
        TextView tv_bidding_time = successView.findViewById(R.id.tv_bidding_time);
        // Each page gets its own timer, reading countDown as milliseconds and ticking once per
        // second.
        CountDownTimerSupport timer = new CountDownTimerSupport(bean.getList().get(position).getCountDown(), 1000);
        ImageUtils.loadImg(iv_bidding_photo, bean.getList().get(position).getImg());
        tv_bidding_product_name.setText(bean.getList().get(position).getName());
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            // Integer division drops leftover milliseconds: 59999 ms is 59 s and shows "00:00:59".
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                /*转换时分秒*/
                if (tv_bidding_time != null)
                    tv_bidding_time.setText(String.format("%02d:%02d:%02d", millisUntilFinished / 1000 / 3600, (millisUntilFinished / 1000) % 3600 / 60, (millisUntilFinished / 1000) % 3600 % 60));
                else
                    timer.stop();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The page stays in the pager but shows nothing once its countdown ends.
                successView.setVisibility(View.GONE);
            }
        });
        timer.start();
        // Detaching happens when destroyItem removes the view and also when the whole pager leaves
        // the window, and either one stops this timer. onViewAttachedToWindow does nothing, so a
        // stopped timer stays stopped if the view is attached again.
        successView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.stop();
            }
        });
        container.addView(successView);
        return successView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
