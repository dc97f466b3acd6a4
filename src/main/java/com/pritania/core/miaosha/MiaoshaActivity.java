/*
 * Flash-sale screen. initLayout creates the loading dialog and calls getDetails, whose reply
 * either shows a toast or goes to initPager. initPager hands the sessions to MiaoshaAdapter,
 * attaches the tabs and relabels each tab with its session time. The pager stays empty until a
 * good reply arrives, and nothing retries after a failure.
 */
package com.pritania.core.miaosha;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.miaosha.adapter.MiaoshaAdapter;
import com.pritania.dialog.LoadingDialog;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.util.DateUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 秒杀抽奖: loads today's sessions and shows one MiaoshaFragment page per session, the running
 * session first.
 */
public class MiaoshaActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Created in initLayout before getDetails, which shows it at once; calling getDetails earlier
     * would meet a null dialog.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_miaosha;
    }

    @Override
    protected void initLayout() {
        mTvTitleName.setText("秒杀抽奖");
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        mLoadingDialog = new LoadingDialog(this);
        getDetails();
    }

    /**
     * The snap-up service answers with {code, data}; data is the list of today's sessions.
     */
    private void getDetails() {
        mLoadingDialog.show();
        MyHttpUtil.postWithToken(HttpAPI.GET_SNAP_UP_NEW_DETAIL, new HashMap<>())
                .execute(new ClassCallBack<Result2<List<SnapUpDetailsBean.Goods>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        ToastUtil.show("阿哦，网络丢失了~");
                    }

                    @Override
                    public void onResponse(Result2<List<SnapUpDetailsBean.Goods>> response, int id) {
                        mLoadingDialog.cancel();
                        // The dialog was already cancelled above, so a reply that arrives while
                        // the activity is finishing is dropped without leaving it open.
                        if (isFinishing()) {
                            return;
                        }
                        // A null reply, a code other than 1, a null list and an empty list all end
                        // in the same toast, so initPager always gets at least one session.
                        if (response == null || response.getCode() != 1
                                || response.getData() == null || response.getData().isEmpty()) {
                            ToastUtil.show("暂无秒杀场次，晚点再来哦");
                            return;
                        }
                        initPager(response.getData());
                    }
                });
    }

    private void initPager(List<SnapUpDetailsBean.Goods> goods) {
        mViewPager.setAdapter(new MiaoshaAdapter(getSupportFragmentManager(), goods));
        // A limit equal to the page count keeps every session page alive once created; for
        // example, with 4 sessions all 4 fragments survive tab switches.
        mViewPager.setOffscreenPageLimit(goods.size());
        // setupWithViewPager builds the tabs from the adapter, so the labels are set only after
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // The pager gives no titles, so each tab shows its session's start time.
        for (int i = 0; i < goods.size() && i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Running versus upcoming depends only on index. With three sessions, tab 0 gets
                // the running suffix and tabs 1 and 2 the upcoming one, so the server's order
                // decides which session counts as running.
                tab.setText(DateUtil.setSessionNum(String.valueOf(goods.get(i).getTime()))
                        + (i == 0 ? " 进行中" : " 即将开始"));
            }
        }
    }
}
