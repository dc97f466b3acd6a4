/*
 * Looks up the rv_choice_skin RecyclerView in source and stores it in the fragment's mRvSkin; no
 * listeners are installed, so unbind only nulls that field.
 */
package com.pritania.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;

/**
 * Binds the skin grid of SkinChoiceFragment; unbind may run only once.
 */
public class SkinChoiceFragment_ViewBinding implements Unbinder {
  private SkinChoiceFragment target;

  public SkinChoiceFragment_ViewBinding(SkinChoiceFragment target, View source) {
    this.target = target;

    // Throws if rv_choice_skin is missing from source or is not a RecyclerView.
    target.mRvSkin = Utils.findRequiredViewAsType(source, R.id.rv_choice_skin, "field 'mRvSkin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkinChoiceFragment target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSkin = null;
  }
}
