/*
 * Search result list that reuses WelfareAdapter unchanged and only chooses the row layout for the
 * current style, once at construction.
 */
package com.pritania.core.search.adapter;

import com.pritania.R;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.util.ConfigStyleHelper;

/**
 * Search results, shown exactly like the welfare list rows of the current style (list rows in the
 * vertical styles, grid cards otherwise).
 */
public class SearchAdapter extends WelfareAdapter {

    public SearchAdapter() {
        // Both vertical styles take item_welfare_vertical; every other style falls to
        // item_welfare.
        super(ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle() ? R.layout.item_welfare_vertical : R.layout.item_welfare);
    }
}
