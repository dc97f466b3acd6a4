package com.pritania.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pritania.entity.Type
import com.pritania.fragment.SkinChoiceFragment

class ChoiceWelfareTabAdapter(activity: FragmentActivity, welfareTabList: List<Type>) : FragmentStateAdapter(activity) {

    private val mTabFragmentsCreators = arrayListOf<SkinChoiceFragment>()

    /**
     * Every fragment is built up front and held for the adapter's whole life, in the same order as
     * welfareTabList.
     */
    init {
        var index = 0

        welfareTabList.forEach { type ->
            val choiceWallpaperFragment = SkinChoiceFragment.newInstance(type.id.toString(), index++)
            mTabFragmentsCreators.add(choiceWallpaperFragment)
        }
    }

    override fun createFragment(position: Int): SkinChoiceFragment {
        // Returns the prebuilt instance; positions outside 0 until the list size throw.
        return mTabFragmentsCreators[position]
    }

    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }

    fun getItem(position: Int): SkinChoiceFragment {
        return mTabFragmentsCreators[position]
    }
}
