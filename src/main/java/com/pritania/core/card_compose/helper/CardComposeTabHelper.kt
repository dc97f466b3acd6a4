/*
 * Builds the card-compose tabs from a list of CardComposeType. init wires a selection listener,
 * sets the pager's cache size and adapter, then lets TabLayoutMediator create one custom tab view
 * per page, titled with that entry's cardType. Each selection plays a click and bolds its label on
 * a yellow rounded background, while the tab losing selection goes back to normal weight on
 * transparent.
 */
package com.pritania.core.card_compose.helper

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.MyApplication
import com.pritania.R
import com.pritania.core.card_compose.adpater.CardComposeTabAdapter
import com.pritania.core.card_compose.bean.CardComposeType
import com.pritania.util.MediaPlayerUtil

/**
 * cardTabList feeds both the adapter's pages and the tab titles, so tab i is titled by entry i;
 * fromSelectSkin is only passed on to the adapter.
 */
class CardComposeTabHelper(
    private val mActivity: FragmentActivity,
    private var cardTabList: List<CardComposeType>,
    private var fromSelectSkin: Boolean = false,
) {

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        // Added before the mediator attaches, so any selection the mediator makes while building
        // the tabs also gets the selected style.
        tab_layout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                MediaPlayerUtil.playMusic(MyApplication.getAppContext(), R.raw.click)
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Keeps every other page alive; with a list of 4 the limit is 3. A list of one or fewer
        // uses OFFSCREEN_PAGE_LIMIT_DEFAULT, because the limit must be positive or
        // OFFSCREEN_PAGE_LIMIT_DEFAULT.
        view_pager.offscreenPageLimit = if (cardTabList.size > 1) cardTabList.size - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT //缓存页面
        view_pager.isUserInputEnabled = true //允许滑动
        // An adapter already on the pager is kept, so a repeated init reuses its pages rather than
        // rebuilding them from the current list.
        if (view_pager.adapter == null)
            view_pager.adapter = CardComposeTabAdapter(mActivity, cardTabList, fromSelectSkin)
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        tab_layout.selectTab(tab_layout.getTabAt(0)) //默认显示第一页
    }

    private fun getTabItemLayout(position: Int): View {
        val tabContainer = LayoutInflater.from(mActivity).inflate(R.layout.item_card_compose_tab, null)
        val mTvTittle = tabContainer.findViewById<View>(R.id.tv_tab) as TextView
        mTvTittle.text = getTabTitle(position)
        return tabContainer
    }

    /**
     * Takes the cardType of the list entry at the same position; indexing past the end of the list
     * throws.
     */
    private fun getTabTitle(position: Int): String {
        return when (position) {
            position -> cardTabList[position].cardType
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Styles only the tv_tab view inside the tab's custom view and does nothing if either is
     * missing; the text is white in both states, so only weight and background mark the selection.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab.customView?.findViewById<View>(R.id.tv_tab) as TextView?
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            textView?.setBackgroundResource(R.drawable.shape_card_compose_rect_yellow_cornners12)
        } else {
            val textView = tab.customView?.findViewById<View>(R.id.tv_tab) as TextView?
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            textView?.setBackgroundResource(R.color.transparent)
        }
    }
}
