/*
 * Supplies a ViewPager2 with one CardComposePageFragment per type. Position indexes the type list,
 * and each page receives the type's id, its own position and the type's SVGA url.
 */
package com.pritania.core.card_compose.adpater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pritania.core.card_compose.bean.CardComposeType;
import com.pritania.core.card_compose.fragement.CardComposePageFragment;

import java.util.List;

/**
 * One CardComposePageFragment per compose type, in the order of the type list.
 */
public class CardComposeTabAdapter extends FragmentStateAdapter {

    private final List<CardComposeType> mTypeList;

    /**
     * fromSelectSkin is part of the tab helpers' common form; card pages look the same either way.
     */
    public CardComposeTabAdapter(@NonNull FragmentActivity activity, List<CardComposeType> typeList, boolean fromSelectSkin) {
        super(activity);
        // Stored as passed; a null list gives an empty pager through getItemCount.
        mTypeList = typeList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager only asks for positions below getItemCount, so position is always a valid
        // index into the list.
        CardComposeType type = mTypeList.get(position);
        return CardComposePageFragment.newInstance(type.getId(), position, type.getSvgaUrl());
    }

    @Override
    public int getItemCount() {
        return mTypeList == null ? 0 : mTypeList.size();
    }
}
