/*
 * Assigns WallpaperWelfareFragment's grid RecyclerView and SmartRefreshLayout from the given root
 * view and sets no click handlers. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.pritania.core.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class WallpaperWelfareFragment_ViewBinding implements Unbinder {
  private WallpaperWelfareFragment target;

  public WallpaperWelfareFragment_ViewBinding(WallpaperWelfareFragment target, View source) {
    this.target = target;

    // Both lookups throw when the view is missing or has another type, so the layout must contain
    // rv_welfare and refresh_layout.
    target.mRvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'mRvWelfare'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WallpaperWelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWelfare = null;
    target.mRefreshLayout = null;
  }
}
