package com.pritania.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pritania.entity.Type
import com.pritania.fragment.SkinChoiceFragment

class ChoiceWelfareTabAdapter(activity: FragmentActivity, welfareTabList: List<Type>) : FragmentStateAdapter(activity) {

    private val mTabFragmentsCreators = arrayListOf<SkinChoiceFragment>()

    private val mTypeIds = welfareTabList.map { it.id.toString() }

    /**
     * Every fragment is built up front, in the same order as welfareTabList; createFragment replaces
     * an entry with a fresh instance.
     */
    init {
        var index = 0

        welfareTabList.forEach { type ->
            val choiceWallpaperFragment = SkinChoiceFragment.newInstance(type.id.toString(), index++)
            mTabFragmentsCreators.add(choiceWallpaperFragment)
        }
    }

    override fun createFragment(position: Int): SkinChoiceFragment {
        // Returns a new instance each call; positions outside 0 until the list size throw.
        val fragment = SkinChoiceFragment.newInstance(mTypeIds[position], position)
        mTabFragmentsCreators[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        return mTabFragmentsCreators.size
    }

    fun getItem(position: Int): SkinChoiceFragment {
        return mTabFragmentsCreators[position]
    }
}
