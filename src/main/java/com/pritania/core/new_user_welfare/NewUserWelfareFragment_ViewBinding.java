/*
 * Connects NewUserWelfareFragment to its layout. The constructor finds the list, the 404 panel and
 * the skeleton view in the given root and assigns them to the fragment's fields, throwing if any
 * id is missing. It also routes reload clicks through a debouncing listener to onclick. unbind
 * clears those fields and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.pritania.core.new_user_welfare;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class NewUserWelfareFragment_ViewBinding implements Unbinder {
    private NewUserWelfareFragment target;

    private View rlReloadView;

    public NewUserWelfareFragment_ViewBinding(final NewUserWelfareFragment target, View source) {
        this.target = target;

        View view;
        target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
        target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
        target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
        view = Utils.findRequiredView(source, R.id.rl_reload, "method 'onclick'");
        rlReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewUserWelfareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvWelfare = null;
        target.mLl404 = null;
        target.mViewSkeleton = null;

        // The reload view is kept in its own field so that its listener can be detached here after
        // the fragment's fields are cleared.
        rlReloadView.setOnClickListener(null);
        rlReloadView = null;
    }
}
