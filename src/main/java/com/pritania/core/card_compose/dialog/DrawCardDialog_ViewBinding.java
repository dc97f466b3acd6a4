/*
 * Fills DrawCardDialog's two view fields from its inflated view and clears them on unbind. This is
 * the only constructor, so the caller must pass the root view to search.
 */
package com.pritania.core.card_compose.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class DrawCardDialog_ViewBinding implements Unbinder {
  private DrawCardDialog target;

  /**
   * Every view is required; a missing id throws while binding.
   */
  public DrawCardDialog_ViewBinding(DrawCardDialog target, View source) {
    // Held until unbind, which uses it to reach the dialog's fields and then drops it.
    this.target = target;

    target.rvDrawCard = Utils.findRequiredViewAsType(source, R.id.rv_draw_card, "field 'rvDrawCard'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawCardDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are null from here on.
    target.rvDrawCard = null;
    target.tvConfirm = null;
  }
}
