/*
 * Supplies one page per entry of the type list given to the constructor. The constructor builds a
 * fragment per type into a list whose size getItemCount reports. createFragment builds each page
 * from a stored copy of the types, passing the type's id and its index.
 */
package com.pritania.core.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.core.welfare.WelfareFragment
import com.pritania.entity.Type
import com.pritania.fragment.SelectSkinListFragment

/**
 * One welfare page per type of the home page: a WelfareFragment, or a SelectSkinListFragment when
 * fromSelectSkin is true; tab order follows welfareTabList.
 */
class IndexTabAdapter(activity: FragmentActivity, welfareTabList: List<Type>, fromSelectSkin: Boolean = false) : FragmentStateAdapter(activity) {

    private val mTabFragmentsCreators = ArrayList<Fragment>()

    /**
     * toList takes a copy, so later changes to the caller's list do not shift the pages.
     */
    private val mWelfareTabList = welfareTabList.toList()

    private val mFromSelectSkin = fromSelectSkin

    init {
        // The index passed to newInstance is the tab's place in welfareTabList, starting at 0.
        for ((position, welfareTab) in welfareTabList.withIndex()) {
            if (fromSelectSkin) {
                mTabFragmentsCreators.add(SelectSkinListFragment.newInstance(welfareTab.id, position))
            } else {
                mTabFragmentsCreators.add(WelfareFragment.newInstance(welfareTab.id, position))
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Builds a new instance each time, with the same tab id and index as the one built in init.
        val welfareTab = mWelfareTabList[position]
        return if (mFromSelectSkin) {
            SelectSkinListFragment.newInstance(welfareTab.id, position)
        } else {
            WelfareFragment.newInstance(welfareTab.id, position)
        }
    }

    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }
}
