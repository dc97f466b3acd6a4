/*
 * Shows a paged list of the user's submitted customer-service messages and opens a reply screen
 * for a tapped one. initLayout wires the adapter, pull-to-refresh and item clicks, then loads page
 * 1 through setData, while onLoadMore fetches later pages. Both paths go through
 * getCustomerMessage, whose callback reads the shared isLoadMore flag to choose between replacing
 * and appending adapter data. A RefreshMessageEvent posted on the event bus also reloads from page
 * 1, so the activity registers in initLayout and unregisters in onDestroy.
 */
package com.pritania.core.customer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.customer.adapter.CustomerMessageAdapter;
import com.pritania.core.customer.entity.CustomerMessageBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshMessageEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerMessageActivity extends BaseActivity implements OnLoadMoreListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_message;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.rv_customer_message)
    RecyclerView rvCustomerMessage;

    @BindView(R.id.srl_customer_message)
    SmartRefreshLayout srlCustomerMessage;

    /**
     * Set by onLoadMore and cleared by setData; the response callback reads it to append a page
     * rather than replace the list.
     */
    private boolean isLoadMore = false;

    /**
     * Last page requested. It is pre-incremented before each load-more request, so after a reset
     * to 1 the next load-more asks for page 2.
     */
    private int page = 1;

    private List<CustomerMessageBean.CustomerMessage> products = new ArrayList<>();

    CustomerMessageAdapter mAdapter = new CustomerMessageAdapter();

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);

        rvCustomerMessage.setAdapter(mAdapter);
        // The adapter's load-more module calls onLoadMore when the list is scrolled near its end.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        rvCustomerMessage.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter shows this layout while its data list is empty.
        mAdapter.setEmptyView(R.layout.item_customer_message_empty);

        srlCustomerMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setData();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaPlayerUtil.playMusic(this, R.raw.click);

            // position indexes the adapter's current data, which holds every page loaded so far.
            CustomerMessageBean.CustomerMessage customerMessage = mAdapter.getData().get(position);
            startActivity(new Intent(this, CustomerReplyActivity.class)
                    .putExtra("RECORD_ID", customerMessage.getId())
                    .putExtra("CONTENT", customerMessage.getContent())
                    .putExtra("TYPE", customerMessage.getType())
                    .putExtra("CREATE_DATE", customerMessage.getCreateDate()));
        });

        setData();

        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });

        tvTitleName.setText("信息记录");
    }

    /**
     * Resets paging so the next response replaces the whole list; used for the first load, for
     * pull-to-refresh and for the bus event.
     */
    private void setData() {
        isLoadMore = false;
        page = 1;
        getCustomerMessage(page);
    }

    private void getCustomerMessage(int page) {
        CustomerModel.getInstance().getCustomerMessage(this, page, new CommonCallBack<CustomerMessageBean>() {
            @Override
            public void onCallBack(CustomerMessageBean product) {
                // The spinner is only stopped when it is running; load-more and bus reloads do not
                // start it.
                if (srlCustomerMessage.isRefreshing()) {
                    srlCustomerMessage.finishRefresh();
                }
                // A null body or an empty page is treated as the end of the data, and loadMoreEnd
                // stops the module from asking for more.
                if (product != null && !product.getList().isEmpty()) {
                    if (!isLoadMore) {
                        mAdapter.setList(product.getList());
                    } else {
                        mAdapter.addData(product.getList());
                    }
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onError() {
                if (srlCustomerMessage.isRefreshing()) {
                    // Passing false tells the refresh layout that this refresh did not succeed.
                    srlCustomerMessage.finishRefresh(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Once loadMoreEnd has set the End status, no further pages are requested from here.
        if (mAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End) {
            return;
        }
        isLoadMore = true;
        getCustomerMessage(++page);
    }

    /**
     * Runs on the main thread and reloads from page 1 whenever a RefreshMessageEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageEvent(RefreshMessageEvent event) {
        setData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout so the bus stops holding this activity.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
