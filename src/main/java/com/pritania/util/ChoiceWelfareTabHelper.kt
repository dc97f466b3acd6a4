/*
 * Connects a TabLayout to a ViewPager2 so that each page gets its own inflated tab view, labelled
 * with the title of the matching entry in welfareTabList. Selecting a tab switches its ll_main
 * background to the checked drawable, and unselecting it restores the unchecked one. init
 * registers the selection listener, sets up the pager and then attaches the mediator, which builds
 * the tab views through getTabItemLayout.
 */
package com.pritania.util

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.adapter.ChoiceWelfareTabAdapter
import com.pritania.entity.Type

/**
 * The position of each entry in welfareTabList is the position of its tab, so item n of the
 * adapter takes its title from welfareTabList[n].
 */
class ChoiceWelfareTabHelper(
    private val mActivity: FragmentActivity,
    private var welfareTabList: List<Type>
) {

    fun init(tab_layout: TabLayout, view_pager: ViewPager2, adapter: ChoiceWelfareTabAdapter) {
        tab_layout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: Tab) {
                updateTabTextView(tab, false)
            }

            // Reselecting a tab leaves its background as it is.
            override fun onTabReselected(tab: Tab) {}
        })
        // Keeps every other page alive so switching tabs never rebuilds a page. A list of one tab
        // or none falls back to the default limit.
        view_pager.setOffscreenPageLimit((welfareTabList.size - 1).takeIf { it > 0 } ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        view_pager.setUserInputEnabled(true)
        // An adapter already on the pager is kept, and the adapter argument is then ignored.
        if (view_pager.adapter == null) {
            view_pager.adapter = adapter
        }
        // The mediator builds one tab per adapter item, so it has to attach after the adapter is
        // in place. Each tab gets a newly inflated custom view.
        TabLayoutMediator(tab_layout, view_pager) { tab: Tab, position: Int ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(position: Int): View {
        // The view is inflated with a null parent, so its XML root layout params are not applied
        // here.
        val anchor_tab = LayoutInflater.from(mActivity).inflate(R.layout.item_choice_welfare_tab, null)
        val title = anchor_tab.findViewById<TextView>(R.id.tv_tab)
        title.text = getTabTitle(position)
        return anchor_tab
    }

    private fun getTabTitle(position: Int): String {
        // If the adapter reports more items than the list holds, the extra positions throw. For
        // example, 4 items and 3 titles makes position 3 throw.
        if (position in welfareTabList.indices) {
            return welfareTabList[position].title
        }
        throw IndexOutOfBoundsException()
    }

    private fun updateTabTextView(tab: Tab, isSelect: Boolean) {
        // The safe calls quietly skip a tab that has no custom view or no ll_main inside it.
        if (isSelect) (tab.customView?.findViewById<View>(R.id.ll_main) as LinearLayout?)?.setBackgroundResource(R.drawable.bg_choice_welfare_check)
        else (tab.customView?.findViewById<View>(R.id.ll_main) as LinearLayout?)?.setBackgroundResource(R.drawable.bg_choice_welfare_un_check)
    }

}
