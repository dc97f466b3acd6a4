/*
 * Shows one product's nine numbered slots with the count held for each, the product image, a
 * validity line and, in normal mode, the user's last queue session. initLayout reads pid, cType
 * and an expiry string from the intent. A non-empty expiry string switches both the data request
 * and the visible controls to expired mode. Network callbacks fill the views and set the id, type
 * and productName fields that the click handler later passes to other screens. When under 24 hours
 * of validity remain, a Handler re-posts a message each second to tick a countdown, and a
 * FragmentOutTimeEvent closes the screen.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.core.bag.MyBagActivity;
import com.pritania.entity.FragmentBean;
import com.pritania.entity.QueueInfoBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.FragmentOutTimeEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.utils.AppStoreHelper;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentCompoundActivity extends BaseActivity {

    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    public static final String KEY_PID = "key_pid";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_logo_1)
    ImageView iv_logo_1;
    @BindView(R.id.iv_logo_2)
    ImageView iv_logo_2;
    @BindView(R.id.iv_logo_3)
    ImageView iv_logo_3;
    @BindView(R.id.iv_logo_4)
    ImageView iv_logo_4;
    @BindView(R.id.iv_logo_5)
    ImageView iv_logo_5;
    @BindView(R.id.iv_logo_6)
    ImageView iv_logo_6;
    @BindView(R.id.iv_logo_7)
    ImageView iv_logo_7;
    @BindView(R.id.iv_logo_8)
    ImageView iv_logo_8;
    @BindView(R.id.iv_logo_9)
    ImageView iv_logo_9;
    @BindView(R.id.tv_logo_1)
    TextView tv_logo_1;
    @BindView(R.id.tv_logo_2)
    TextView tv_logo_2;
    @BindView(R.id.tv_logo_3)
    TextView tv_logo_3;
    @BindView(R.id.tv_logo_4)
    TextView tv_logo_4;
    @BindView(R.id.tv_logo_5)
    TextView tv_logo_5;
    @BindView(R.id.tv_logo_6)
    TextView tv_logo_6;
    @BindView(R.id.tv_logo_7)
    TextView tv_logo_7;
    @BindView(R.id.tv_logo_8)
    TextView tv_logo_8;
    @BindView(R.id.tv_logo_9)
    TextView tv_logo_9;
    @BindView(R.id.iv_welfare_img)
    ImageView ivWelfareImg;
    @BindView(R.id.rl_last_queue_info)
    RelativeLayout rlLastQueueInfo;
    @BindView(R.id.tv_last_queue_info)
    TextView tvLastQueueInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_get_fragment)
    TextView tvGetFragment;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Product id from the intent; sent as a string with every request and passed on to the next
     * screens.
     */
    private int pid = 0;
    /**
     * Queue id handed to the ranking and draw screens; written by both initSession and
     * initFragmentView, so whichever callback runs last decides it, and it stays 0 if neither
     * delivers data.
     */
    private int id = 0;
    /**
     * Expiry text; null or empty selects normal mode, anything else selects expired mode, which
     * has no draw button and no session lookup.
     */
    private String outTimeStr = "";
    private String productName;
    /**
     * Taken from the fragment data and only passed on to the draw screen.
     */
    private int type;
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_OUT_TIME = "key_out_time";
    /**
     * Next tick built inside mHandler; each tick replaces it.
     */
    private Message mMessage;
    /**
     * Passed through only to the exchange request used in normal mode.
     */
    private String cType;

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_compound;
    }

    @Override
    protected void initLayout() {
        // Registration comes before the pid check, so even an early return leaves a registration
        // for onDestroy to remove.
        EventBusHelper.register(this);
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        pid = getIntent().getIntExtra(KEY_PID, -1);
        cType = getIntent().getStringExtra(KEY_TYPE);
        outTimeStr = getIntent().getStringExtra(KEY_OUT_TIME);
        // A pid of 0 shows a toast and stops setup: no requests are made and no ad is loaded.
        if (pid == 0) {
            ToastUtil.show("商品信息有误");
            return;
        }
        // The fragment request starts before initMainView sets visibilities; whenever the callback
        // runs, initFragmentView may change tvTime again.
        initFragmentCount();
        initMainView();

        // The info-flow ad is loaded into mFlAd only when AppStoreHelper reports false for this
        // context.
        if (!AppStoreHelper.isAppStore(this)) {
            InfoFlowAdHelper.initAd(this, mFlAd);
        }
    }

    private void initMainView() {
        // INVISIBLE rather than GONE keeps the row's space in the layout until initSession's
        // callback finds a session.
        rlLastQueueInfo.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(outTimeStr)) {
            // Only normal mode asks for the last queue session.
            initSession();
            tvGetFragment.setVisibility(View.VISIBLE);
            tvOutTime.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            // Expired mode removes the draw button and shows the expiry text; tvTime is hidden
            // here, but initFragmentView shows it again if the returned countdown is positive.
            tvGetFragment.setVisibility(View.GONE);
            tvOutTime.setVisibility(View.VISIBLE);
            tvOutTime.setText(String.format("过期时间：%s", outTimeStr));
            tvTime.setVisibility(View.INVISIBLE);
            tvTip.setVisibility(View.GONE);
        }
    }

    private void initSession() {
        FragmentModel.getInstance().getLastQueueInfo(this, String.valueOf(pid), new CommonCallBack<QueueInfoBean>() {
            @Override
            public void onCallBack(QueueInfoBean data) {
                // With null data the row stays invisible; errors are ignored here, leaving id at
                // whatever value it already had.
                if (data != null) {
                    rlLastQueueInfo.setVisibility(View.VISIBLE);
                    tvLastQueueInfo.setText(String.format("%s  进行中", data.getNum()));
                    id = data.getId();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initFragmentCount() {
        // Expired mode asks for the out-time fragment info; normal mode asks for the exchange
        // fragment with cType.
        if (!TextUtils.isEmpty(outTimeStr)) {
            FragmentModel.getInstance().getOutTimeFragmentInfo(this, String.valueOf(pid), new CommonCallBack<FragmentBean>() {
                @Override
                public void onCallBack(FragmentBean data) {
                    initFragmentView(data, outTimeStr);
                }

                @Override
                public void onError() {

                }
            });
        } else {
            FragmentModel.getInstance().getExchangeFragment(this, String.valueOf(pid), cType, new CommonCallBack<FragmentBean>() {
                @Override
                public void onCallBack(FragmentBean data) {
                    // A null result in normal mode leaves every slot view unchanged.
                    if (data != null) {
                        initFragmentView(data, outTimeStr);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Fills the image, the slot counts and the validity line from one FragmentBean, and stores
     * name, type and queue id for later clicks.
     */
    private void initFragmentView(FragmentBean data, String outTime) {
        productName = data.getName();
        type = data.getType();
        id = data.getQueueId();
        // A product name containing this substring gets the bundled ic_sign_in_money image instead
        // of loading data.getImg().
        if (!TextUtils.isEmpty(productName) && productName.contains("点券")) {
            ImageUtils.loadImg(ivWelfareImg, R.mipmap.ic_sign_in_money);
        } else {
            ImageUtils.loadImgByUrl(ivWelfareImg, data.getImg());
        }

        Map<String, Integer> fragments = data.getFragments();
        // Keys run as strings "1" to the map's size, and only slots 1 to 9 have views. For
        // example, {"1":2,"2":0} gives slot 1 its transparent image with "2张" and slot 2 its
        // opaque image with "0张".
        for (int i = 1; i <= fragments.size(); i++) {
            int count = fragments.get(String.valueOf(i));
            switch (i) {
                case 1:
                    // A positive count uses the transparent variant and shows the number; zero or
                    // less uses the plain image with a zero label.
                    if (count > 0) {
                        iv_logo_1.setBackgroundResource(R.mipmap.ic_fragment_patch_1_transparent);
                        tv_logo_1.setText(String.format("%d张", count));
                    } else {
                        iv_logo_1.setBackgroundResource(R.mipmap.ic_fragment_patch_1);
                        tv_logo_1.setText("0张");
                    }
                    break;
                case 2:
                    if (count > 0) {
                        iv_logo_2.setBackgroundResource(R.mipmap.ic_fragment_patch_2_transparent);
                        tv_logo_2.setText(String.format("%d张", count));
                    } else {
                        iv_logo_2.setBackgroundResource(R.mipmap.ic_fragment_patch_2);
                        tv_logo_2.setText("0张");
                    }
                    break;
                case 3:
                    if (count > 0) {
                        iv_logo_3.setBackgroundResource(R.mipmap.ic_fragment_patch_3_transparent);
                        tv_logo_3.setText(String.format("%d张", count));
                    } else {
                        iv_logo_3.setBackgroundResource(R.mipmap.ic_fragment_patch_3);
                        tv_logo_3.setText("0张");
                    }
                    break;
                case 4:
                    if (count > 0) {
                        iv_logo_4.setBackgroundResource(R.mipmap.ic_fragment_patch_4_transparent);
                        tv_logo_4.setText(String.format("%d张", count));
                    } else {
                        iv_logo_4.setBackgroundResource(R.mipmap.ic_fragment_patch_4);
                        tv_logo_4.setText("0张");
                    }
                    break;
                case 5:
                    if (count > 0) {
                        iv_logo_5.setBackgroundResource(R.mipmap.ic_fragment_patch_5_transparent);
                        tv_logo_5.setText(String.format("%d张", count));
                    } else {
                        iv_logo_5.setBackgroundResource(R.mipmap.ic_fragment_patch_5);
                        tv_logo_5.setText("0张");
                    }
                    break;
                case 6:
                    if (count > 0) {
                        iv_logo_6.setBackgroundResource(R.mipmap.ic_fragment_patch_6_transparent);
                        tv_logo_6.setText(String.format("%d张", count));
                    } else {
                        iv_logo_6.setBackgroundResource(R.mipmap.ic_fragment_patch_6);
                        tv_logo_6.setText("0张");
                    }
                    break;
                case 7:
                    if (count > 0) {
                        iv_logo_7.setBackgroundResource(R.mipmap.ic_fragment_patch_7_transparent);
                        tv_logo_7.setText(String.format("%d张", count));
                    } else {
                        iv_logo_7.setBackgroundResource(R.mipmap.ic_fragment_patch_7);
                        tv_logo_7.setText("0张");
                    }
                    break;
                case 8:
                    if (count > 0) {
                        iv_logo_8.setBackgroundResource(R.mipmap.ic_fragment_patch_8_transparent);
                        tv_logo_8.setText(String.format("%d张", count));
                    } else {
                        iv_logo_8.setBackgroundResource(R.mipmap.ic_fragment_patch_8);
                        tv_logo_8.setText("0张");
                    }
                    break;
                case 9:
                    if (count > 0) {
                        iv_logo_9.setBackgroundResource(R.mipmap.ic_fragment_patch_9_transparent);
                        tv_logo_9.setText(String.format("%d张", count));
                    } else {
                        iv_logo_9.setBackgroundResource(R.mipmap.ic_fragment_patch_9);
                        tv_logo_9.setText("0张");
                    }
                    break;
            }
        }
        // The countdown is compared in milliseconds against one day (86,400,000). For example,
        // 216,000,000 ms passes this check and divides down to 2 whole days.
        if (data.getCountDown() > 24 * 3600 * 1000) {
            tvTime.setText("有效天数:" + (int) (Math.floor(data.getCountDown() / 1000 / 60 / 60 / 24)) + "天");
            tvTime.setVisibility(View.VISIBLE);
        } else if (data.getCountDown() < 24 * 3600 * 1000 && data.getCountDown() > 0) {
            Message message = mHandler.obtainMessage();
            // The cast applies before the division; values under one day fit in an int, so
            // 3,600,000 ms becomes 3600 seconds.
            message.arg1 = (int) data.getCountDown() / 1000;
            // Clears any pending tick so a repeated call never runs two countdowns at once; the
            // message obtained above has not been sent yet, so it is not affected.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendMessageDelayed(message, 1000);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            // With no positive countdown, normal mode shows a fixed notice and expired mode hides
            // the line.
            if (TextUtils.isEmpty(outTime)) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("仅限垒楼中的场次有效");
            } else {
                tvTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each message carries the remaining seconds in arg1; handling it prints that value, then
     * posts a new message with one second less, one second later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once tvTime has been cleared to null by the view binding, the message is dropped and
            // the loop ends without re-posting.
            if (tvTime != null) {
                // Hours, minutes and seconds come from arg1; for example, 3725 gives 3725/3600 =
                // 1, 3725%3600/60 = 2, 3725%60 = 5, shown as 01:02:05.
                tvTime.setText(String.format("剩余时间：%02d:%02d:%02d", msg.arg1 / 3600, msg.arg1 % 3600 / 60, msg.arg1 % 3600 % 60));
                mMessage = mHandler.obtainMessage();
                // Decrements the handled message's arg1 too and copies the result into the next
                // message.
                mMessage.arg1 = --msg.arg1;
                // When the decremented value reaches 0, the tick that just showed 00:00:01
                // immediately overwrites it with 00:00:00 and clears the queue instead of posting
                // again.
                if (mMessage.arg1 <= 0) {
                    tvTime.setText("00:00:00");
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    return;
                }
                mHandler.sendMessageDelayed(mMessage, 1000);
            }
        }
    };

    @OnClick({R.id.rl_last_queue_info, R.id.tv_get_fragment, R.id.tv_my_fragment})
    public void onViewClicked(View view) {
        // Throttling is keyed by view id, so rapid taps on one button are dropped while other
        // buttons still respond.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.rl_last_queue_info:
                // Opens ranking with the current queue id and pid, then closes this screen; the
                // other two targets leave it on the back stack.
                RankingActivity.start(this, id, pid);
                finish();
                break;
            case R.id.tv_get_fragment:
                // Uses pid, id and type as set by the latest callbacks; before any data arrives,
                // id and type are still 0.
                FragmentDrawActivity.start(this, pid, id, type);
                break;
            case R.id.tv_my_fragment:
                toLinkPageNormal(MyBagActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty outTimeStr opens the screen in normal mode; any other value opens it in
     * expired mode.
     */
    public static void start(Context context, int proId, String cType, String outTimeStr) {
        Intent starter = new Intent(context, FragmentCompoundActivity.class);
        starter.putExtra(KEY_PID, proId);
        starter.putExtra(KEY_OUT_TIME, outTimeStr);
        starter.putExtra(KEY_TYPE, cType);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches this activity while it is being
        // torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentOutTimeEvent(FragmentOutTimeEvent event) {
        finish();
    }
}
