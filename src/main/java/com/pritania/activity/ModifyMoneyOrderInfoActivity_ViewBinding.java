/*
 * ButterKnife binding for ModifyMoneyOrderInfoActivity. It fills the activity's view fields from
 * the source view and sends both the confirm button and the platform row to onClick through
 * debouncing listeners. Neither clickable view has a field in the activity, so this class keeps
 * them only for unbind. unbind nulls the fields, removes both listeners and throws if called
 * twice.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ModifyMoneyOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that are already released.
   */
  private ModifyMoneyOrderInfoActivity target;

  private View confirmView;

  private View platformView;

  public ModifyMoneyOrderInfoActivity_ViewBinding(ModifyMoneyOrderInfoActivity target) {
    // Uses the window decor view, so views anywhere in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMoneyOrderInfoActivity_ViewBinding(final ModifyMoneyOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_account, "field 'etAccount'", EditText.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info_platform, "field 'tvPlatform'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvName'", TextView.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    // Looked up only for its click handler; the description text names the method in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_exchange_info_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_info_platform, "method 'onClick'");
    platformView = view;
    // Both listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMoneyOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.etAccount = null;
    target.tvPlatform = null;
    target.tvOrderNum = null;
    target.tvName = null;
    target.ivGoodsIcon = null;
    target.mFlAd = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // released activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    platformView.setOnClickListener(null);
    platformView = null;
  }
}
