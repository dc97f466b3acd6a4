/*
 * Shows the zero-bidding exchange order list and a banner that offers to add a daily calendar
 * reminder. onCreateView inflates the layout and runs initLayout, which registers with the event
 * bus and wires up the RecyclerView, the listeners and the LiveData observer. onResume then
 * reloads the list through the ViewModel and decides whether the banner shows or the reminder is
 * added at once. Pull-to-refresh also reloads, and each result replaces the adapter data. The
 * event bus subscription lasts until onDestroy and lets an event trigger the same calendar insert.
 */
package com.pritania.core.zero_bidding.exchange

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
import com.pritania.core.exchange.ExchangeBiddingViewModel
import com.pritania.core.exchange.adapter.ExchangeBiddingListAdapter
import com.pritania.core.exchange.bean.NewExchangeOrderList
import com.pritania.cache.SpExchange
import com.pritania.core.zero_bidding.ZeroBiddingActivity
import com.pritania.core.zero_bidding.ZeroBiddingOrderActivity
import com.pritania.dialog.LoadingDialog
import com.pritania.event.OpenCalendarEvent
import com.pritania.listener.OnFastClickListener
import com.pritania.plugs.meta.MetaDataPlug
import com.pritania.util.CalendarReminderUtils
import com.pritania.util.DateUtil
import com.pritania.util.FastClickUtil
import com.pritania.widget.recycleview.decoration.ltemDecoration
import com.sw.basiclib.advertisement.config.AdConfig
import com.pritania.event.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeBiddingFragment : Fragment() {
    var mAdapter: ExchangeBiddingListAdapter? = null
    var emptyView: View? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var rvRanking: RecyclerView? = null
    private var open: TextView? = null
    private var close: ImageView? = null
    private var flNotice: FrameLayout? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Created on first use with this fragment as the ViewModelStoreOwner.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ExchangeBiddingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layout, container, false)
        initLayout(view)
        return view
    }

    val layout: Int
        get() = R.layout.fragment_exchange_bidding

    fun initLayout(mView: View) {
        // Paired with unregister in onDestroy; onOpenCalendarEvent receives events only between
        // these two calls.
        EventBusHelper.register(this)
        mRefreshLayout = mView.findViewById(R.id.refresh_layout_bidding)
        rvRanking = mView.findViewById(R.id.rv_ranking_bidding)
        open = mView.findViewById(R.id.tv_notice_open)
        close = mView.findViewById(R.id.iv_notice_close)
        flNotice = mView.findViewById(R.id.fl_notice)
        mLoadingDialog = LoadingDialog(requireContext())
        // The adapter must exist before initData attaches it to the RecyclerView and before
        // initListener sets its click handler.
        mAdapter = ExchangeBiddingListAdapter()
        initData()
        initListener()
        initResponseListener()
    }

    private fun initData() {
        rvRanking?.layoutManager = LinearLayoutManager(context)
        rvRanking?.adapter = mAdapter
        rvRanking?.addItemDecoration(ltemDecoration(0, 0, 0, 10))
        // Inflated with the RecyclerView as parent for layout params but not attached; the
        // observer hands it to the adapter after the first result.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_exchange_record, rvRanking, false)
        // When ads are off, the button that opens ZeroBiddingActivity is hidden, though its click
        // listener is still set.
        if (!AdConfig.OPEN_AD) {
            emptyView?.findViewById<View>(R.id.tv_get_welfare)?.visibility = View.GONE
        }
        emptyView?.findViewById<View>(R.id.tv_get_welfare)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(Intent(requireContext(), ZeroBiddingActivity::class.java))

                activity?.finish()
            }
        })
    }

    private fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick(view.id)) return@setOnItemClickListener
            // The bean's id and type id select which order ZeroBiddingOrderActivity opens.
            val bean = adapter.data[position] as NewExchangeOrderList.ExchangeOrderBean
            val context = requireContext()
            context?.let { ZeroBiddingOrderActivity.start(it, bean.getId(), bean.getTypeId()) }
        }
        mRefreshLayout?.setOnRefreshListener {
            viewModel.getBiddingList()
        }
        open?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                toTipDialog()
            }
        })
        close?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                flNotice?.visibility = View.GONE
                // Persisting the dismissal keeps the banner hidden in onResume while calendar
                // permission is missing.
                SpExchange.setNoShowNotification(true)
            }
        })

    }

    private fun toTipDialog() {
        // Checks only WRITE_CALENDAR but requests write and read together; once granted, the next
        // onResume with the calendar flag still false adds the reminder.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                ), 1
            )
        } else {
            openCalendar()
        }
    }

    private fun openCalendar() {
        // The start time is today's date joined with 20:00:00 and converted to milliseconds by
        // DateUtil; that result is turned into a string and read back as a Long.
        val isSuccess = CalendarReminderUtils.addCalendarEvent(
            requireContext(),
            MetaDataPlug.getAppName(context) + "订单已更新",
            "进入app查看发货信息",
            "${DateUtil.stringToTimeMillis("${DateUtil.getNowDate()} 20:00:00")}".toLong(),
            3
        )
        // Only a successful insert sets the flag, hides the banner and shows the toast; on failure
        // nothing changes, so the next onResume with permission tries again.
        if (isSuccess) {
            SpExchange.setOpenCalendar(true)
            flNotice?.visibility = View.GONE
            ToastUtil.showAtCenter("开启成功")
        }
    }

    private fun initResponseListener() {
        // Observes with the activity as the lifecycle owner, so the observer follows the
        // activity's lifecycle rather than this fragment's view.
        viewModel.biddingListResult.observe(requireActivity()) { result ->
            mRefreshLayout?.run {
                // Ends the pull-to-refresh animation only when a refresh is running, since loads
                // started from onResume also post results here.
                if (isRefreshing) {
                    finishRefresh()
                }
            }
            // A null or empty result becomes a fresh empty list, so the empty view can show
            // instead of the old rows.
            if (result == null || result.isEmpty()) mAdapter?.setNewInstance(
                ArrayList()
            ) else mAdapter?.setNewInstance(result as MutableList<NewExchangeOrderList.ExchangeOrderBean>)
            // The empty view is attached once; later results skip this because hasEmptyView is
            // then true.
            if (emptyView != null && mAdapter != null && !mAdapter!!.hasEmptyView()) {
                mAdapter!!.setEmptyView(emptyView!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getBiddingList()
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
        val isOpenCalendar = SpExchange.getOpenCalendar()
        // With permission and the flag true, the banner hides; with permission and the flag false,
        // the reminder is added without asking. In any other case, including no permission, the
        // banner shows only if the reminder was neither added nor dismissed.
        when {
            permission && isOpenCalendar == true -> flNotice?.visibility = View.GONE
            permission && isOpenCalendar == false -> openCalendar()
            else -> {
                val isOpen = SpExchange.getOpenCalendar()
                val isNoShow = SpExchange.getNoShowNotification()
                if (!isOpen && !isNoShow) {
                    flNotice?.visibility = View.VISIBLE
                } else {
                    flNotice?.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCalendarEvent(event: OpenCalendarEvent) {
        // Performs the same insert and updates as openCalendar, but checks no permission first.
        val isSuccess = CalendarReminderUtils.addCalendarEvent(
            requireContext(),
            MetaDataPlug.getAppName(context) + "订单已更新",
            "进入app查看发货信息",
            "${DateUtil.stringToTimeMillis("${DateUtil.getNowDate()} 20:00:00")}".toLong(),
            3
        )
        if (isSuccess) {
            SpExchange.setOpenCalendar(true)
            flNotice?.visibility = View.GONE
            ToastUtil.showAtCenter("开启成功")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
