/*
 * Binds CardComposePageFragment's annotated view fields from the inflated view and sends taps on
 * tv_reload to its onclick through a debouncing listener. The constructor throws if a required id
 * is missing or its view has the wrong type. unbind sets every bound field to null and removes the
 * reload listener. A second call throws, because target was cleared by the first. Fragment code
 * that runs after unbind, such as late callbacks, sees null views, which is why the fragment
 * checks some fields before use.
 */
package com.pritania.core.card_compose.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class CardComposePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private CardComposePageFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewReload;

  public CardComposePageFragment_ViewBinding(CardComposePageFragment target, View source) {
    this.target = target;

    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rvCar'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    target.mSvgaCardType = Utils.findRequiredViewAsType(source, R.id.svga_card_type, "field 'mSvgaCardType'", SVGAImageView.class);
    target.mIvPageLeft = Utils.findRequiredViewAsType(source, R.id.iv_page_left, "field 'mIvPageLeft'", ImageView.class);
    target.mIvPageRight = Utils.findRequiredViewAsType(source, R.id.iv_page_right, "field 'mIvPageRight'", ImageView.class);
    target.mTvDrawCardConfirm = Utils.findRequiredViewAsType(source, R.id.tv_draw_card_confirm, "field 'mTvDrawCardConfirm'", TextView.class);
    viewReload = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled, on top
    // of the fragment's own FastClickUtil check.
    viewReload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardComposePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCar = null;
    target.mRefreshLayout = null;
    target.mLl404 = null;
    target.mViewSkeleton = null;
    target.mSvgaCardType = null;
    target.mIvPageLeft = null;
    target.mIvPageRight = null;
    target.mTvDrawCardConfirm = null;

    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
