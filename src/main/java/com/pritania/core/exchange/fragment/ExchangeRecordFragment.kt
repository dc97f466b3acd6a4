/*
 * Shows the user's exchange records in a pull-to-refresh list and sends taps to detail or welfare
 * screens. onCreateView inflates the layout, and initLayout wires up the refresh listener, the
 * adapter and an empty-state view. onResume then loads the list with a loading dialog, while a
 * pull refresh reloads it without one. Each response reorders the records, hands them to the
 * adapter and attaches the empty view if the adapter has none yet. Two per-instance flags make
 * each analytics event fire at most once while this fragment instance lives.
 */
package com.pritania.core.exchange.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.statistics.StatisticsHelper
import com.pritania.R
import com.pritania.activity.LuckyWheelActivity
import com.pritania.activity.OrderInfoActivity
import com.pritania.activity.RankingActivity
import com.pritania.adapter.ExchangeListAdapter
import com.pritania.cache.clockin.SpClockIn
import com.pritania.cache.new_user.SpNewUser
import com.pritania.cache.user.UserInfo
import com.pritania.core.card_collect.CardCollectActivity
import com.pritania.core.clock_in.ClockInActivity
import com.pritania.core.new_user_welfare.NewWelfareActivity
import com.pritania.dialog.LoadingDialog
import com.pritania.entity.MyExchangeBean
import com.pritania.listener.OnFastClickListener
import com.pritania.model.ExchangeModel
import com.pritania.plugs.CommonCallBack
import com.pritania.util.FastClickUtil
import com.pritania.util.MediaPlayerUtil
import com.pritania.widget.recycleview.decoration.ltemDecoration
import com.sw.basiclib.advertisement.config.AdConfig

class ExchangeRecordFragment : Fragment() {

    var mRefreshLayout: SmartRefreshLayout? = null
    var rvRanking: RecyclerView? = null
    private var mLoadingDialog: LoadingDialog? = null
    var mAdapter: ExchangeListAdapter? = null
    var emptyView: View? = null
    /**
     * Set once the "has record" event has been sent, so later reloads with records do not send it
     * again.
     */
    private var isReportEnterExchangeRecordHaveRecordOnce = false
    /**
     * Set after the first item tap is reported, so only that first tap per fragment instance is
     * counted.
     */
    private var clickExchangeRecordItemReport = false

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
        get() = R.layout.fragment_exchange_record

    fun initLayout(mView: View) {
        mRefreshLayout = mView.findViewById(R.id.refresh_layout_record)
        rvRanking = mView.findViewById(R.id.rv_ranking_record)

        mLoadingDialog = LoadingDialog(requireContext())
        mAdapter = ExchangeListAdapter()

        // Pull refresh reloads without the loading dialog, because the refresh header already
        // shows progress.
        mRefreshLayout?.setOnRefreshListener {
            getExchangeList(false)
        }
        rvRanking?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
            it.addItemDecoration(ltemDecoration(0, 0, 0, 10))
        }
        // The empty view is only inflated here; it is attached to the adapter after the first load
        // finishes, whether that load succeeds or fails.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_exchange_record, rvRanking, false)
        emptyView?.findViewById<View>(R.id.tv_get_welfare)?.setOnClickListener(object : OnFastClickListener(requireContext()) {
            override fun onViewClick(view: View) {
                // Picks a destination in priority order: new-user welfare first, then the card
                // screens when today's clock-in is done or ads are off, and otherwise the clock-in
                // screen.
                if (SpNewUser.isNewUserWelfare()) {
                    toLinkPageNormal(NewWelfareActivity::class.java)
                } else if (SpClockIn.isClockInToday() || !AdConfig.OPEN_AD) {
                    // A card count of 25 or more opens the lucky wheel; 24 or fewer, or no card,
                    // opens card collecting.
                    if (UserInfo.getCard() != null && UserInfo.getCard().count > 24) {
                        toLinkPageNormal(LuckyWheelActivity::class.java)
                    } else {
                        toLinkPageNormal(CardCollectActivity::class.java)
                    }
                } else {
                     toLinkPageNormal(ClockInActivity::class.java)
                }
                // The hosting activity is closed after the new screen is started, so going back
                // skips this record list.
                activity?.finish()
            }
        })

