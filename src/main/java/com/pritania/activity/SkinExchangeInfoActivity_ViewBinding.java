/*
 * Binds the views of the exchange-info screen into fields of the given SkinExchangeInfoActivity by
 * looking each one up by resource id under a source view. It also wires two clickable views, the
 * confirm text and the exchange-rule text, to the activity's single onClick through debouncing
 * listeners. The constructor must run after the activity's layout is in place, because every
 * lookup is required. unbind reverses the work by clearing the stored target, nulling each bound
 * field and detaching both listeners, and it may be called only once.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class SkinExchangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which marks this
   * binding as cleared.
   */
  private SkinExchangeInfoActivity target;

  /**
   * Holds the confirm view so its click listener can be removed in unbind.
   */
  private View view7f080v4;

  /**
   * Holds the exchange-rule view so its click listener can be removed in unbind.
   */
  private View view7f080v5;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; this needs the content view to be set already.
   */
  public SkinExchangeInfoActivity_ViewBinding(SkinExchangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
   * not of the given class, and the quoted description names the field in that message.
   */
  public SkinExchangeInfoActivity_ViewBinding(final SkinExchangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.tvExchangeInfoGame = Utils.findRequiredViewAsType(source, R.id.tv_info_game_type, "field 'tvExchangeInfoGame'", TextView.class);
    target.rlInfoPhonePlatform = Utils.findRequiredViewAsType(source, R.id.rl_info_phone_platform, "field 'rlInfoPhonePlatform'", RelativeLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_info_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_goods_icon, "field 'ivIcon'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_info_order_num, "field 'tvOrderNum'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_info_agree, "field 'cbAgree'", CheckBox.class);
    // The confirm view is both a field and a click target, so it is fetched once with
    // findRequiredView and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_exchange_info_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_exchange_info_confirm, "field 'tvConfirm'", TextView.class);
    view7f080v4 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity has to tell the two views apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    target.rgPhonePlatform = Utils.findRequiredViewAsType(source, R.id.rg_phone_platform, "field 'rgPhonePlatform'", RadioGroup.class);
    target.rbPhonePlatformIOS = Utils.findRequiredViewAsType(source, R.id.rb_phone_platform_ios, "field 'rbPhonePlatformIOS'", RadioButton.class);
    target.rbPhonePlatformAndroid = Utils.findRequiredViewAsType(source, R.id.rb_phone_platform_android, "field 'rbPhonePlatformAndroid'", RadioButton.class);
    target.rgPhoneLoginType = Utils.findRequiredViewAsType(source, R.id.rg_phone_login_type, "field 'rgPhoneLoginType'", RadioGroup.class);
    target.rbPhoneLoginTypeQQ = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_qq, "field 'rbPhoneLoginTypeQQ'", RadioButton.class);
    target.rbPhoneLoginTypeWeixin = Utils.findRequiredViewAsType(source, R.id.rb_phone_login_type_weixin, "field 'rbPhoneLoginTypeWeixin'", RadioButton.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_account, "field 'etAccount'", EditText.class);
    target.rgContactType = Utils.findRequiredViewAsType(source, R.id.rg_contact_type, "field 'rgContactType'", RadioGroup.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_contact, "field 'etContact'", EditText.class);
    target.tvExchangeInfoUserAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info_user_area_title, "field 'tvExchangeInfoUserAreaTitle'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_area, "field 'etArea'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_exchange_info_user_remark, "field 'etRemark'", EditText.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    // The rule view is only a click target with no field, so it is found and stored here but never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onClick'");
    view7f080v5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkinExchangeInfoActivity target = this.target;
    // A second call to unbind lands here and throws, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitleName = null;
    target.tvExchangeInfoGame = null;
    target.rlInfoPhonePlatform = null;
    target.tvGoodsName = null;
    target.ivIcon = null;
    target.tvOrderNum = null;
    target.cbAgree = null;
    target.tvConfirm = null;
    target.rgPhonePlatform = null;
    target.rbPhonePlatformIOS = null;
    target.rbPhonePlatformAndroid = null;
    target.rgPhoneLoginType = null;
    target.rbPhoneLoginTypeQQ = null;
    target.rbPhoneLoginTypeWeixin = null;
    target.etAccount = null;
    target.rgContactType = null;
    target.etContact = null;
    target.tvExchangeInfoUserAreaTitle = null;
    target.etArea = null;
    target.etRemark = null;
    target.mFlAd = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f080v4.setOnClickListener(null);
    view7f080v4 = null;
    view7f080v5.setOnClickListener(null);
    view7f080v5 = null;
  }
}
