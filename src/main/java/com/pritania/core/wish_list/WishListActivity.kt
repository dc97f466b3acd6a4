/*
 * Lists the user's wishes in a one-column grid built on WishListAdapter and WishListViewModel. A
 * reload runs on each onResume and each pull-to-refresh through viewModel.getWishList(). The
 * observer set in initResponseListener puts non-empty results into the adapter and ends any
 * running refresh animation. Tapping an item plays a click sound and opens WishInfoActivity with
 * that item's fields; the empty view's button opens EditWishActivity instead.
 */
package com.pritania.core.wish_list

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.core.wish_list.adapter.WishListAdapter
import com.pritania.core.wish_list.entity.WishListBean
import com.pritania.listener.OnFastClickListener
import com.pritania.util.FastClickUtil
import com.pritania.util.MediaPlayerUtil

/**
 * 心愿单列表
 **/

class WishListActivity : BaseActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val tvTitle by lazy { toolbar.findViewById<TextView>(R.id.tv_title_name) }
    private val rvWishList by lazy { findViewById<RecyclerView>(R.id.rv_wish_list) } //心愿单列表
    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) } //下拉刷新
    private val viewModel by lazy { ViewModelProvider(this).get(WishListViewModel::class.java) } //viewModel
    /**
     * Stays null until initThisView creates it, and the ?. calls do nothing before then.
     */
    private var mAdapter: WishListAdapter? = null //心愿单列表适配器 adapter



    override fun getLayout(): Int {
        return R.layout.activity_wish_list
    }

    override fun initLayout() {
        initData()
        // initThisView must run before initListener, because the item click listener is attached
        // to mAdapter, which is created there.
        initThisView()
        initListener()
        initResponseListener()
    }

    /**
     * 主页面数据初始化
     */
    private fun initThisView(){
        tvTitle.text = "我的心愿单"

        //RecycleView 绑定适配器，支持自定义空布局
        mAdapter = WishListAdapter()
        rvWishList.adapter = mAdapter
        // A span count of 1 makes the grid lay items out as a single vertical column.
        rvWishList.layoutManager = GridLayoutManager(this, 1)
        //如果心愿单列表为空，添加一个空布局 Empty View
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.empty_wish_list, rvWishList, false)
        // The view is inflated with rvWishList as parent only for layout params (attachToRoot
        // false), then handed to the adapter.
        mAdapter?.setEmptyView(emptyView)
        //点击跳转到添加心愿单页面
        emptyView.findViewById<TextView>(R.id.tv_empty_add_wish).setOnClickListener(object :
            OnFastClickListener(this@WishListActivity) {
            override fun onViewClick(view: View) {
                toLinkPageNormal(EditWishActivity::class.java)
                // The list closes itself, so returning from the edit screen does not land back
                // here.
                finish()
            }
        })



        // 下拉刷新
        mRefreshLayout.setOnRefreshListener {
            // The new data comes back through the observer in initResponseListener, which also
            // stops the refresh spinner.
            viewModel.getWishList()
        }
    }

    /**
     * 主页面控件监听
     */
    private fun initListener() {
        toolbar.setNavigationOnClickListener(object : OnFastClickListener(this@WishListActivity) {
            override fun onViewClick(view: View) {
                finish()
            }
        })

        //心愿单Item监听，查看心愿单详情页面
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtil.isFastClick(view.id)) {
                // Quick repeat taps, as judged by FastClickUtil for this view id, are ignored, so
                // the detail page is not opened twice.
                return@setOnItemClickListener
            }
            //跳转到详情页面前，在Wish列表页面播放声音
            MediaPlayerUtil.playMusic(this@WishListActivity, R.raw.click)

            //跳转到详情页面
            val wishItem = adapter.data[position] as WishListBean.Item
            WishInfoActivity.start(
                this@WishListActivity,
                wishItem.content,
                wishItem.status,
                wishItem.createDate
            )

        }
    }

    /**
     * ViewModel数据监听
     */
    private fun initResponseListener() {

        //获取心愿单列表数据监听
        viewModel.getWishesListResult.observe(this) {
            // A null or empty result leaves whatever items the adapter already shows unchanged.
            if (!it.isNullOrEmpty()) {
                mAdapter?.setNewInstance(it as MutableList<WishListBean.Item>);
            }
            // Loads started from onResume have no refresh in progress, so finishRefresh is called
            // only for pull-to-refresh.
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.finishRefresh()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the foreground, for example after
        // WishInfoActivity closes.
        viewModel.getWishList()
    }

    private fun initData() {

    }

}
