/*
 * Sets up the home screen's tabs and pager in one init call. It styles tabs as they are selected,
 * sets the page limit, and gives the pager an IndexTabAdapter if it has none. TabLayoutMediator
 * then creates one tab per page, the first tab is selected, and a page callback plays the click
 * sound. Each call to init adds another tab listener, mediator and page callback, so it should run
 * once per TabLayout and pager pair.
 */
package com.pritania.core.index

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.entity.Type
import com.pritania.util.MediaPlayerUtil

/**
 * Binds the home TabLayout to a ViewPager2 of welfare pages, one tab per type titled with the
 * type's title; the selected tab is bold and gold, and later page changes play the click sound.
 */
class IndexTabHelper(
    private val mActivity: FragmentActivity,
    private var welfareTabList: List<Type>,
    private var fromSelectSkin: Boolean = false,
) {

    /**
     * Stays false until the first onPageSelected, which comes from the initial page setup rather
     * than a user tap.
     */
    private var firstClick = false

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // ViewPager2 rejects a limit of 0, so an empty type list keeps the default.
        if (welfareTabList.isNotEmpty()) view_pager.offscreenPageLimit = welfareTabList.size
        // An adapter already set is kept, so a reload of the types does not rebuild the pages.
        if (view_pager.adapter == null) {
            view_pager.adapter = IndexTabAdapter(mActivity, welfareTabList, fromSelectSkin)
        }
        // attach builds a tab for each page the adapter reports and calls this block for each
        // position, so every tab gets a fresh item_tab view titled from welfareTabList.
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        tab_layout.selectTab(tab_layout.getTabAt(0))
        // Styles tab 0 directly, whether or not selecting it above fired onTabSelected. With no
        // tabs, getTabAt returns null and nothing happens.
        tab_layout.getTabAt(0)?.let { updateTabTextView(it, true) }

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first callback only sets firstClick; each later page change, whether from a
                // swipe or a tab tap, plays the sound once.
                if (firstClick) {
                    MediaPlayerUtil.playMusic(mActivity, R.raw.click)
                } else {
                    firstClick = true
                }
            }
        })
    }

    private fun getTabItemLayout(position: Int): View {
        // With a null parent, the layout parameters of the layout's root element are not applied.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_tab, null)
        val tvTab = view.findViewById<TextView>(R.id.tv_tab)
        tvTab?.text = welfareTabList[position].title
        return view
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Both steps are null-safe, so a tab without a custom view or without tv_tab is left as it
        // is.
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
        if (isSelect) {
            tvTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTab?.setTextColor(ContextCompat.getColor(mActivity, R.color.gold_FFE9BB))
        } else {
            tvTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTab?.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_aaaaaa))
        }
    }
}
