/*
 * Connects ModifySkinOrderInfoActivity to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the matching activity field, and hooks the confirm button to
 * the activity's onClick. findRequiredViewAsType and findRequiredView throw an exception naming
 * the field or method when a view is missing or of the wrong type, so the layout must contain
 * every id listed here. unbind undoes all of this by clearing the fields and the click listener,
 * and it may run only once.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ModifySkinOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to reject a second call.
   */
  private ModifySkinOrderInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the confirm button.
   */
  private View view7f0808c7;

  public ModifySkinOrderInfoActivity_ViewBinding(ModifySkinOrderInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySkinOrderInfoActivity_ViewBinding(final ModifySkinOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.rlInfoPhonePlatform = Utils.findRequiredViewAsType(source, R.id.rl_info_phone_platform, "field 'rlInfoPhonePlatform'", RelativeLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_info_game_type, "field 'tvTypeName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_goods_icon, "field 'ivIcon'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.rgPhonePlatform = Utils.findRequiredViewAsType(source, R.id.rg_phone_platform, "field 'rgPhonePlatform'", RadioGroup.class);
    target.rbPhonePlatformIOS = Utils.findRequiredViewAsType(source, R.id.rb_phone_platform_ios, "field 'rbPhonePlatformIOS'", RadioButton.class);
    target.rbPhonePlatformAndroid = Utils.findRequiredViewAsType(source, R.id.rb_phone_platform_android, "field 'rbPhonePlatformAndroid'", RadioButton.class);
    target.rgPhoneLoginType = Utils.findRequiredViewAsType(source, R.id.rg_phone_login_type, "field 'rgPhoneLoginType'", RadioGroup.class);
    target.rbPhoneLoginTypeQQ = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_qq, "field 'rbPhoneLoginTypeQQ'", RadioButton.class);
    target.rbPhoneLoginTypeWeixin = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_weixin, "field 'rbPhoneLoginTypeWeixin'", RadioButton.class);
    target.rbPhoneLoginTypeOther = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_other, "field 'rbPhoneLoginTypeOther'", RadioButton.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_account, "field 'etAccount'", EditText.class);
    target.rgContactType = Utils.findRequiredViewAsType(source, R.id.rg_contact_type, "field 'rgContactType'", RadioGroup.class);
    target.rbContactTypeQq = Utils.findRequiredViewAsType(source, R.id.rb_contact_type_qq, "field 'rbContactTypeQq'", RadioButton.class);
    target.rbContactTypeWx = Utils.findRequiredViewAsType(source, R.id.rb_contact_type_weixin, "field 'rbContactTypeWx'", RadioButton.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_contact, "field 'etContact'", EditText.class);
    target.tvExchangeInfoUserAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info_user_area_title, "field 'tvExchangeInfoUserAreaTitle'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_area, "field 'etArea'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_remark, "field 'etRemark'", EditText.class);
    // Only the confirm button gets a listener. DebouncingOnClickListener drops clicks that arrive
    // in quick succession before forwarding the rest to target.onClick.
    view = Utils.findRequiredView(source, R.id.rl_exchange_info_confirm, "method 'onClick'");
    view7f0808c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifySkinOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw the exception above.
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.rlInfoPhonePlatform = null;
    target.tvGoodsName = null;
    target.tvTypeName = null;
    target.ivIcon = null;
    target.tvOrderNum = null;
    target.rgPhonePlatform = null;
    target.rbPhonePlatformIOS = null;
    target.rbPhonePlatformAndroid = null;
    target.rgPhoneLoginType = null;
    target.rbPhoneLoginTypeQQ = null;
    target.rbPhoneLoginTypeWeixin = null;
    target.rbPhoneLoginTypeOther = null;
    target.etAccount = null;
    target.rgContactType = null;
    target.rbContactTypeQq = null;
    target.rbContactTypeWx = null;
    target.etContact = null;
    target.tvExchangeInfoUserAreaTitle = null;
    target.etArea = null;
    target.etRemark = null;

    // Detaches the listener so the button no longer refers to the activity through it.
    view7f0808c7.setOnClickListener(null);
    view7f0808c7 = null;
  }
}
