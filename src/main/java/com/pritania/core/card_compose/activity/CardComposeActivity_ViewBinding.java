/*
 * Looks up the toolbar and title view of CardComposeActivity when constructed and assigns them to
 * its fields; unbind clears them again and can run only once.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class CardComposeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the bindings are cleared.
   */
  private CardComposeActivity target;

  public CardComposeActivity_ViewBinding(CardComposeActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required; a missing id throws while binding.
   */
  public CardComposeActivity_ViewBinding(CardComposeActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is missing or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    CardComposeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to these views.
    target.toolbar = null;
    target.tvTitleName = null;
  }
}
