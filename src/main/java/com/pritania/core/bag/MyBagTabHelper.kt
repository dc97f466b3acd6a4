/*
 * Sets up the bag screen's tab row and its pager. init links a TabLayout to a ViewPager2 backed by
 * MyBagAdapter and gives each tab an inflated custom view titled by its position. Tabs swap text
 * colour and background as they gain or lose selection. Swiping is turned off, so pages change
 * only through the tabs, and every page change after the first plays a click sound.
 */
package com.pritania.core.bag

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.core.bag.adapter.MyBagAdapter
import com.pritania.util.MediaPlayerUtil

class MyBagTabHelper(private val activity: MyBagActivity) {

    /**
     * Stays false until the first onPageSelected call, which only sets it, so the initial page
     * selection is silent and each later one plays the click.
     */
    private var firstClick = false

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        view_pager.isUserInputEnabled = false //禁止滑动ViewPager
        view_pager.offscreenPageLimit = 4 //缓存4个页面
        view_pager.adapter = MyBagAdapter(activity)
        // The mediator runs this lambda once per adapter position, so the number of tabs follows
        // MyBagAdapter's item count.
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        tab_layout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        //viewpager滑动监听
        view_pager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (firstClick) //不要第一次点击
                    MediaPlayerUtil.playMusic(activity, R.raw.click)
                else
                    firstClick = true
            }
        })
        // The mediator may already have selected tab 0 before the listener was added, and
        // selecting it again reaches only the empty onTabReselected, so the selected style is
        // applied directly on the next line.
        tab_layout.selectTab(tab_layout.getTabAt(0))
        updateTabTextView(tab_layout.getTabAt(0)!!, true)
    }

    private fun getTabItemLayout(position: Int): View {
        val tabContainer = LayoutInflater.from(activity).inflate(R.layout.bag_tab_layout, null)
        val mTvTittle = tabContainer.findViewById<View>(R.id.tab_text) as TextView
        if (!TextUtils.isEmpty(getTabText(position))) {
            mTvTittle.text = getTabText(position)
        }
        return tabContainer
    }

    /**
     * Maps a tab position to its fixed title; any position not listed throws
     * IndexOutOfBoundsException out of the tab inflation.
     */
    private fun getTabText(position: Int): String {
        return when (position) {
            0 -> "全部"
            1 -> "合成"
            2 -> "碎片"
            4 -> "道具"
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Styles only the tab_text view inside the tab's custom view, and does nothing when either is
     * missing: selected tabs get white text on ic_bag_select, unselected ones dimmed white on
     * black.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab.customView?.findViewById<View>(R.id.tab_text) as TextView?
            textView?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            textView?.setBackgroundResource(R.mipmap.ic_bag_select)
        } else {
            val textView = tab.customView?.findViewById<View>(R.id.tab_text) as TextView?
            textView?.setTextColor(ContextCompat.getColor(activity, R.color.white_80FFFFFF))
            textView?.setBackgroundResource(R.color.black)
        }
    }
}
