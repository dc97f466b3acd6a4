/*
 * Supplies the bag pager's pages. Each position maps to a factory that builds a new GoodsFragment
 * with that position as a string, and the size of the map sets the page count.
 */
package com.pritania.core.bag.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritania.core.bag.fragment.GoodsFragment

class MyBagAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { GoodsFragment.newInstance("0") },   //全部
        1 to { GoodsFragment.newInstance("1") },   //合成
        2 to { GoodsFragment.newInstance("2") }    //碎片
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position with no factory throws IndexOutOfBoundsException instead of returning a
        // fragment.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
