/*
 * Provides the three-page main pager from a map of position to factory. createFragment runs the
 * factory for the position, giving a new fragment on each call.
 */
package com.pritania.core.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.core.index.IndexFragment
import com.pritania.fragment.MineFragment

/**
 * Three main tabs of the select-skin style without ads: 福利 (IndexFragment), 活动
 * (FreeCarFragment) and 我的 (MineFragment).
 */
class SelectSkinMainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // A position with no entry in the map throws instead of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        // Keys 0 to 2 give a count of 3, so every requested position has an entry.
        return tabFragmentsCreators.size
    }

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { IndexFragment() },
        1 to SelectSkinMainAdapterTabFragmentsCreators2,
        2 to { MineFragment() }
    )
}
