/*
 * Shows the 抽卡合成 screen: a toolbar whose back button closes the activity, and a single
 * CardComposeFragment placed in fl_container the first time the activity is created.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.card_compose.fragement.CardComposeFragment;
import com.pritania.listener.OnFastClickListener;

/**
 * 抽卡合成: hosts CardComposeFragment, which holds one page per card type.
 */
public class CardComposeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected int getLayout() {
        return R.layout.activity_card_compose;
    }

    @Override
    protected void initLayout() {
        tvTitleName.setText("抽卡合成");
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        // On re-creation the fragment manager restores the fragment itself.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            // commitAllowingStateLoss does not throw if the activity state is already saved; the
            // transaction may be lost then.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, CardComposeFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
