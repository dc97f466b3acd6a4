/*
 * Butter Knife binding for GameDialog: it looks up ten views from the inflated dialog_game layout
 * and stores them in the dialog's package-private fields. The ad container, background, texts,
 * buttons and icons are all required, so a missing id fails when the dialog binds. unbind releases
 * them and may be called only once per binding.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class GameDialog_ViewBinding implements Unbinder {
  private GameDialog target;

  public GameDialog_ViewBinding(GameDialog target, View source) {
    this.target = target;

    // The ad container is looked up by express_container; GameDialog hands this view to the ad
    // helper.
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mFlAd'", FrameLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_btn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    target.tv_btn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    target.img_jinbi = Utils.findRequiredViewAsType(source, R.id.img_jinbi, "field 'img_jinbi'", ImageView.class);
    target.img_down = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'img_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDialog target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the dialog holds no views after its layout is
    // released.
    target.mFlAd = null;
    target.img_bg = null;
    target.ll_num = null;
    target.tv_gold = null;
    target.tv_active = null;
    target.tv_text = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.img_jinbi = null;
    target.img_down = null;
  }
}
