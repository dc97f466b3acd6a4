/*
 * Gives the adapter library's load-more module a footer layout and its four state views; the
 * module shows one of them according to the load state. Each getter looks up its view by id inside
 * the root that getRootView inflated for that holder.
 */
package com.pritania.widget.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;

/**
 * Load-more footer for lists on a dark background: light text for loading, failed (tap to retry),
 * complete and "no more".
 */
public class DarkLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the footer itself; the parent only
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dark_load_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.dark_load_more_loading);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.dark_load_more_complete);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.dark_load_more_end);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.dark_load_more_fail);
    }
}
