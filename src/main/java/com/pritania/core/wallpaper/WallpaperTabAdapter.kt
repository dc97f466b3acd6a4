/*
 * Builds one ViewPager2 page per tab in the given list, using SelectSkinListFragment when
 * fromSelectSkin is true and WallpaperWelfareFragment otherwise, each given the tab id and its
 * index. The page count comes from the list filled in init, while createFragment builds pages from
 * the copied tab list.
 */
package com.pritania.core.wallpaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.entity.Type
import com.pritania.fragment.SelectSkinListFragment

class WallpaperTabAdapter(activity: FragmentActivity, welfareTabList: List<Type>, fromSelectSkin: Boolean = false) : FragmentStateAdapter(activity) {

    private val mTabFragmentsCreators = ArrayList<Fragment>()

    /**
     * Copied with toList, so later changes to the caller's list do not shift the position lookups
     * in createFragment.
     */
    private val mWelfareTabList = welfareTabList.toList()

    private val mFromSelectSkin = fromSelectSkin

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
        // Builds a new instance each time, with the same tab id and index as the one built in init.
        val welfareTab = mWelfareTabList[position]
        return if (mFromSelectSkin) {
            SelectSkinListFragment.newInstance(welfareTab.id, position)
        } else {
            WallpaperWelfareFragment.newInstance(welfareTab.id, position)
        }
    }


    override fun getItemCount(): Int {
        // init adds one fragment per tab, so this equals the tab list size; for example, three
        // tabs give three pages.
        return mTabFragmentsCreators.size
    }
}
