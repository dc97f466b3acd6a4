/*
 * Menu screen with two choices that open either CustomerMessageActivity or
 * CustomerServiceActivity. Either choice opens the target screen and then closes this one, so
 * going back does not return here. Clicks are filtered per view id by FastClickUtil before the
 * click sound plays.
 */
package com.pritania.core.customer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;

public class CustomerRecordActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_record;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void initLayout() {
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        tvTitleName.setText("在线客服");
    }

    @OnClick({R.id.tv_customer_show_record, R.id.tv_customer_repeat})
    public void onclick(View view) {
        // Repeated fast taps on the same view stop here, before the sound or any navigation.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.tv_customer_show_record:
                toLinkPageNormal(CustomerMessageActivity.class);
                // Finishing after navigating removes this screen from the back stack.
                finish();
                break;
            case R.id.tv_customer_repeat:
                toLinkPageNormal(CustomerServiceActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
