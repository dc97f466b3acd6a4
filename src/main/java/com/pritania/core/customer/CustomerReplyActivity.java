/*
 * Shows one customer-service record and its reply thread. initLayout reads the record id, text,
 * date and type from the launching intent, fills the header, and shows a "more" link only when the
 * text is cut off. It then loads the replies; pull-to-refresh and a successful send both reload
 * through setData. getCustomerReply reverses the server list and passes it through removeDate
 * before filling the adapter. removeDate blanks the timestamps of replies that come soon after the
 * last one shown. Closing the screen posts a RefreshMessageEvent.
 */
package com.pritania.core.customer;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.core.customer.adapter.CustomerReplyAdapter;
import com.pritania.core.customer.entity.CustomerReplyBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshMessageEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerReplyActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_reply_context)
    TextView tvReplyContext;
    @BindView(R.id.srl_customer_reply)
    SmartRefreshLayout srlCustomerReply;
    @BindView(R.id.tv_customer_reply_time)
    TextView tvCustomerReplyTime;
    @BindView(R.id.tv_customer_reply_more)
    TextView tvCustomerReplyMore;
    @BindView(R.id.rv_customer_reply)
    RecyclerView rvCustomerReply;
    @BindView(R.id.tv_reply_type)
    TextView tvReplyType;
    @BindView(R.id.et_customer_reply_send)
    EditText etCustomerReplySend;

    /**
     * Id of the record whose replies are loaded and to which messages are sent. It is 0 when the
     * intent carries no RECORD_ID.
     */
    private int recordId = 0;
    private String content = "";
    /**
     * Chooses in getCustomerReply between replacing the adapter's list (false) and appending to it
     * (true). setData resets it to false.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Reply type code from the intent. Values 1 to 6 pick a label in initLayout; any other value
     * leaves the label as laid out.
     */
    private int reType = 0;
    private String createDate = "";
    private List<CustomerReplyBean.CustomerReply> mList = new ArrayList<>();
    private CustomerReplyAdapter mAdapter = new CustomerReplyAdapter();

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_reply;
    }

    @Override
    protected void initLayout() {
        recordId = getIntent().getIntExtra("RECORD_ID", 0);
        content = getIntent().getStringExtra("CONTENT").toString();
        createDate = getIntent().getStringExtra("CREATE_DATE").toString();
        reType = getIntent().getIntExtra("TYPE", 0);
        tvReplyContext.setText(content);
        tvReplyContext.setEllipsize(TextUtils.TruncateAt.END);
        // Formats the timestamp for display: each "T" becomes two spaces and each "-" becomes a
        // slash.
        tvCustomerReplyTime.setText(createDate.replace("T","  ").replace("-","/"));
        // The line count and ellipsis are only known after layout, so the check runs in a post to
        // the view. If the layout is still null it gives up and the link keeps its XML visibility.
        // A non-zero ellipsis count on the last line means the text was truncated, so the "more"
        // link is shown.
        tvReplyContext.post(() -> {
            Layout textLayout = tvReplyContext.getLayout();
            if (textLayout == null) return;
            int lines = textLayout.getLineCount();
            if (lines > 0) {
                int ellipCount = textLayout.getEllipsisCount(lines - 1);
                if (ellipCount > 0) {
                    tvCustomerReplyMore.setVisibility(View.VISIBLE);
                } else {
                    tvCustomerReplyMore.setVisibility(View.GONE);
                }
            }
        });
        rvCustomerReply.setAdapter(mAdapter);
        rvCustomerReply.setLayoutManager(new LinearLayoutManager(this));
        switch (reType) {
            case 1:
                tvReplyType.setText("活跃度");
                break;
            case 2:
                tvReplyType.setText("金币");
                break;
            case 3:
                tvReplyType.setText("关于兑换");
                break;
            case 4:
                tvReplyType.setText("好友分享");
                break;
            case 5:
                tvReplyType.setText("关于订单");
                break;
            case 6:
                tvReplyType.setText("发货问题");
                break;
            default:
                break;
        }
        // Pull-to-refresh reloads from the first page via setData, the same path used for the
        // first load just below.
        srlCustomerReply.setOnRefreshListener(refreshLayout -> setData());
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
     * Resets paging to a fresh first-page load and fetches the record's replies. Every reload on
     * this screen goes through here.
     */
    private void setData() {
        isLoadMore = false;
        this.page = 1;
        getCustomerReply(recordId);
    }

    private void getCustomerReply(int recordId) {
        CustomerModel.getInstance().getCustomerReply(this, recordId, new CommonCallBack<CustomerReplyBean>() {
            @Override
            public void onCallBack(CustomerReplyBean bean) {
                // Stops the refresh spinner whether or not data came back. This only happens when
                // a refresh gesture started the load.
                if (srlCustomerReply.isRefreshing()) {
                    srlCustomerReply.finishRefresh();
                }
                // A null response or an empty list ends load-more on the adapter and keeps
                // whatever the adapter already shows.
                if (bean == null || bean.getList().isEmpty()){
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // Reverses the response list in place before display, so the adapter shows the
                // items in the opposite order to the response.
                Collections.reverse(bean.getList());
                if (!isLoadMore){
                    mAdapter.setList(removeDate(bean.getList()));
                } else {
                    mAdapter.addData(removeDate(bean.getList()));
                }
                // Scrolls to the adapter's size, the end of the list, so the last item comes into
                // view after each load.
                rvCustomerReply.smoothScrollToPosition(mAdapter.getData().size());
            }

            @Override
            public void onError() {
                if (srlCustomerReply.isRefreshing()) {
                    srlCustomerReply.finishRefresh(false);
                }
            }
        });
    }

    // Clears the create date of replies sent within a short interval of the last shown one
    private List<CustomerReplyBean.CustomerReply> removeDate(List<CustomerReplyBean.CustomerReply> list) {
        List<CustomerReplyBean.CustomerReply> newList = new ArrayList<>();
        long textContext = 0;
        for (CustomerReplyBean.CustomerReply bean : list) {
            // Strips "T", "-" and ":" so the timestamp becomes one digit string that compares as a
            // number. For example, a time part of 12:03:00 contributes the digits 120300.
            String newContext = bean.getCreateDate().replace("T","").replace("-","").replace(":", "");
            try {
                // The first parsable item keeps its date and becomes the reference. Later items
                // are measured against the last item that kept its date, not the previous item.
                // With a reference ending 120000, an item ending 120300 is 300 apart and loses its
                // date. An item ending 120600 is 600 apart, so it keeps its date and becomes the
                // new reference.
                if (textContext == 0) {
                    textContext = Long.parseLong(newContext);
                } else {
                    long context = Long.parseLong(newContext);
                    if (context - textContext > 500) {
                        textContext = context;
                    } else {
                        bean.setCreateDate("");
                    }
                }
                newList.add(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newList;
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.tv_customer_reply_more, R.id.tv_customer_reply_send})
    public void onclick(View view){
        // Ignores repeated taps on the same view that FastClickUtil reports as too fast. The click
        // sound plays only for accepted taps.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(this, R.raw.click);
        switch (view.getId()) {
            case R.id.tv_customer_reply_more:
                // Expands the record text to all its lines and removes the ellipsis, then hides
                // the link since nothing is cut off any more.
                tvReplyContext.setSingleLine(false);
                tvReplyContext.setEllipsize(null);
                tvCustomerReplyMore.setVisibility(View.GONE);
                break;
            case R.id.tv_customer_reply_send:
                // The message is trimmed, so input made only of spaces counts as empty and is not
                // sent.
                String context = etCustomerReplySend.getText().toString().trim();
                if (TextUtils.isEmpty(context)) {
                    ToastUtil.show("请输入消息");
                    return;
                }
                sendMsgToService(recordId, context);
                break;
            default:
                break;
        }
    }

    private void sendMsgToService(int recordId, String content) {
        CustomerModel.getInstance().sendMsg(CustomerReplyActivity.this, recordId, content, new NormalCallBack() {
            @Override
            public void onCall() {
                // On success the input is cleared and the whole thread is reloaded from the first
                // page through setData.
                etCustomerReplySend.setText("");
                setData();
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the callback's error message is shown and the typed text stays in the
                // input.
                ToastUtil.show(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every close, so any subscriber to RefreshMessageEvent
        // can reload its own data.
        EventBusHelper.post(new RefreshMessageEvent());
    }
}
