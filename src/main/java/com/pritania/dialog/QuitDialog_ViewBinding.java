/*
 * Resolves QuitDialog's five views by id from the inflated layout: a cancel text, the reward row,
 * the score and type labels, and the title image. It nulls them again on unbind.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class QuitDialog_ViewBinding implements Unbinder {
  private QuitDialog target;

  @UiThread
  public QuitDialog_ViewBinding(QuitDialog target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // rl_getScore must be a RelativeLayout, and ivTitle an ImageView. A type mismatch throws at
    // bind time.
    target.rl_getScore = Utils.findRequiredViewAsType(source, R.id.rl_getScore, "field 'rl_getScore'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.score_count, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.score_type, "field 'tvType'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuitDialog target = this.target;
    // The binding can be unbound only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.rl_getScore = null;
    target.tvScore = null;
    target.tvType = null;
    target.ivTitle = null;
  }
}
