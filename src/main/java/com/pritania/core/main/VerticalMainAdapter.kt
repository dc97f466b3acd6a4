/*
 * Four-page ViewPager2 adapter: getItemCount reports the size of tabFragmentsCreators, and
 * createFragment invokes the creator stored under the requested position.
 */
package com.pritania.core.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.core.index.IndexVerticalFragment
import com.pritania.fragment.MineFragment
import com.pritania.fragment.FreeFragment

/**
 * Main tabs of the vertical style (the default): 福利 (IndexVerticalFragment), 活跃度
 * (FreeCarFragment), 活动 (FreeFragment) and 我的 (MineFragment); each createFragment call
 * builds a new page.
 */
class VerticalMainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // A position with no entry in the map throws instead of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    /**
     * Position 1 takes VerticalMainAdapterTabFragmentsCreators2 itself as its creator instead of
     * an inline lambda, so that value must be a function returning a Fragment. Keys 0 to 3 match
     * the four positions the pager requests.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { IndexVerticalFragment() },
        1 to VerticalMainAdapterTabFragmentsCreators2,
        2 to { FreeFragment.newInstance() },
        3 to { MineFragment() }
    )
}
