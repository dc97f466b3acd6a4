/*
 * Connects SelectMoneyGetDialog's eight package-private view fields to the views with matching ids
 * in the given layout, and clears them again in unbind. All the work happens in the constructor
 * and in unbind, so a binding object covers exactly one bind/unbind cycle.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class SelectMoneyGetDialog_ViewBinding implements Unbinder {
    private SelectMoneyGetDialog target;

    public SelectMoneyGetDialog_ViewBinding(SelectMoneyGetDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type; the quoted field name only labels that error message.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_item_zhifubao, "field 'tvZhifubao'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_item_qq, "field 'tvQq'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_item_wx, "field 'tvWx'", TextView.class);
        target.ivView1 = Utils.findRequiredViewAsType(source, R.id.iv_view1, "field 'ivView1'", ImageView.class);
        target.ivView2 = Utils.findRequiredViewAsType(source, R.id.iv_view2, "field 'ivView2'", ImageView.class);
        target.ivView3 = Utils.findRequiredViewAsType(source, R.id.iv_view3, "field 'ivView3'", ImageView.class);
        target.ivView4 = Utils.findRequiredViewAsType(source, R.id.iv_view4, "field 'ivView4'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectMoneyGetDialog target = this.target;
        // A second unbind call fails here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the views when the dialog is torn down; it must
        // happen after binding and before the fields are used again.
        target.tvConfirm = null;
        target.tvZhifubao = null;
        target.tvQq = null;
        target.tvWx = null;
        target.ivView1 = null;
        target.ivView2 = null;
        target.ivView3 = null;
        target.ivView4 = null;
    }
}
