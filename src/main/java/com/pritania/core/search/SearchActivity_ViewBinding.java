/*
 * Connects SearchActivity to its layout. It looks up each required view by id and assigns it to
 * the matching activity field. It also attaches click listeners to the search, back and
 * history-delete views, and each listener forwards to the activity's onclick. unbind reverses all
 * of this exactly once.
 */
package com.pritania.core.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.MyFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewTvSearch;

  private View viewIvBack;

  private View viewIvSearchHistoryDelete;

  /**
   * When given only the activity, it uses the window's decor view as the root for every lookup.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or has the wrong type.
    // Its description string names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flow_layout, "field 'hotFlowLayout'", MyFlowLayout.class);
    target.searchBeforeLayout = Utils.findRequiredView(source, R.id.sv_search_before_layout, "field 'searchBeforeLayout'");
    target.historyLayout = Utils.findRequiredView(source, R.id.cl_history_layout, "field 'historyLayout'");
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_history_flow_layout, "field 'historyFlowLayout'", MyFlowLayout.class);
    viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onclick'");
    // Each listener extends DebouncingOnClickListener, which drops clicks that follow another too
    // closely. This happens before onclick runs its own fast-click check.
    viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    viewIvSearchHistoryDelete = Utils.findRequiredView(source, R.id.iv_search_history_delete, "method 'onclick'");
    viewIvSearchHistoryDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.mFlAd = null;
    target.hotFlowLayout = null;
    target.searchBeforeLayout = null;
    target.historyLayout = null;
    target.historyFlowLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearchHistoryDelete.setOnClickListener(null);
    viewIvSearchHistoryDelete = null;
  }
}
