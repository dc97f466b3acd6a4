/*
 * Supplies the two pages of a ViewPager2: position 0 builds a WallpaperFragment and position 1 a
 * WallpaperMineFragment, each created fresh from its lambda.
 */
package com.pritania.core.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.core.wallpaper.WallpaperFragment
import com.pritania.fragment.WallpaperMineFragment

class VerticalCarMainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // A position with no key in the map, such as 2, throws IndexOutOfBoundsException instead
        // of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { WallpaperFragment() },
        1 to { WallpaperMineFragment() }
    )
}
