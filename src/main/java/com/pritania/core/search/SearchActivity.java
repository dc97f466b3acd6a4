/*
 * Runs the search screen: a panel of hot tags and saved history sits before the query, and a
 * result list replaces it after a search. A query comes from the Enter key, the search button or a
 * tapped tag, and each path calls search(). That method saves and redraws the history, posts the
 * request, and then shows either the products or an empty view. The flag hasSearchBefore is
 * recomputed whenever either tag list changes, and onBackPressed reads it to decide whether back
 * returns to the panel or closes the screen. EventBus registration in initLayout is paired with
 * unregistration in onDestroy.
 */
package com.pritania.core.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.search.SpSearch;
import com.pritania.config.ConfigManager;
import com.pritania.core.search.adapter.SearchAdapter;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SwitchMainTabbEvent;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.listener.OnFastClickListener;
import com.pritania.listener.SearchWelfareListener;
import com.pritania.model.SearchModel;
import com.pritania.model.bean.SearchHotData;
import com.pritania.plugs.Callable;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.SoftKeyboardUtil;
import com.pritania.util.decoration.WelfareDecoration;
import com.pritania.widget.MyFlowLayout;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;
import com.sw.basiclib.utils.AppStoreHelper;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @BindView(R.id.hot_flow_layout)
    MyFlowLayout hotFlowLayout;
    @BindView(R.id.sv_search_before_layout)
    View searchBeforeLayout;

    @BindView(R.id.cl_history_layout)
    View historyLayout;
    @BindView(R.id.search_history_flow_layout)
    MyFlowLayout historyFlowLayout;
    private LoadingDialog mLoadingDialog;

    private SearchAdapter mAdapter;

    /**
     * True when at least one hot or history tag exists. It is written only by setShowBefore and
     * read by onBackPressed.
     */
    private boolean hasSearchBefore;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        mLoadingDialog = new LoadingDialog(this);
        // Vertical styles use a single-column list with 12dp side padding. Other styles use a
        // two-column grid with WelfareDecoration and no side padding. Both keep the same 10dp top
        // padding.
        int paddingTop = DpAndPx.dip2px(this, 10.0F);
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            int paddingLR = DpAndPx.dip2px(this, 12.0F);
            recyclerView.setPadding(paddingLR, paddingTop, paddingLR, 0);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setPadding(0, paddingTop, 0, 0);
            recyclerView.addItemDecoration(new WelfareDecoration());
        }

        mAdapter = new SearchAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SearchWelfareListener(this));

        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only a non-null Enter key-down starts a search, and that event is consumed by
            // returning true. Editor actions that arrive with a null KeyEvent return false and are
            // left to the default handling.
            if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                search(etSearch.getText().toString().trim());
            } else {
                return false;
            }
            return true;
        });


        // History tags are built synchronously, so hasSearchBefore is already correct before the
        // hot list arrives. The hot list then loads asynchronously, with its layout capped at two
        // lines.
        initHistoryUI();
        hotFlowLayout.setMaxLine(2);
        getSearchHotData();
        if (!AppStoreHelper.isAppStore(this)) {
            InfoFlowAdHelper.initAd(this, mFlAd);
        }
    }

    /**
     * Rebuilds the history tags from storage each time. removeAllViews keeps repeated calls, after
     * a search or a clear, from stacking duplicate tags. It ends by recomputing hasSearchBefore
     * from both flow layouts.
     */
    private void initHistoryUI() {
        List<String> searchHistoryList = SpSearch.getSearchHistoryList();
        historyFlowLayout.removeAllViews();
        if (searchHistoryList != null && searchHistoryList.size() != 0) {
            historyLayout.setVisibility(View.VISIBLE);
            for (String s : searchHistoryList) {
                View tagItem = getHistoryFlowItem(s);
                historyFlowLayout.addView(tagItem);
            }
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        setShowBefore();
    }

    private void getSearchHotData() {
        SearchModel.getInstance().getSearchHotList(new Callable<SearchHotData>() {
            @Override
            public void call(SearchHotData data) {
                // A null or empty response returns before setShowBefore, so hasSearchBefore keeps
                // the value set from history alone.
                if (data == null) {
                    return;
                }
                if (data.getList() == null || data.getList().size() == 0) {
                    return;
                }
                for (String s : data.getList()) {
                    if (!TextUtils.isEmpty(s)) {
                        View tagItem = getHotFlowItem(s);
                        hotFlowLayout.addView(tagItem);
                    }
                }
                // Blank strings are skipped, so a list such as ["", ""] adds no tags. In that case
                // the result list is shown instead of the tag panel.
                if (hotFlowLayout.getChildCount() == 0) {
                    setListVisible(true);
                } else {
                    setListVisible(false);
                }
                setShowBefore();
            }
        });
    }

    /**
     * Example: 0 hot tags and 3 history tags sets true, and 0 of each sets false.
     */
    private void setShowBefore() {
        if (hotFlowLayout.getChildCount() == 0 && historyFlowLayout.getChildCount() == 0) {
            hasSearchBefore = false;
        } else {
            hasSearchBefore = true;
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.iv_search_history_delete})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Repeated taps that isFastClick reports for this view id are dropped, so one tap
                // does not send two requests.
                if (FastClickUtil.isFastClick(v.getId())) {
                    return;
                }
                search(etSearch.getText().toString().trim());
                break;
            case R.id.iv_search_history_delete:
                if (FastClickUtil.isFastClick(v.getId())) {
                    return;
                }
                // After clearing storage, the redraw finds no entries and hides the whole history
                // section.
                SpSearch.clearSearchHistory();
                initHistoryUI();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onBackPressed() {
        // With no tags there is no panel to return to, so back closes the screen at once. Example:
        // results showing and tags present means the first back clears the text and returns to the
        // panel, and the second back closes the screen.
        if (!hasSearchBefore) {
            super.onBackPressed();
            return;
        }
        if (recyclerView.getVisibility() == View.VISIBLE) {
            etSearch.setText("");
            setListVisible(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    private void setListVisible(boolean isShow) {
        if (isShow) {
            searchBeforeLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            searchBeforeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Hiding the list also empties the adapter, so old results are not shown the next time
            // the list appears.
            mAdapter.setNewData(null);
        }
    }

    /**
     * Builds one hot tag. Tapping it copies the text into the field with the caret at the end,
     * then runs the same search as a typed query.
     */
    private View getHotFlowItem(String text) {
        View inflate = getLayoutInflater().inflate(R.layout.item_search_flow, null, false);
        TextView tvName = inflate.findViewById(R.id.tv_tag_text);
        tvName.setText(text);
        tvName.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                etSearch.setText(text);
                etSearch.setSelection(text.length());
                //搜索列表
                search(text);
            }
        });
        return inflate;
    }

    /**
     * Builds one history tag in the same way as a hot tag, using the same item layout and the same
     * tap behaviour.
     */
    private View getHistoryFlowItem(String text) {
        View inflate = getLayoutInflater().inflate(R.layout.item_search_flow, null, false);
        TextView tvName = inflate.findViewById(R.id.tv_tag_text);
        tvName.setText(text);
        tvName.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                etSearch.setText(text);
                etSearch.setSelection(text.length());
                //搜索列表
                search(text);
            }
        });
        return inflate;
    }

    /**
     * Closes this screen whenever a SwitchMainTabbEvent is posted; the handler runs on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(SwitchMainTabbEvent event) {
        finish();
    }

    private void search(String searchText) {
        // Input is trimmed by every caller, so whitespace-only text lands here too. It shows a
        // toast and skips history, statistics and the request.
        if (TextUtils.isEmpty(searchText)) {
            ToastUtil.show("请输入想要搜索的福利");
            return;
        }

        //保存历史记录
        SpSearch.saveSearchHistory(searchText);

        //刷新历史记录
        initHistoryUI();

        //友盟统计一下
        StatisticsHelper.onEvent(this, "search", searchText);
        mLoadingDialog.show();
        // The query text and platform id are appended directly to URL_SEARCH, and the POST body is
        // an empty map. The loading dialog shown just before is cancelled on both the error path
        // and the response path.
        MyHttpUtil.postPromisus(HttpAPI.URL_SEARCH + searchText + "&appId=" + ConfigManager.getInstance().getPLATFORM_ID(), new HashMap<>())
                .execute(new ClassCallBack<Result2<List<Product>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLoadingDialog.cancel();
                        ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
                    }

                    @Override
                    public void onResponse(Result2<List<Product>> response, int id) {
                        mLoadingDialog.cancel();
                        // A null response, a code other than 1, or null or empty data all lead to
                        // the empty view. Any exception thrown while applying results is printed
                        // and swallowed, leaving the screen as it was.
                        try {
                            if (response == null
                                    || response.getCode() != 1
                                    || response.getData() == null
                                    || response.getData().size() == 0) {
                                initEmpty();
                                return;
                            }

                            if (response.getData().size() != 0) {
                                mAdapter.setNewData(response.getData());
                                SoftKeyboardUtil.hideSoftKeyboard(SearchActivity.this);
                                setListVisible(true);
                            } else {
                                initEmpty();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the list area with the adapter emptied, so the adapter displays the inflated empty
     * layout in its place. Its button opens EditWishActivity and finishes this screen, so back
     * does not return to the empty result.
     */
    private void initEmpty() {
        setListVisible(true);
        mAdapter.setNewData(null);
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_search_result, recyclerView, false);
        mAdapter.setEmptyView(inflate);
        TextView tvGetWelfare = inflate.findViewById(R.id.tv_get_welfare);
        tvGetWelfare.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                toLinkPageNormal(EditWishActivity.class);
                finish();
            }
        });
    }
}
