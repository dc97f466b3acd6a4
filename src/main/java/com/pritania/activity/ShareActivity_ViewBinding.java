/*
 * Binds the share screen's two display views and four clickable views from the layout onto a
 * ShareActivity, and undoes that binding. The constructor looks up every view and attaches
 * debounced click listeners that all forward to the activity's single onViewClicked handler.
 * unbind clears the activity's fields and detaches the listeners, and may run only once.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Click-target views are kept only so unbind can remove their listeners later.
   */
  private View view7f080393;

  private View view7f0808f1;

  private View view7f0808f2;

  private View view7f080bab;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the layout, so a missing view fails at bind time.
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080393 = view;
    // Debouncing drops rapid repeat taps rather than firing the handler for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All four views call the same handler, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_share_qq, "method 'onViewClicked'");
    view7f0808f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wx, "method 'onViewClicked'");
    view7f0808f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "method 'onViewClicked'");
    view7f080bab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind call fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareContent = null;
    target.ivRedPoint = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view7f080393.setOnClickListener(null);
    view7f080393 = null;
    view7f0808f1.setOnClickListener(null);
    view7f0808f1 = null;
    view7f0808f2.setOnClickListener(null);
    view7f0808f2 = null;
    view7f080bab.setOnClickListener(null);
    view7f080bab = null;
  }
}
