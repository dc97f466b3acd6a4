/*
 * Builds the welfare tabs of NewWelfareActivity. The constructor walks welfareTabList once and
 * fills mTabFragmentsCreators, whose size becomes the page count. createFragment builds a new
 * NewUserWelfareFragment from mWelfareTabList[position], passing the type id as text and the
 * position.
 */
package com.pritania.core.new_user_welfare

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.entity.Type

/**
 * One NewUserWelfareFragment per welfare type of the new-user screen, given the type id as text
 * and its index in the list.
 */
class NewUserWelfareTabAdapter(activity: NewWelfareActivity, welfareTabList: List<Type>) : FragmentStateAdapter(activity) {

    private val mTabFragmentsCreators = ArrayList<Fragment>()

    private val mWelfareTabList = welfareTabList

    init {
        for ((position, welfareTab) in welfareTabList.withIndex()) {
            mTabFragmentsCreators.add(NewUserWelfareFragment.newInstance(welfareTab.id.toString(), position))
        }
    }

    override fun createFragment(position: Int): Fragment {
        // If the second entry has id 9, position 1 yields newInstance("9", 1).
        return NewUserWelfareFragment.newInstance(mWelfareTabList[position].id.toString(), position)
    }

    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }
}
