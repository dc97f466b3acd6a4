/*
 * Shows up to nine welfare products for one type id in a horizontal list inside a tab page, loaded
 * through a WelfareViewModel that belongs to this fragment. initLayout reads the arguments, wires
 * the list, shows a skeleton placeholder and then observes the view model's product list. The
 * query itself is sent only from onResume while the adapter is empty, or from the reload button.
 * Each response hides the skeleton and then either fills the list or, when nothing has been
 * loaded, shows the 404 panel. The page at position 0 posts a one-time event on its first
 * response, so the hosting screen can remove its own second skeleton.
 */
package com.pritania.core.new_user_welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.NewUserWelfareAdapter;
import com.pritania.core.welfare.WelfareViewModel;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HideNewUserWelfareSkeletonEvent;
import com.pritania.listener.NewUserWelfareListener;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewUserWelfareFragment extends BaseFragment {

    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";
    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;

    private WelfareViewModel mWelfareViewModel;
    private LoadingDialog mLoadingDialog;
    private NewUserWelfareAdapter mAdapter;
    private SkeletonScreen mSkeleton;
    private String mTypeId;
    private List<Product> products = new ArrayList<>();
    private boolean isPostHideNewUserWelfareSkeletonEvent = false;
    private int position;

    /**
     * The type id and tab position travel in the arguments bundle. initLayout reads them back from
     * getArguments(), so the fragment must be created through this method.
     */
    public static NewUserWelfareFragment newInstance(String typeId, int position) {
        NewUserWelfareFragment fragment = new NewUserWelfareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        mTypeId = getArguments().getString(ARG_TYPE_ID);
        position = getArguments().getInt(ARG_POSITION, 0);
        mLoadingDialog = new LoadingDialog(getActivity());

        mAdapter = new NewUserWelfareAdapter();
        mRvWelfare.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvWelfare.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NewUserWelfareListener(getContext()));
        // Scoped to this fragment, so each tab page keeps its own view model and its own list
        // result.
        mWelfareViewModel = new ViewModelProvider(this).get(WelfareViewModel.class);

        // The skeleton is shown before the observer is attached, so the placeholder covers the
        // list until the first response arrives, whatever that response is.
        showSkeletonScreen();
        initResponseListener();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_user_welfare;
    }

    @OnClick({R.id.rl_reload})
    public void onclick(View v) {
        // A rapid repeat click on the same view id is dropped before the click sound plays.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (v.getId()) {
            case R.id.rl_reload:
                queryWelfareList();
                break;
        }
    }

    /**
     * Always asks for the first page of 20 items for this fragment's type id; only the first 9 of
     * them are kept for display.
     */
    private void queryWelfareList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(mTypeId));
        map.put("page", "1");
        map.put("pageSize", "20");
        mWelfareViewModel.queryWelfareList(map);
    }

    private void initResponseListener() {
        mWelfareViewModel.getWelfareList().observe(this, productList -> {
            hideSkeletonScreen();

            // Only the first tab posts, and the flag limits it to one post for the fragment's
            // lifetime, even when reloads or resumes bring further responses.
            if (!isPostHideNewUserWelfareSkeletonEvent && position == 0) {
                EventBusHelper.post(new HideNewUserWelfareSkeletonEvent());
                isPostHideNewUserWelfareSkeletonEvent = true;
            }

            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }
            if (productList != null) {
                try {
                    if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null) {
                        mLl404.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Show at most the first 9 products
                products.clear();
                // Example: a response of 20 products keeps indexes 0 to 8, and a response of 4
                // keeps all 4. An empty, non-null list clears the adapter and leaves the 404 panel
                // hidden.
                for (int i = 0; i < productList.size() && i < 9; i++) {
                    products.add(productList.get(i));
                }
                mAdapter.setList(products);
            } else {
                try {
                    // A null result shows the 404 panel only when the adapter holds no items, so a
                    // failed reload keeps a list that was already shown.
                    if (getActivity() != null && !getActivity().isFinishing() && mLl404 != null && (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0)) {
                        mLl404.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void hideSkeletonScreen() {
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    private void showSkeletonScreen() {
        hideSkeletonScreen();
        mSkeleton = Skeleton.bind(mViewSkeleton)
                .load(R.layout.skeleton_new_user_welfare)
                .shimmer(false)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The query is sent on every resume while the adapter is empty, which covers both the
        // first load and a retry after an earlier failure; once items exist, resuming does not
        // refresh them.
        if (mAdapter != null && (mAdapter.getData() == null || mAdapter.getData().size() == 0)) {
            queryWelfareList();
        }
        super.onResume();
    }
}
