/*
 * The views are @BindView fields filled by SettingActivity_ViewBinding, and initLayout reads them,
 * so binding must happen first. initLayout restores the music switch from SpMusic and then listens
 * for changes. Turning music on starts BgmService with a play action and saves true; turning it
 * off stops the service and saves false. The two rows open H5Activity with the agreement address
 * or the privacy address.
 */
package com.pritania.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.music.SpMusic;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.listener.OnFastClickListener;
import com.pritania.service.BgmService;
import com.pritania.util.MediaPlayerUtil;

/**
 * Settings page opened from the Mine tab: the background-music switch (same behaviour as the
 * Mine tab's) and the user agreement and privacy policy pages.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_music)
    CheckBox cbMusic;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initLayout() {
        mTvTitleName.setText("设置");
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        // Set before the listener is attached, so restoring the saved state does not start or stop
        // the service.
        cbMusic.setChecked(SpMusic.isOpenMusic());
        cbMusic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Intent intent = new Intent(this, BgmService.class);
                // The service is started with this exact action string.
                intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                startService(intent);
                SpMusic.setMusic(true);
                // The click sound plays only when switching on; switching off is silent.
                MediaPlayerUtil.playMusic(this, R.raw.click);
            } else {
                stopService(new Intent(this, BgmService.class));
                // Saving false makes the switch start unchecked next time.
                SpMusic.setMusic(false);
            }
        });
        rlUserAgreement.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                startActivity(new Intent(SettingActivity.this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, Constant.URL_USER_AGREEMENT));
            }
        });
        rlPrivacyPolicy.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                // The privacy address is read from ConfigManager at tap time, while the agreement
                // address is a constant.
                startActivity(new Intent(SettingActivity.this, H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
            }
        });
    }
}
