/*
 * Feeds a ViewPager2 from a fixed list of fragments: the page count is the list size, and page n
 * is the list's nth fragment.
 */
package com.pritania.core.exchange.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the exchange list screen, in the order the fragments were given.
 */
class NewExchangePageAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
