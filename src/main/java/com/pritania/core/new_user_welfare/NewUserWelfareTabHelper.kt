/*
 * Binds a TabLayout to a ViewPager2, with one page and one custom text tab for each welfareTabList
 * entry. Swiping is disabled, so the page changes only through the tabs. The selection listener
 * makes the selected tab's text bold gold and the others normal gray. It is registered before the
 * mediator attaches and the first tab is selected, so those selections pass through it. A
 * page-change callback plays a click sound on every page selection except the first.
 */
package com.pritania.core.new_user_welfare

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.R
import com.pritania.entity.Type
import com.pritania.util.MediaPlayerUtil

class NewUserWelfareTabHelper(private val activity: NewWelfareActivity, private var welfareTabList: List<Type>) {

    /**
     * Stays false until the first onPageSelected; that call only sets it, so the click sound
     * starts from the second selection.
     */
    private var firstClick = false

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        // TabLayout的自定义item布局使用了自定义文本，选中时修改字体为粗体并设置文字颜色为金色；反之，则恢复为默认字体并设置文字颜色为灰色
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 设置ViewPager的数据源
        view_pager.offscreenPageLimit = (welfareTabList.size - 1).coerceAtLeast(1)
        view_pager.isUserInputEnabled = false
        // A repeated init keeps the adapter already attached rather than building a new one from
        // the current list.
        if (null == view_pager.adapter) {
            view_pager.adapter = NewUserWelfareTabAdapter(activity, welfareTabList)
        }
        // 将TabLayout与ViewPager绑定在一起（必须放在ViewPager.setAdapter()的后面）
        TabLayoutMediator(tab_layout, view_pager) { tab: TabLayout.Tab, position: Int ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        // 默认选中第一个Tab
        tab_layout.selectTab(tab_layout.getTabAt(0))

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 首次选中为初始化，不播放点击音效
                if (firstClick) {
                    MediaPlayerUtil.playMusic(activity, R.raw.click)
                } else {
                    firstClick = true
                }
            }
        })
    }

    // 获取item的自定义文字布局
    private fun getTabItemLayout(position: Int): View {
        // Inflated without a parent, so the root layout params in item_tab are not applied; each
        // call builds a fresh view for one tab.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_tab, null)
        val tv_tab = view.findViewById<TextView>(R.id.tv_tab)
        tv_tab.text = getTabTitle(position)
        return view
    }

    // 获取标题
    private fun getTabTitle(position: Int): String {
        // The position comes from the mediator and must be a valid index into welfareTabList.
        return welfareTabList[position].title
    }

    // 更新item的自定义文本字体属性
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            // A tab lacking a custom view or a tv_tab is left unchanged by the safe calls.
            val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_tab?.setTextColor(ContextCompat.getColor(activity, R.color.gold_FFE9BB))
        } else {
            val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_tab?.setTextColor(ContextCompat.getColor(activity, R.color.gray_aaaaaa))
        }
    }
}