        mAdapter?.setOnItemClickListener { _, view, position ->
            if (FastClickUtil.isFastClick(view.id)) return@setOnItemClickListener
            MediaPlayerUtil.playMusic(context, R.raw.click)
            val item = mAdapter?.data?.get(position)
            if (!clickExchangeRecordItemReport) {
                StatisticsHelper.onEvent(requireContext(), "click_exchange_record_item")
                clickExchangeRecordItemReport = true
            }
            // Statuses 1 to 3 open the ranking screen with both id and pid; every other status
            // opens the order info screen with just the id. A missing item opens nothing, because
            // both calls run inside let.
            if (item?.status == 1 || item?.status == 2 || item?.status == 3) {
                item?.let { RankingActivity.start(requireContext(), it.id, it.pid) }
            } else {
                item?.let { OrderInfoActivity.start(requireContext(), it.id) }
            }
        }
    }

    private fun getExchangeList(isShowLoading: Boolean) {
        if (isShowLoading) mLoadingDialog?.show()
        ExchangeModel.getInstance().getExchangeList(context, true, object : CommonCallBack<MyExchangeBean>() {
            override fun onCallBack(myExchangeBean: MyExchangeBean?) {
                // Timers are cleared first on every successful callback, even one whose result is
                // null.
                mAdapter?.clearTimers()
                mLoadingDialog?.cancel()
                if (null == myExchangeBean) return
                val size = myExchangeBean.list.size
                var i = 0
                // Move items with status 4 or 5 to the front of the list
                while (i < size) {
                    if (myExchangeBean.list[i].status == 4 || myExchangeBean.list[i].status == 5) {
                        val item = myExchangeBean.list[i]
                        myExchangeBean.list.removeAt(i)
                        myExchangeBean.list.add(0, item)
                    }
                    i++
                }
                mAdapter?.setNewInstance(myExchangeBean.list)
                finishRefresh()
                if (myExchangeBean.list != null && myExchangeBean.list.size > 0) {
                    reportEnterExchangeRecordHaveRecordOnce()
                }
                // The empty view is attached only if the adapter has none yet, so repeated loads
                // do not set it again.
                if (emptyView != null && mAdapter?.hasEmptyView() == false) {
                    emptyView?.let { mAdapter?.setEmptyView(it) }
                }
            }

            override fun onError() {
                mLoadingDialog?.cancel()
                ToastUtil.show("阿哦，网络丢失了~")
                finishRefresh()
                if (emptyView != null && mAdapter?.hasEmptyView() == false) {
                    emptyView?.let { mAdapter?.setEmptyView(it) }
                }
            }
        })
    }

    private fun finishRefresh() {
        // finishRefresh is called only while a refresh is running, so loads started from onResume
        // leave the header alone.
        mRefreshLayout?.let { if (it.isRefreshing) it.finishRefresh() }
    }

    private fun reportEnterExchangeRecordHaveRecordOnce() {
        if (isReportEnterExchangeRecordHaveRecordOnce) {
            return
        }
        // The flag is set only once a context is available, so a report skipped for lack of a
        // context can still be sent on a later load.
        val ctx = context ?: return
        isReportEnterExchangeRecordHaveRecordOnce = true
        StatisticsHelper.onEvent(ctx, "enter_exchange_record_have_record_once")
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on the detail screens show up when the user
        // returns.
        getExchangeList(true)
    }

    protected fun toLinkPageNormal(clazz: Class<*>) {
        activity?.let {
            val intent = Intent()
            intent.setClass(it, clazz)
            startActivity(intent)
        }
    }

}
