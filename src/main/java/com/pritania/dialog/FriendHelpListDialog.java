/*
 * Shows a bottom sheet listing the friends who have helped, built from a FriendHelpBean and a
 * status given to the constructor. initLayout writes the help count and shows the invite button
 * only when status is 1. It also fills a RecyclerView through FriendHelpAdapter and gives that
 * adapter an empty-state view. Back only closes the sheet. Invite closes it and then calls the
 * OnHelpListener, so setOnHelpListener must have been called before that button can be tapped.
 */
package com.pritania.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.adapter.FriendHelpAdapter;
import com.pritania.entity.FriendHelpBean;
import com.pritania.listener.OnFastClickListener;

public class FriendHelpListDialog extends BaseDialogFragment {

    private FriendHelpBean bean;


    private int status; // 为 1 时显示邀请按钮

    private FriendHelpAdapter adapter;
    @BindView(R.id.rv_help_list)
    RecyclerView rvHelpList;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Required no-arg constructor for fragment re-creation. bean stays null on that path, and
     * initLayout then dismisses the dialog.
     */
    public FriendHelpListDialog() {

    }

    /**
     * Stores the data and invite mode that initLayout reads later; nothing else fills these two
     * fields.
     */
    public FriendHelpListDialog(FriendHelpBean bean , int status){
        this.bean = bean;
        this.status = status;
    }

    private OnHelpListener mOnHelpListener;

    @Override
    protected int getLayout() {
        return R.layout.dialog_friend_help_list;
    }

    @Override
    protected void initLayout(View view) {
        if (bean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The count is the list size, so three helpers give 已获得助力3次; getList() must not be null
        // here, and neither may it be at setNewData below.
        tvNum.setText(String.format("已获得助力%s次" , bean.getList().size()));
        // Any status other than 1 hides the invite button with GONE, so it also takes no space.
        if (status != 1)
            tvInvite.setVisibility(View.GONE);
        else
            tvInvite.setVisibility(View.VISIBLE);
        adapter = new FriendHelpAdapter();
        rvHelpList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHelpList.setAdapter(adapter);
        adapter.setNewData(bean.getList());
        // Inflated with rvHelpList as the parent for layout params but not attached (false); the
        // adapter takes it as its empty view.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_friend_help , rvHelpList , false);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tvInvite.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Dismisses first and then notifies, so the listener runs while the sheet is
                // already closing.
                dismissAllowingStateLoss();
                mOnHelpListener.onClick();
            }
        });
    }

    @Override
    protected int setGravity() {
        // Pins the dialog to the bottom edge, which goes with the share_animation window style and
        // the full-width factor below.
        return Gravity.BOTTOM;
    }

    @Override
    protected int setWindowAnimations() {
        return R.style.share_animation;
    }

    @Override
    protected float setWidth() {
        return 1.0f;
    }

    public void setOnHelpListener(OnHelpListener mOnHelpListener) {
        this.mOnHelpListener = mOnHelpListener;
    }

    public interface OnHelpListener{
        void onClick();
    }
}
