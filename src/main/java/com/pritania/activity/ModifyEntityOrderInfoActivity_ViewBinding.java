/*
 * ButterKnife binding for ModifyEntityOrderInfoActivity. The constructor finds each annotated view
 * in the source view, casts it and writes it into the activity's fields. It also attaches
 * debouncing click listeners that send the confirm and address rows to onViewClicked. unbind
 * clears those fields and listeners once, and a second call throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ModifyEntityOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, and a later call uses that null
   * to detect that bindings are already cleared.
   */
  private ModifyEntityOrderInfoActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View rlConfirmView;

  private View rlInfoLocationView;

  public ModifyEntityOrderInfoActivity_ViewBinding(ModifyEntityOrderInfoActivity target) {
    // Uses the window decor view as the source, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyEntityOrderInfoActivity_ViewBinding(final ModifyEntityOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_location_str, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_info_location_tel, "field 'tvTel'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_info_location_no_data, "field 'tvNoData'", TextView.class);
    // The confirm row is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_exchange_info_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_exchange_info_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    // This is ButterKnife's debouncing wrapper; onViewClicked then adds its own FastClickUtil
    // check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserTip = Utils.findRequiredViewAsType(source, R.id.et_user_tip, "field 'mEtUserTip'", EditText.class);
    // The location row has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.rl_info_location, "method 'onViewClicked'");
    rlInfoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyEntityOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.mIvGood = null;
    target.tvGoodsName = null;
    target.tvOrderNum = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvNoData = null;
    target.rlConfirm = null;
    target.mEtUserTip = null;

    // Listeners are removed so the views stop calling back into the released activity.
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    rlInfoLocationView.setOnClickListener(null);
    rlInfoLocationView = null;
  }
}
