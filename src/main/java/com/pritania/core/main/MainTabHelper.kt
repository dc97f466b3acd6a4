/*
 * Wires the main screen's ViewPager2 to its TabLayout. init picks a page adapter and an offscreen
 * page limit from the style checks and the ad flag. It then attaches a mediator that builds one
 * custom tab view per position. getTabText and getTabIcon rebuild the label and icon from those
 * same checks. They must cover every position the chosen adapter reports, or the mediator's call
 * throws IndexOutOfBoundsException. A page-change callback plays a click sound on every selection
 * except the first.
 */
package com.pritania.core.main

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.cache.guide.SpGuide
import com.pritania.util.ConfigStyleHelper
import com.pritania.util.MediaPlayerUtil
import com.sw.basiclib.advertisement.config.AdConfig

class MainTabHelper(private val activity: MainActivity) {
    /**
     * False until the first onPageSelected call, so the initial page selection is silent.
     */
    private var firstClick = false
    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        // Swiping is off, so pages change only through tab taps or code.
        viewPager.isUserInputEnabled = false
        // The branches are checked in this order, so a build matching more than one style gets the
        // first match. Branches that depend on ads use four offscreen pages with ads on and three
        // without.
        if (ConfigStyleHelper.useVerticalAndSpendMoneyStyle()) {
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = VerticalMainAndSpendMoneyAdapter(activity)
        } else if (ConfigStyleHelper.useVerticalStyle()) {
            viewPager.offscreenPageLimit = 4
            viewPager.adapter = VerticalMainAdapter(activity)
        } else if (ConfigStyleHelper.useSelectSkinStyle()) {
            if (AdConfig.OPEN_AD) {
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = MainAdapter(activity)
            } else {
                // Only the select-skin path with ads off sets the guide flag, and it does so
                // before its adapter is attached.
                SpGuide.setGuide(true)
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = SelectSkinMainAdapter(activity)
            }
        } else if (ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            if (AdConfig.OPEN_AD) {
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = MainAdapter(activity)
            } else {
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = VerticalAndTurkeyMainAdapter(activity)
            }
        } else {
            if (AdConfig.OPEN_AD) {
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = MainAdapter(activity)
            } else {
                viewPager.offscreenPageLimit = 3
                viewPager.adapter = TurkeyMainAdapter(activity)
            }
        }
        // The two true arguments make the tabs refresh when the adapter data changes and make tab
        // taps scroll smoothly. The lambda fills in each tab's custom view by position.
        TabLayoutMediator(tabLayout, viewPager, true, true) { tab: TabLayout.Tab, i: Int -> tab.customView = getTabItemLayout(i) }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first selection only flips the flag; every later one plays R.raw.click.
                if (firstClick) {
                    MediaPlayerUtil.playMusic(activity, R.raw.click)
                } else {
                    firstClick = true
                }
            }
        })
    }

    private fun getTabItemLayout(position: Int): View {
        // Inflating with a null parent ignores the XML root's layout params, so TabLayout applies
        // its own.
        val view = LayoutInflater.from(activity).inflate(R.layout.tab_layout, null)
        val imageView = view.findViewById<ImageView>(R.id.tab_image)
        val title = view.findViewById<TextView>(R.id.tab_text)
        // A zero resource id would leave the layout's default image. Both branches call getTabIcon
        // again, so it must return the same id each time.
        if (getTabIcon(position) != 0) {
            imageView.setImageResource(getTabIcon(position))
        }
        // Empty text keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(getTabText(position))) {
            title.text = getTabText(position)
        }
        return view
    }

    private fun getTabText(position: Int): String {
        // The vertical style check comes before the ad flag, so vertical styles always get four
        // labels, even with ads off.
        return if (ConfigStyleHelper.useVerticalStyle()) when (position) {
            0 -> "福利"
            1 -> "活跃度"
            2 -> "活动"
            3 -> "我的"
            else -> throw IndexOutOfBoundsException()
        } else if (AdConfig.OPEN_AD) when (position) {
            0 -> "福利"
            1 -> "活跃度"
            2 -> "活动"
            3 -> "我的"
            else -> throw IndexOutOfBoundsException()
        } else when (position) {
            0 -> "福利"
            1 -> "活动"
            2 -> "我的"
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * Uses the same branch conditions as getTabText so each icon stays paired with its label.
     */
    private fun getTabIcon(position: Int): Int {
        return if (ConfigStyleHelper.useVerticalStyle()) {
            when (position) {
                0 -> R.drawable.main_tab_1
                1 -> R.drawable.main_tab_2
                2 -> R.drawable.main_tab_3
                3 -> R.drawable.main_tab_4
                else -> throw IndexOutOfBoundsException()
            }
        } else if (AdConfig.OPEN_AD) {
            when (position) {
                0 -> R.drawable.main_tab_1
                1 -> R.drawable.main_tab_2
                2 -> R.drawable.main_tab_3
                3 -> R.drawable.main_tab_4
                else -> throw IndexOutOfBoundsException()
            }
        } else {
            // Skips main_tab_2 so the icons follow the three labels: position 1 pairs main_tab_3
            // with "活动".
            when (position) {
                0 -> R.drawable.main_tab_1
                1 -> R.drawable.main_tab_3
                2 -> R.drawable.main_tab_4
                else -> throw IndexOutOfBoundsException()
            }
        }
    }
}
