/*
 * Shows a list of invites fetched from InviteModel in a vertical RecyclerView, together with an
 * information-flow ad, and lets the back icon close it. The adapter and its empty-state view are
 * set up before the request starts, so the reply only has to supply data. A null reply or an error
 * leaves the list unfilled. When the dialog is destroyed, onDestroy tells the listener, if one is
 * set.
 */
package com.pritania.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.adapter.InviteListAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.InviteListBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBack;

public class InviteListDialog extends BaseDialogFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private InviteListAdapter adapter;
    private Listener listener;

    /**
     * 初始化布局
     *
     * @param view
     */
    @Override
    protected void initLayout(View view) {
        adapter = new InviteListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // Inflating with rvList as parent but not attaching gives the empty view the
        // RecyclerView's layout params without adding it as a child.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.empty_invite_list, rvList, false);
        adapter.setEmptyView(view1);
        InviteModel.getInstance().getInviteList(getContext(), new CommonCallBack<InviteListBean>() {
            @Override
            public void onCallBack(InviteListBean bean) {
                if (bean != null) {
                    adapter.setNewData(bean.getList());
                }
            }

            @Override
            public void onError() {

            }
        });
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, whether it comes from the back icon or from any other dismissal,
        // and only when setListener was called.
        if (listener != null) {
            listener.onClick();
        }
        super.onDestroy();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_invite_list;
    }

    public interface Listener {
        void onClick();
    }

}
