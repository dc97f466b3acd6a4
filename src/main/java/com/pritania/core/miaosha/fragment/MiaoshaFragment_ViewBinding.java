/*
 * Looks up the fragment's five bound views in the inflated layout and assigns them to its fields,
 * then sets them back to null on unbind; the fragment must not use those fields after unbind.
 */
package com.pritania.core.miaosha.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.AutoPollRecyclerView;

public class MiaoshaFragment_ViewBinding implements Unbinder {
  private MiaoshaFragment target;

  public MiaoshaFragment_ViewBinding(MiaoshaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or has a different view
    // type, and the quoted field name appears in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rvGiftPool = Utils.findRequiredViewAsType(source, R.id.rv_gift_pool, "field 'rvGiftPool'", AutoPollRecyclerView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
  }

  @Override
  public void unbind() {
    MiaoshaFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTime = null;
    target.tv_title = null;
    target.rvGiftPool = null;
    target.ivRecord = null;
  }
}
