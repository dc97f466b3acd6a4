/*
 * Shows the backpack screen. BaseActivity hooks supply the layout and run initLayout, which sets
 * the title and the back action and hands the tab strip and pager to MyBagTabHelper. It then shows
 * banner and interstitial ads when ads are enabled and asks FragmentModel for expired fragment
 * records. The right-hand entry is revealed with its label and icon only when that list is
 * non-empty; tapping it opens OverdueFragmentActivity.
 */
package com.pritania.core.bag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.OverdueFragmentActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;

public class MyBagActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.iv_title_right_red_point)
    ImageView ivSymbol;
    @BindView(R.id.cl_right)
    ConstraintLayout clRight;
    @BindView(R.id.vp_pic)
    ViewPager2 vpPic;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Kept as a field so the helper that wired the tabs to the pager stays referenced while the
     * activity lives.
     */
    private MyBagTabHelper myBagTabHelper;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bag;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        mTvTitleName.setText("背包");
        clRight.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                toLinkPageNormal(OverdueFragmentActivity.class);
            }
        });
        initTab();
        // Both ad calls get a null callback, so this screen takes no action on ad results.
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(this, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
            AdManage.getInstance().showInsertAd(this, null);
        }
        // Runs last, after the views and tabs are set up, because its callback changes clRight,
        // mTvTitleRight and ivSymbol.
        getFragmentList();
    }

    /**
     * 设置
     */
    private void initTab() {
        myBagTabHelper = new MyBagTabHelper(this);
        myBagTabHelper.init(mTabLayout, vpPic);
    }

    /**
     * 过期碎片引流
     */
    private void getFragmentList() {
        FragmentModel.getInstance().getOverdueFragmentRecord(this, new CommonCallBack<OutTimeFragmentBean>() {
            @Override
            public void onCallBack(OutTimeFragmentBean bean) {
                // A null bean leaves the right-hand entry as the layout defined it. A non-null
                // bean is assumed to carry a non-null list.
                if (bean != null) {
                    if (bean.getList().size() > 0) {
                        clRight.setVisibility(View.VISIBLE);
                        mTvTitleRight.setText("已过期");
                        ivSymbol.setImageResource(R.mipmap.ic_out_time);
                        mTvTitleRight.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list hides the whole entry, so no expired label or icon is
                        // shown.
                        clRight.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {
                // On failure only a toast is shown; the right-hand entry keeps whatever visibility
                // it already had.
                ToastUtil.show("阿哦，网络丢失了~");
            }
        });
    }
}
