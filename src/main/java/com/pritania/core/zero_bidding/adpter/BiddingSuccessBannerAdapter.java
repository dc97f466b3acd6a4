/*
 * Pages a list of successful bids in a ViewPager, each page showing the product image and name
 * with a live hh:mm:ss countdown. Each page owns its own CountDownTimerSupport, which is stored as
 * the view's tag so that destroyItem can stop it before removing the view. Tapping a page opens
 * ZeroBiddingReceiveActivity for that entry.
 */
package com.pritania.core.zero_bidding.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.pritania.R;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.core.zero_bidding.entity.BiddingSuccessBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.SimpleOnCountDownTimerListener;

import java.util.List;

public class BiddingSuccessBannerAdapter extends PagerAdapter {

    private List<BiddingSuccessBean> bean;
    private Context mContext;

    public BiddingSuccessBannerAdapter(Context context, List<BiddingSuccessBean> listBean) {
        this.bean = listBean;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return bean != null ? bean.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marking every page as changed makes the ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged, which stops each old timer in destroyItem and starts a new one in
        // instantiateItem.
        return POSITION_NONE;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View successView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_zero_bidding_product_success, null);
        ImageView iv_bidding_photo = successView.findViewById(R.id.iv_product);
        TextView tv_bidding_product_name = successView.findViewById(R.id.tv_zero_bidding_product_name_success);
        TextView tv_bidding_time = successView.findViewById(R.id.tv_zero_bidding_time);
        ConstraintLayout cl_main = successView.findViewById(R.id.cl_main);
        // The countdown starts from the entry's countDown value, which the timer reads as
        // milliseconds, and it ticks every 1000 ms.
        CountDownTimerSupport timer = new CountDownTimerSupport(bean.get(position).getCountDown(), 1000);
        ImageUtils.loadImg(iv_bidding_photo, bean.get(position).getImg());
        tv_bidding_product_name.setText(bean.get(position).getName());
        timer.setOnCountDownTimerListener(new SimpleOnCountDownTimerListener() {
            // Worked example: 3723000 ms becomes 3723 s, which is 1 h, then 3723 % 3600 = 123
            // gives 2 min and 3 s, shown as "01:02:03"; hours are not wrapped at 24.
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
                // A finished countdown hides the page's content with GONE while the entry stays in
                // the list and in getCount.
                successView.setVisibility(View.GONE);
            }
        });
        timer.start();
        // The tag is the only link destroyItem has to this page's timer; without it the timer
        // would keep ticking after the page is removed.
        successView.setTag(timer);

        cl_main.setOnClickListener(new OnFastClickListener(mContext) {
            @Override
            public void onViewClick(View view) {
                // The entry is looked up at click time, so the click uses whatever entry sits at
                // this position in the list when it is tapped.
                BiddingSuccessBean listBean = bean.get(position);
                // Passes id, name, image and type id, plus the literal source value
                // "zero_bidding".
                ZeroBiddingReceiveActivity.start(mContext,
                        listBean.getId(),
                        listBean.getName(),
                        listBean.getImg(),
                        listBean.getTypeId(), "zero_bidding");
            }
        });
        container.addView(successView);
        return successView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only a tag that is a CountDownTimerSupport is stopped; any other tag is ignored.
        Object tag = ((View) object).getTag();
        if (tag instanceof CountDownTimerSupport) {
            ((CountDownTimerSupport) tag).stop();
        }
        container.removeView((View) object);
    }
}
