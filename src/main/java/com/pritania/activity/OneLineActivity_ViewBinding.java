/*
 * Wires the views of a OneLineActivity to its fields and routes clicks on five of them to its
 * onclick method, then undoes all of it in unbind. The constructor looks each view up by id under
 * a root view, stores it on the activity and, for clickable ones, also keeps the view in a private
 * field so its listener can be removed later. Calling unbind clears the activity's fields and
 * those listeners, and a second call throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.OneLineView;

public class OneLineActivity_ViewBinding implements Unbinder {
  private OneLineActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners; img_out, rl_energy
   * and img_guize have no activity field, so this is the only handle kept on them.
   */
  private View btPrimaryView;

  private View imgMusicView;

  private View imgOutView;

  private View rlEnergyView;

  private View imgGuizeView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in the window
   * or the required lookups fail.
   */
  public OneLineActivity_ViewBinding(OneLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLineActivity_ViewBinding(final OneLineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field and method for that error. Every listener here filters rapid repeat clicks and then
    // passes the clicked view to the same onclick, so that one handler receives clicks from all
    // five views.
    view = Utils.findRequiredView(source, R.id.btPrimary, "field 'btPrimary' and method 'onclick'");
    target.btPrimary = Utils.castView(view, R.id.btPrimary, "field 'btPrimary'", Button.class);
    btPrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.img_logo_text = Utils.findRequiredViewAsType(source, R.id.img_logo_text, "field 'img_logo_text'", ImageView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_music, "field 'img_music' and method 'onclick'");
    target.img_music = Utils.castView(view, R.id.img_music, "field 'img_music'", ImageView.class);
    imgMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_energy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    target.oneLineView = Utils.findRequiredViewAsType(source, R.id.one_line_view, "field 'oneLineView'", OneLineView.class);
    // These three views get a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.img_out, "method 'onclick'");
    imgOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_energy, "method 'onclick'");
    rlEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guize, "method 'onclick'");
    imgGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLineActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPrimary = null;
    target.img_logo_text = null;
    target.mFlAd = null;
    target.tv_active = null;
    target.tv_gold = null;
    target.img_music = null;
    target.tv_energy = null;
    target.oneLineView = null;

    // Removing the listeners drops their references to the activity, so a view that outlives it
    // does not keep it reachable.
    btPrimaryView.setOnClickListener(null);
    btPrimaryView = null;
    imgMusicView.setOnClickListener(null);
    imgMusicView = null;
    imgOutView.setOnClickListener(null);
    imgOutView = null;
    rlEnergyView.setOnClickListener(null);
    rlEnergyView = null;
    imgGuizeView.setOnClickListener(null);
    imgGuizeView = null;
  }
}
