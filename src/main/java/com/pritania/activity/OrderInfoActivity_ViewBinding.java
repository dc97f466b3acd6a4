/*
 * Binds the OrderInfoActivity fields to views by id and forwards clicks on the platform row and
 * the confirm button to its onClick method, then reverses that in unbind. The constructor looks
 * each view up under a root view and checks its class. Only the two clickable views are also kept
 * here, so their listeners can be detached later. unbind clears every field and both listeners,
 * and a second call throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View clPlatformView;

  private View tvConfirmView;

  /**
   * Searches from the window's decor view, so the layout must already be in the window or the
   * required lookups fail.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong class; the quoted text
    // names the field for that error message.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.etUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'etUserAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_info_platform, "field 'clPlatform' and method 'onClick'");
    target.clPlatform = Utils.castView(view, R.id.cl_info_platform, "field 'clPlatform'", ConstraintLayout.class);
    clPlatformView = view;
    // This listener filters rapid repeat clicks before calling onClick, and onClick applies its
    // own per-id fast-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is both a field and a click source, so it is looked up once and then
    // cast, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point_1, "field 'ivPoint1'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'ivPoint2'", ImageView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'ivPoint3'", ImageView.class);
    target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line_1, "field 'ivLine1'", ImageView.class);
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line_2, "field 'ivLine2'", ImageView.class);
    target.clStatus3 = Utils.findRequiredViewAsType(source, R.id.cl_status_3, "field 'clStatus3'", ConstraintLayout.class);
    target.ivScreenShot = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot, "field 'ivScreenShot'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // target is cleared first so a second unbind throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.tvOrder = null;
    target.tvPlatform = null;
    target.etUserAccount = null;
    target.clPlatform = null;
    target.tvConfirm = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.ivPoint1 = null;
    target.ivPoint2 = null;
    target.ivPoint3 = null;
    target.ivLine1 = null;
    target.ivLine2 = null;
    target.clStatus3 = null;
    target.ivScreenShot = null;

    // Removing the listeners drops their references to the activity, so a view that outlives it
    // does not keep it reachable.
    clPlatformView.setOnClickListener(null);
    clPlatformView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
