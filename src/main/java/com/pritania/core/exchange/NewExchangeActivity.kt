/*
 * Hosts two pager pages, an exchange record page at index 0 and a bidding page at index 1, with
 * custom tab views kept in step by a TabLayoutMediator. It starts two loads side by side: the
 * exchange record through an ExchangeModel callback and the bidding list through
 * ExchangeBiddingViewModel's LiveData. Each reply sets a "request done" flag and, if it carries
 * items, a "has data" flag, then calls initFinalLayout, which decides tab visibility and swiping
 * only once both replies are in. Tab styling, a one-time notification prompt on back navigation,
 * and a notice banner whose dismissal is stored per time-of-day slot fill out the screen.
 */
package com.pritania.core.exchange

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.cache.SpExchange
import com.pritania.cache.notice.SpNotice
import com.pritania.core.exchange.adapter.NewExchangePageAdapter
import com.pritania.core.exchange.fragment.ExchangeBiddingFragment
import com.pritania.core.exchange.fragment.ExchangeRecordFragment
import com.pritania.dialog.OpenNoticeDialog
import com.pritania.entity.MyExchangeBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.DialogUtil
import com.pritania.util.MediaPlayerUtil
import com.pritania.util.NotificationUtil
import java.util.Calendar

class NewExchangeActivity : BaseActivity() {
    val mTabLayout: TabLayout by lazy { findViewById(R.id.tab_layout) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.vp_exchange_content) }
    /**
     * Tab and page index to open first, read from the intent; initListener selects this tab.
     */
    private var vpPosition = 0

    /**
     * Each Request flag turns true when its call returns, whether it succeeded or failed; each
     * HaveData flag can only go from false to true. initFinalLayout reads all four.
     */
    private var exchangeBiddingRequest = false
    private var exchangeBiddingHaveData = false
    private var exchangeRecordRequest = false
    private var exchangeRecordHaveData = false

    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val title: TextView by lazy { toolbar.findViewById(R.id.tv_title_name) }
    internal val clNotice: ConstraintLayout by lazy { findViewById(R.id.cl_notice) }
    private val tvOpenNotice: TextView by lazy { findViewById(R.id.tv_open_notice) }
    private val ivCloseNotice: ImageView by lazy { findViewById(R.id.iv_close_notice) }
    /**
     * Insertion order fixes the page indices (record 0, bidding 1) that getTabItemLayout and
     * initFinalLayout's currentItem values depend on.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /*--------------------------- 竞拍服务接口 -----------------------------------*/
    // 竞拍列表
    private val mExchangeBiddingViewModel by lazy {
        // Scoped to this activity, so the same ViewModel instance and its last posted list survive
        // configuration changes.
        ViewModelProvider(this).get(
            ExchangeBiddingViewModel::class.java
        )
    }

    /**
     * initData must run before initListener, because initListener looks up tabs by index and the
     * mediator creates those tabs when it is attached.
     */
    override fun initLayout() {
        initData()
        title.text = "\u5151\u6362\u5217\u8868"
        initListener()
        initResponseListener()
    }

    override fun getLayout(): Int {
        return R.layout.activity_new_exchange
    }


    private fun initData() {
        vpPosition = intent.getIntExtra("NewExchangeActivity_vpPosition", 0)

        val exchangeRecordFragment = ExchangeRecordFragment()
        fragments.add(exchangeRecordFragment)

        val exchangeBiddingFragment = ExchangeBiddingFragment()
        fragments.add(exchangeBiddingFragment)

        val newExchangePageAdapter = NewExchangePageAdapter(this, fragments)
        viewPager.adapter = newExchangePageAdapter
        // The mediator creates one tab per adapter page and gives each a custom view from
        // getTabItemLayout.
        val tabLayoutMediator = TabLayoutMediator(
            mTabLayout,
            viewPager
        ) { tab, index -> tab.customView = getTabItemLayout(index) }
        tabLayoutMediator.attach()
        getExchangeRecord()
        // The fetch starts before the observer is registered; LiveData still hands its latest
        // value to an observer that becomes active later, so no result is lost.
        mExchangeBiddingViewModel.getBiddingList()
        mExchangeBiddingViewModel.biddingListResult.observe(this) {
            exchangeBiddingRequest = true
            // Both a null result (failure) and an empty list leave exchangeBiddingHaveData false.
            if (it != null && it.isNotEmpty()) {
                exchangeBiddingHaveData = true
            }
            initFinalLayout()
        }
    }

    /**
     * Does nothing until both requests have returned, so whichever reply comes first is ignored
     * here. For example, record has items and bidding is empty: tabs are hidden, swiping is
     * disabled and page 0 is shown. Bidding has items and record is empty: the same, but page 1.
     * Both empty: page 0. Both have items: tabs are shown and swiping is enabled.
     */
    private fun initFinalLayout() {
        if (exchangeBiddingRequest && exchangeRecordRequest) {
            if (exchangeRecordHaveData && exchangeBiddingHaveData) {
                mTabLayout.visibility = View.VISIBLE
                viewPager.isUserInputEnabled = true
            } else {
                if (exchangeBiddingHaveData) {
                    mTabLayout.visibility = View.GONE
                    viewPager.isUserInputEnabled = false
                    viewPager.currentItem = 1
                } else {
                    mTabLayout.visibility = View.GONE
                    viewPager.isUserInputEnabled = false
                    viewPager.currentItem = 0
                }
            }
        }
    }

    private fun initNotice() {
        if (!NotificationUtil.isNotifyEnabled(this)) {
            clNotice.visibility = View.VISIBLE
        } else {
            clNotice.visibility = View.GONE
        }

        if (!NotificationUtil.isNotifyEnabled(this) && !SpNotice.getOpenNoticeDialog()) {
            DialogUtil.showOpenNoticeDialog(
                this,
                object : OpenNoticeDialog.Listener {
                    override fun onConfirm() {
                        SpNotice.setOpenNoticeDialog(true)
                        NotificationUtil.goSetting(this@NewExchangeActivity)
                    }

                    override fun onCancel() {
                        SpNotice.setOpenNoticeDialog(true)
                    }
                })
        }

        if (!NotificationUtil.isNotifyEnabled(this)) {
            val mCalendar = Calendar.getInstance()
            val amPM = mCalendar.get(Calendar.AM_PM)
            var hour = mCalendar.get(Calendar.HOUR)
            if (amPM != 0) {
                hour += 12
            }

            if (hour <= 7) {
                if (!SpNotice.getOpenNoticeView(7)) {
                    clNotice.visibility = View.VISIBLE
                } else {
                    clNotice.visibility = View.GONE
                }
            } else if (hour <= 15) {
                if (!SpNotice.getOpenNoticeView(15)) {
                    clNotice.visibility = View.VISIBLE
                } else {
                    clNotice.visibility = View.GONE
                }
            } else {
                if (!SpNotice.getOpenNoticeView(23)) {
                    clNotice.visibility = View.VISIBLE
                } else {
                    clNotice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 请求兑换列表数据
     */
    private fun getExchangeRecord() {
        // The callback runs once with either a bean or an error, and both paths settle
        // exchangeRecordRequest.
        ExchangeModel.getInstance().getExchangeList(this, false, object :
            CommonCallBack<MyExchangeBean>() {
            override fun onCallBack(myExchangeBean: MyExchangeBean?) {
                exchangeRecordRequest = true
                // A null bean, a null list and an empty list all count as no data.
                if (myExchangeBean != null && myExchangeBean.list != null && myExchangeBean.list.size > 0) {
                    exchangeRecordHaveData = true
                }
                initFinalLayout()
            }

            // Marking the request done on error lets initFinalLayout still settle the layout
            // instead of waiting forever.
            override fun onError() {
                exchangeRecordRequest = true
                initFinalLayout()
            }
        })
    }

    /**
     * Inflated with no parent, since TabLayout attaches the view itself; an index other than 0 or
     * 1 keeps the layout's default text.
     */
    private fun getTabItemLayout(index: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.exchange_item_tab, null)
        val mNewsTv = view.findViewById<TextView>(R.id.tab_text)

        when (index) {
            0 -> {
                mNewsTv.text = "\u76ae\u80a4\u5151\u6362"
            }
            1 -> {
                mNewsTv.text = "\u4e2d\u5956\u53d1\u8d27"
            }
            else -> {
            }
        }
        return view
    }

    /**
     * Stays false until the first onPageSelected; after that, every page change plays the click
     * sound.
     */
    private var firstClick = false
    private fun initListener() {
        // Selected tabs get white text on the ic_bag_select background; unselected tabs get the
        // dimmer color on black.
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTextView(tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabTextView(tab, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // If the notification-dialog flag is set and the calendar option is off, the first back
        // press shows the dialog and clears the flag, so the next press finishes the activity.
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                if (SpExchange.getShowNotificationDialog() && !SpExchange.getOpenCalendar()) {
                    DialogUtil.showNotificationDialog(this@NewExchangeActivity)
                    SpExchange.setShowNotificationDialog(false)
                } else {
                    finish()
                }
            }
        })
        // The listener was added after the mediator had already selected tab 0, and calling
        // selectTab on an already selected tab fires onTabReselected, not onTabSelected. The
        // explicit updateTabTextView call is what styles the initial tab.
        mTabLayout.selectTab(mTabLayout.getTabAt(vpPosition))
        updateTabTextView(mTabLayout.getTabAt(vpPosition)!!, true)

        ivCloseNotice.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                clNotice.visibility = View.GONE
                // Builds a 0–23 hour from HOUR (0–11) plus 12 when AM_PM is PM; for example, 3 PM
                // gives 3 + 12 = 15. Hours 0–7 map to slot 7, hours 8–15 to slot 15, and 16–23 to
                // slot 23, and the dismissal is recorded for that slot in SpNotice.
                val mCalendar = Calendar.getInstance()
                val amPM = mCalendar.get(Calendar.AM_PM)
                var hour = mCalendar.get(Calendar.HOUR)
                if (amPM != 0) {
                    hour += 12
                }
                if (hour <= 7) {
                    SpNotice.setOpenNoticeView(true, 7)
                    clNotice.visibility = View.GONE
                } else if (hour <= 15) {
                    SpNotice.setOpenNoticeView(true, 15)
                    clNotice.visibility = View.GONE
                } else {
                    SpNotice.setOpenNoticeView(true, 23)
                    clNotice.visibility = View.GONE
                }
            }
        })
        tvOpenNotice.setOnClickListener(object : OnFastClickListener(this) {
            override fun onViewClick(view: View) {
                NotificationUtil.goSetting(this@NewExchangeActivity)
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first selection comes from setup, not from the user
                if (firstClick) {
                    MediaPlayerUtil.playMusic(
                        this@NewExchangeActivity,
                        R.raw.click
                    )
                } else {
                    firstClick = true
                }
            }
        })
    }

    /**
     * Looks up tab_text inside the tab's custom view; through the safe calls, a tab without a
     * custom view or without that child is left unchanged.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        var mTabText: TextView?
        if (isSelect) {
            mTabText = tab.customView?.findViewById(R.id.tab_text) as TextView?
            mTabText?.setTextColor(ContextCompat.getColor(this@NewExchangeActivity, R.color.white))
            mTabText?.setBackgroundResource(R.mipmap.ic_bag_select)
        } else {
            mTabText = tab.customView?.findViewById(R.id.tab_text) as TextView?
            mTabText?.setTextColor(
                ContextCompat.getColor(
                    this@NewExchangeActivity, R.color.white_80FFFFFF
                )
            )
            mTabText?.setBackgroundResource(R.color.black)
        }
    }

    private fun initResponseListener() {
    }
}
