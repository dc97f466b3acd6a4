/*
 * Connects SelectSkinListFragment to its inflated layout. The constructor finds each required view
 * by id and assigns it to the matching fragment field, then routes clicks on the reload text
 * through a debouncing listener to the fragment's onclick. unbind clears those fields and the
 * listener and may run only once, because a second call throws IllegalStateException.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class SelectSkinListFragment_ViewBinding implements Unbinder {
    private SelectSkinListFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View viewTvReload;

    public SelectSkinListFragment_ViewBinding(SelectSkinListFragment target, View source) {
        this.target = target;

        target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
        target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
        viewTvReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSkinListFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvWelfare = null;
        target.mRefreshLayout = null;
        target.mLl404 = null;
        target.mViewSkeleton = null;

        // Removing the listener stops later clicks from reaching a fragment whose views have been
        // cleared.
        viewTvReload.setOnClickListener(null);
        viewTvReload = null;
    }
}
