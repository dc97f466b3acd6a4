/*
 * Connects WallpaperDetailActivity's views once its layout is set. It finds ivPhoto and the save
 * button inside the given root view and routes debounced clicks on the button to onClick. unbind
 * reverses all of this and may run only once.
 */
package com.pritania.core.wallpaper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class WallpaperDetailActivity_ViewBinding implements Unbinder {
  private WallpaperDetailActivity target;

  private View tvSavePic;

  public WallpaperDetailActivity_ViewBinding(WallpaperDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WallpaperDetailActivity_ViewBinding(final WallpaperDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_pic, "method 'onClick'");
    tvSavePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallpaperDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;

    tvSavePic.setOnClickListener(null);
    tvSavePic = null;
  }
}
