/*
 * Looks up each required view by id under a given root and assigns it to AnswerActivity's
 * package-private fields. The one-argument constructor uses the window's decor view as that root.
 * unbind sets the same fields back to null.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds AnswerActivity's title bar, energy text, question and choices; unbind may run only once.
 */
public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as released.
   */
  private AnswerActivity target;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder stops holding the activity as soon as unbind starts.
    this.target = null;

    // Nulling the fields drops the activity's references to views that are being destroyed.
    target.mToolbar = null;
    target.mTvTitleName = null;
    target.tvEnergy = null;
    target.tvQuestion = null;
    target.llOptions = null;
  }
}
