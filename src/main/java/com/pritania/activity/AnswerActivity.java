package com.pritania.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.user.UserInfo;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.cache.user.SpUser;

/**
 * "答题" (quiz) entry opened from the Mine tab banner; it shows today's answer energy (UserInfo, 5
 * a day). The quiz rounds themselves are not part of this screen.
 */
public class AnswerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;

    @Override
    protected int getLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initLayout() {
        mTvTitleName.setText("答题赚金币");
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvEnergy.setText(String.format("今日剩余能量：%d", UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid())));
    }
}
