/*
 * Builds the wallpaper category screen: a vertical tab list beside a ViewPager2 that holds one
 * page per category. init creates the loading dialog and IndexViewModel, subscribes to the
 * category result and only then requests categories, so the observer is in place before any reply
 * arrives. When a non-null list comes back, it is kept in mTypeList and setViewPager wires both
 * views, keeping the selected tab and the visible page in step in either direction. A search box
 * opens SearchActivity.
 */
package com.pritania.core.wallpaper;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.core.search.SearchActivity;
import com.pritania.adapter.IndexVerticalTabAdapter;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.core.index.IndexViewModel;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Type;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.ChannelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WallpaperFragment extends BaseFragment {
    @BindView(R.id.rv_tab)
    RecyclerView mRvTab;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    private List<Type> mTypeList = new ArrayList<>();
    private IndexViewModel mIndexViewModel;

    /**
     * Created in init and cancelled each time a category result arrives.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void initLayout() {
        init();
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(getActivity());

        mIndexViewModel = new ViewModelProvider(this).get(IndexViewModel.class);

        initResponseListener();

        queryType();
    }

    @OnClick({R.id.fl_search})
    public void onclick(View view) {
        // Returns early when FastClickUtil reports a rapid repeat click for this view id.
        if (FastClickUtil.isFastClick((view.getId()))) return;

        if (view.getId() == R.id.fl_search) {
            StatisticsHelper.onEvent(getContext(),"index_search");
            toLinkPageNormal(SearchActivity.class);
        }
    }

    private void queryType() {
        HashMap<String, Object> params = new HashMap<>();
        // Sets the default appId from config; the branches below may overwrite it, because put on
        // the same key replaces the value.
        params.put("appId", ConfigManager.getInstance().getPLATFORM_ID());

        // The branches are tested in order and only the first match applies. Ad-free builds of the
        // first app name on one of the three listed channels get one id, and any other build of
        // that app name gets a second. Ad-free builds of the other app name get a third, and
        // everything else keeps the config default.
        if (!AdConfig.OPEN_AD
                && TextUtils.equals("FullSkinBoss", ConfigManager.app.name())
                && (TextUtils.equals("qq", ChannelHelper.getChannel())
                || TextUtils.equals("wandoujia", ChannelHelper.getChannel())
                || TextUtils.equals("baidu", ChannelHelper.getChannel()))) {
            params.put("appId", "27");
        } else if (TextUtils.equals("FullSkinBoss", ConfigManager.app.name())) {
            params.put("appId", "22");
        } else if (!AdConfig.OPEN_AD && TextUtils.equals("HeHeBoxHuaWei", ConfigManager.app.name())) {
            params.put("appId", "25");
        }

        mIndexViewModel.getWelfareType(params);
    }

    private void initResponseListener() {
        mIndexViewModel.getWelfareTypeResult().observe(this, typeList -> {
            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }

            // A null result leaves the current tabs and pages untouched; an empty list changes
            // nothing either, because setViewPager returns early.
            if (typeList != null) {
                mTypeList = typeList;

                setViewPager(typeList);
            }
        });
    }

    private void setViewPager(List<Type> types) {
        if (types == null || types.size() == 0) return;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        mRvTab.setLayoutManager(linearLayoutManager);
        IndexVerticalTabAdapter indexVerticalTabAdapter = new IndexVerticalTabAdapter(types);
        mRvTab.setAdapter(indexVerticalTabAdapter);

        // The off-screen limit equals the category count, so every page stays alive once created
        // and its loaded list survives tab switches.
        mViewPager.setOffscreenPageLimit(types.size());
        // Swiping is disabled, so pages change only through tab taps, which call setCurrentItem.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setAdapter(new WallpaperTabAdapter(requireActivity(), types, false));
        // This callback also fires for changes made in code, so a tab tap marks its tab both here
        // and in the click listener.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                indexVerticalTabAdapter.setCheck(position);
                // The scroll is posted so it runs after the current layout pass; the null check
                // covers the view being unbound before the runnable runs.
                mRvTab.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRvTab != null) {
                            mRvTab.smoothScrollToPosition(position);
                        }
                    }
                });
            }
        });
        indexVerticalTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                indexVerticalTabAdapter.setCheck(position);
                mViewPager.setCurrentItem(position);

                mRvTab.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRvTab != null) {
                            mRvTab.smoothScrollToPosition(position);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_index_vertical_wallpaper;
    }
}
