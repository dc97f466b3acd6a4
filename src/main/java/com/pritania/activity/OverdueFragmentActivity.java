/*
 * Lists the user's expired fragment records and opens the fragment set of whichever record is
 * tapped. initLayout wires the back button and builds the list and its row click handler before it
 * requests the records, so the adapter already exists when the callback fills it. A tap is dropped
 * if it repeats too fast; otherwise it plays the click sound and passes the row's batch id, its
 * type as text and its expiry date on to FragmentCompoundActivity.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.OutTimeFragmentListAdapter;
import com.pritania.entity.OutTimeFragmentBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.FragmentModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;

/**
 * Expired fragments of the backpack ("已过期"): every expired fragment record, each opening its
 * fragment set in the read-only expired view.
 */
public class OverdueFragmentActivity extends BaseActivity {

    /**
     * Created in initLayout before the request starts; the request callback fills it.
     */
    private OutTimeFragmentListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_overdue_fragment;
    }

    @Override
    protected void initLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        RecyclerView rvOverdueFragment = findViewById(R.id.rv_overdue_fragment);
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvTitleName.setText("已过期");

        mAdapter = new OutTimeFragmentListAdapter();
        rvOverdueFragment.setLayoutManager(new LinearLayoutManager(this));
        rvOverdueFragment.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (FastClickUtil.isFastClick(view.getId())) return;
            MediaPlayerUtil.playMusic(this, R.raw.click);
            OutTimeFragmentBean.Item item = mAdapter.getData().get(position);
            // The expired view looks the record up by its batch id and needs a non-empty expiry
            // text, which the row's expiry date provides.
            FragmentCompoundActivity.start(this, item.getBatchId(), String.valueOf(item.getType()), item.getOutDate());
        });
        // Called last, after the adapter is attached and the click handler is set.
        getOverdueFragmentRecord();
    }

    private void getOverdueFragmentRecord() {
        FragmentModel.getInstance().getOverdueFragmentRecord(this, new CommonCallBack<OutTimeFragmentBean>() {
            @Override
            public void onCallBack(OutTimeFragmentBean bean) {
                // A null reply or a null list leaves the list unchanged, which is empty on the
                // first load, and shows no message.
                if (bean != null && bean.getList() != null) {
                    mAdapter.setList(bean.getList());
                }
            }

            @Override
            public void onError() {
                // A failure only shows a toast; the request is not repeated.
                ToastUtil.show("阿哦，网络丢失了~");
            }
        });
    }
}
