/*
 * Shows a pull-to-refresh list of bidding exchange orders, with a notice banner that offers a
 * calendar reminder. onCreateView inflates the layout and initLayout wires the views, adapter,
 * click listeners and the LiveData observer. onResume requests the list and sets the banner's
 * visibility from the calendar permission and two stored flags. The observer stops any refresh,
 * replaces the adapter's data and attaches the empty view once. The fragment stays registered on
 * the event bus until onDestroy, and an OpenCalendarEvent hides the banner.
 */
package com.pritania.core.exchange.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrotro.toast.ToastUtil
import com.pritania.R
import com.pritania.cache.SpExchange
import com.pritania.core.exchange.ExchangeBiddingViewModel
import com.pritania.core.exchange.adapter.ExchangeBiddingListAdapter
import com.pritania.core.exchange.bean.NewExchangeOrderList
import com.pritania.core.zero_bidding.ZeroBiddingActivity
import com.pritania.core.zero_bidding.ZeroBiddingOrderActivity
import com.pritania.dialog.LoadingDialog
import com.pritania.event.EventBusHelper
import com.pritania.event.OpenCalendarEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.plugs.meta.MetaDataPlug
import com.pritania.util.CalendarReminderUtils
import com.pritania.util.FastClickUtil
import com.pritania.util.MediaPlayerUtil
import com.pritania.widget.recycleview.decoration.ltemDecoration
import com.sw.basiclib.utils.DateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeBiddingFragment : Fragment() {

    private var open: TextView? = null
    private var close: ImageView? = null
    var flNotice: FrameLayout? = null

    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Scoped to the fragment through ViewModelProvider(this), so the same instance and its list
     * result outlive view recreation.
     */
    private val viewModel: ExchangeBiddingViewModel by lazy { ViewModelProvider(this).get(ExchangeBiddingViewModel::class.java) }

    var mAdapter: ExchangeBiddingListAdapter? = null

    var mRefreshLayout: SmartRefreshLayout? = null
    var rvRanking: RecyclerView? = null
    var emptyView: View? = null

    fun getLayout() = R.layout.fragment_exchange_bidding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayout(), container, false).apply {
            initLayout(this)
        }
        return view
    }

    fun initLayout(mView: View) {
        mView.apply {
            // Registration lets onOpenCalendarEvent receive posts on the main thread; it is paired
            // with the unregister in onDestroy.
            EventBusHelper.register(this@ExchangeBiddingFragment)

            mRefreshLayout = findViewById(R.id.refresh_layout_bidding)
            rvRanking = findViewById(R.id.rv_ranking_bidding)
            mLoadingDialog = LoadingDialog(requireContext())

            open = findViewById(R.id.tv_notice_open)
            close = findViewById(R.id.iv_notice_close)
            flNotice = findViewById(R.id.fl_notice)

            // The adapter is created before initData and initResponseListener, because both hand
            // it to the list or fill it with data.
            mAdapter = ExchangeBiddingListAdapter()
            initData()
            initListener()
            initResponseListener()
        }
    }

    private fun initData() {
        rvRanking?.run {
            layoutManager = LinearLayoutManager(this@ExchangeBiddingFragment.context)
            adapter = mAdapter
            addItemDecoration(ltemDecoration(0, 0, 0, 10))
        }

        // Inflated against rvRanking for layout params but not attached; the observer installs it
        // as the adapter's empty view.
        emptyView =
            LayoutInflater.from(context).inflate(R.layout.empty_exchange_record, rvRanking, false)

        emptyView?.findViewById<View>(R.id.tv_get_welfare)?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    startActivity(Intent(requireContext(), ZeroBiddingActivity::class.java))
                    // Finishing the host activity means back navigation from ZeroBiddingActivity
                    // does not return to this screen.
                    activity?.finish()
                }
            })
        }
    }

    private fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick(view.id)) return@setOnItemClickListener

            MediaPlayerUtil.playMusic(context, R.raw.click)
            adapter.data[position].let {
                // The cast assumes every adapter item is an ExchangeOrderBean, which matches what
                // the observer passes to setNewInstance.
                val item = it as NewExchangeOrderList.ExchangeOrderBean
                ZeroBiddingOrderActivity.start(
                    requireContext(),
                    item.id,
                    item.typeId
                )
            }
        }

        mRefreshLayout?.setOnRefreshListener {
            // A pull re-requests the list; the refresh indicator is stopped only when the observer
            // receives the result.
            viewModel.getBiddingList()
        }
        open?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    toTipDialog()
                }
            })
        }
        close?.run {
            setOnClickListener(object : OnFastClickListener(requireContext()) {
                override fun onViewClick(view: View) {
                    flNotice?.visibility = View.GONE
                    // The persisted flag keeps the banner hidden in onResume's last branch, which
                    // applies while the calendar permission is missing.
                    SpExchange.setNoShowNotification(true)
                }
            })
        }

    }

    /**
     * Without WRITE_CALENDAR, it asks for read and write access with request code 1 and handles no
     * result here. After a grant, the next onResume finds the permission without the stored flag
     * and calls openCalendar.
     */
    fun toTipDialog() {
        // 检查是否已经有此权限
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_CALENDAR
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // 请求用户授予
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                ),
                1
            )
        } else {
            openCalendar()
        }
    }

    private fun openCalendar() {
        // The reminder time is today's date from DateUtil joined with 20:00:00 and converted to
        // milliseconds.
        var addAlarm = CalendarReminderUtils.addCalendarEvent(
            requireContext(),
            MetaDataPlug.getAppName(context) + "订单已更新",
            "进入app查看发货信息",
            DateUtil.stringToTimeMillis(DateUtil.getNowDate() + " 20:00:00"),
            3
        )
        // Only a successful insert stores the flag; after a failure the flag stays false, so each
        // onResume with permission tries again.
        if (addAlarm) {
            SpExchange.setOpenCalendar(true)
            flNotice?.visibility = View.GONE
            ToastUtil.showAtCenter("开启成功")
        }
    }

    private fun initResponseListener() {
        // Observed with the view lifecycle as owner, so the observer is removed when the view is
        // destroyed and a recreated view gets a single new one.
        viewModel.biddingListResult.observe(viewLifecycleOwner) {
            // Ends the refresh animation for every emission, whether the list is empty or not.
            mRefreshLayout?.let {
                if (it.isRefreshing) {
                    it.finishRefresh()
                }
            }

            if (it.isNullOrEmpty()) {
                // A null or empty result becomes an empty list, so the adapter shows the empty
                // view.
                mAdapter?.setNewInstance(ArrayList())
            } else {
                mAdapter?.setNewInstance(it as MutableList<NewExchangeOrderList.ExchangeOrderBean>)
            }

            // The hasEmptyView check attaches the empty view on the first emission only, not again
            // on each later one.
            if (emptyView != null && mAdapter?.hasEmptyView() == false) {
                mAdapter?.setEmptyView(emptyView!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including the return from the permission dialog or an
        // order screen.
        viewModel.getBiddingList()

        var openSystemCalendar =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED

        var openCalendar = SpExchange.getOpenCalendar()
        // Permission granted and flag set hides the banner. Permission without the flag adds the
        // event, which hides it on success. Without permission, the banner is hidden if either
        // stored flag is true and shown otherwise.
        if (openSystemCalendar && openCalendar) {
            flNotice?.visibility = View.GONE
        } else if (openSystemCalendar && !openCalendar) {
            openCalendar()
        } else {
            var calendarOpened = SpExchange.getOpenCalendar()
            var noShowNotification = SpExchange.getNoShowNotification()
            if (calendarOpened || noShowNotification) {
                flNotice?.visibility = View.GONE
            } else {
                flNotice?.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCalendarEvent(event: OpenCalendarEvent) {
        // Only hides the banner for this view; nothing is persisted, so the next onResume decides
        // visibility again from the flags.
        flNotice?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than when the view is destroyed keeps event delivery for as
        // long as the fragment exists.
        EventBusHelper.unregister(this)
    }

}
