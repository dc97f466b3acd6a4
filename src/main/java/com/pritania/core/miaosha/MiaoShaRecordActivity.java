/*
 * Shows seven per-day record pages in a ViewPager2. initLayout sets the title and back action,
 * then installs an adapter that passes each position to MiaoshaRecordFragment.newInstance. Next,
 * TabLayoutMediator labels each tab from its position and the current clock, and finally the pager
 * jumps to the last tab.
 */
package com.pritania.core.miaosha;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.miaosha.fragment.MiaoshaRecordFragment;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.DateUtil;

import java.util.Date;

/**
 * 抽奖记录: the flash-sale draw records of the last seven days, one MiaoshaRecordFragment tab per
 * day, oldest first and today last (shown first).
 */
public class MiaoShaRecordActivity extends BaseActivity {

    /**
     * Tab position p shows the day 6-p days before today.
     */
    private static final int DAY_COUNT = 7;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @Override
    protected int getLayout() {
        return R.layout.activity_miaosha_record;
    }

    @Override
    protected void initLayout() {
        tvTitleName.setText("抽奖记录");
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        // The fragment receives only the raw position, 0 to 6; no date is passed to it.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return MiaoshaRecordFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return DAY_COUNT;
            }
        });
        // attach needs the adapter already set on the pager, so it must come after setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            int before = DAY_COUNT - 1 - position;
            // An offset of 0 takes the fixed today label. Any other offset goes to DateUtil.before
            // with pattern MM-dd and the current time; for example, position 4 passes 2.
            tab.setText(before == 0 ? "今天" : DateUtil.before("MM-dd", new Date(System.currentTimeMillis()), before));
        }).attach();
        // Index DAY_COUNT - 1 is today; false skips the scroll animation across the six earlier
        // pages.
        viewPager.setCurrentItem(DAY_COUNT - 1, false);
    }
}
