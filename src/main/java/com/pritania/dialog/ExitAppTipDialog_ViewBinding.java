/*
 * Binds the exit and think-again text views of ExitAppTipDialog by id, failing if either is
 * missing, and clears both on unbind; unbinding twice throws.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

public class ExitAppTipDialog_ViewBinding implements Unbinder {
  private ExitAppTipDialog target;

  public ExitAppTipDialog_ViewBinding(ExitAppTipDialog target, View source) {
    this.target = target;

    target.tvExitApp = Utils.findRequiredViewAsType(source, R.id.tv_exit_app, "field 'tvExitApp'", TextView.class);
    target.tvThinkAgain = Utils.findRequiredViewAsType(source, R.id.tv_think_again, "field 'tvThinkAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    ExitAppTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call fails the check above.
    this.target = null;

    target.tvExitApp = null;
    target.tvThinkAgain = null;
  }
}
