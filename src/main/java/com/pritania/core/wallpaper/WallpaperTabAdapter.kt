package com.pritania.core.wallpaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.entity.Type
import com.pritania.fragment.SelectSkinListFragment

/**
 * When fromSelectSkin is true every tab is a SelectSkinListFragment, otherwise a
 * WallpaperWelfareFragment; tab order follows welfareTabList.
 */
class WallpaperTabAdapter(activity: FragmentActivity, welfareTabList: List<Type>, fromSelectSkin: Boolean = false) : FragmentStateAdapter(activity) {

    private val mTabFragmentsCreators = ArrayList<Fragment>()

    /**
     * All fragments are built up front, one per tab, each given its tab id and its index in the
     * list.
     */
    init {
        for ((position, welfareTab) in welfareTabList.withIndex()) {
            if (fromSelectSkin) {
                mTabFragmentsCreators.add(SelectSkinListFragment.newInstance(welfareTab.id, position))
            } else {
                mTabFragmentsCreators.add(WallpaperWelfareFragment.newInstance(welfareTab.id, position))
            }
        }
    }


    override fun createFragment(position: Int): Fragment {
        // Returns the instance built in init, so the same position always yields the same object.
        return mTabFragmentsCreators[position]
    }


    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }
}
