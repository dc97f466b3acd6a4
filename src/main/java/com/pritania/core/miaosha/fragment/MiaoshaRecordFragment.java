/*
 * Shows one day's draw records per page, grouped by session, and lets the user pick a won skin to
 * claim. initLayout reads the page index from the arguments, and each onResume fetches records for
 * a date derived from that index and rebuilds the list. Every map entry returned becomes an
 * inflated section with a session title, a six-column grid of all its items, a status icon and a
 * horizontal list of prizes. The confirm button asks the server whether the picked prize can still
 * be exchanged before opening the exchange screen.
 */
package com.pritania.core.miaosha.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.core.miaosha.adapter.MiaoshaRecordItemAdapter;
import com.pritania.core.miaosha.adapter.PrizeAdapter;
import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.SnapUpModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 抽奖记录
 */
public class MiaoshaRecordFragment extends BaseFragment {
    private static final String KEY_POSITION = "KEY_POSITION";
    private int position;

    @BindView(R.id.rl_empty_record)
    RelativeLayout rlEmptyRecord;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;

    public static MiaoshaRecordFragment newInstance(int position) {
        MiaoshaRecordFragment fragment = new MiaoshaRecordFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        // Falls back to 0 when the key is absent.
        position = getArguments().getInt(KEY_POSITION, 0);
    }

    private void initData() {
        // onResume calls this each time, so old sections are removed first or they would pile up.
        llMain.removeAllViews();
        // Passes today and an offset of 6 - position to DateUtil.before: position 6 gives offset 0
        // and position 0 gives offset 6.
        String date = DateUtil.before("yyyy-MM-dd", new Date(System.currentTimeMillis()), 6 - position);
        SnapUpModel.getInstance().getDrawRecord(getContext(), date, new CommonCallBack<MiaoShaRecordBean>() {
            @Override
            public void onCallBack(MiaoShaRecordBean bean) {
                // A null bean or null map shows the empty view. An empty but non-null map instead
                // shows the scroll view with no sections.
                if (bean == null || bean.getList() == null) {
                    nsMain.setVisibility(View.GONE);
                    rlEmptyRecord.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyRecord.setVisibility(View.GONE);
                    nsMain.setVisibility(View.VISIBLE);
                    for (Map.Entry<String, List<MiaoShaRecordBean.Item>> entry : bean.getList().entrySet()) {
                        // Inflated with a null parent, so the item root's layout params are not
                        // applied when it is added to llMain.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_miaosha_record_layout, null);
                        TextView tvSession = view.findViewById(R.id.tv_session);
                        RecyclerView rvMiaoshaRecord = view.findViewById(R.id.rv_miaosha_record);
                        ImageView ivStatus = view.findViewById(R.id.iv_status);
                        RecyclerView rvPrize = view.findViewById(R.id.rv_prize);
                        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                        tvSession.setText(DateUtil.setSessionNum(entry.getKey()) + "场次");
                        MiaoshaRecordItemAdapter itemAdapter = new MiaoshaRecordItemAdapter();
                        rvMiaoshaRecord.setLayoutManager(new GridLayoutManager(getContext(), 6));
                        rvMiaoshaRecord.setAdapter(itemAdapter);
                        List<MiaoShaRecordBean.Item> itemList = entry.getValue();
                        List<MiaoShaRecordBean.Item> prize = new ArrayList<>();
                        PrizeAdapter prizeAdapter = new PrizeAdapter(getContext(), prize);
                        itemAdapter.setNewData(itemList);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        rvPrize.setLayoutManager(layoutManager);
                        rvPrize.setAdapter(prizeAdapter);
                        // The status icon follows only the first item, so each entry's list must
                        // be non-empty.
                        if (itemList.get(0).isStatus()) {
                            ivStatus.setImageResource(R.mipmap.ic_draw_record_get);
                        } else {
                            ivStatus.setImageResource(R.mipmap.ic_draw_record_sending);
                        }
                        // Only items of type 8 become selectable prizes. The list is filled after
                        // its adapter was built, which is why the adapter is notified afterwards.
                        for(int i = 0; i < itemList.size(); i ++){
                            if(itemList.get(i).getType() == 8){
                                prize.add(itemList.get(i));
                            }
                        }
                        // 通知适配器数据集已更改
                        prizeAdapter.notifyDataSetChanged();
                        // Each section gets its own listener bound to that section's prize
                        // adapter, so the selection read is the one made in this section.
                        tvConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                // 检查是否选择了产品
                                if(prizeAdapter.getProd() != null){
                                    // 检查产品是否可兑换
                                    SnapUpModel.getInstance().canTowerByPid(prizeAdapter.getProd().getProductId(), new CommonCallBack<Boolean>() {
                                        @Override
                                        public void onCallBack(Boolean isAvailable) {
                                            // A true result opens the exchange screen with type 8,
                                            // the selected product and the record id. False shows
                                            // a toast that an exchange record already exists.
                                            if(isAvailable){
                                                // 创建产品对象并设置属性
                                                Product product = new Product();
                                                product.setName(prizeAdapter.getProd().getProductName());
                                                product.setPid(prizeAdapter.getProd().getProductId());
                                                product.setImg(prizeAdapter.getProd().getProductImg());
                                                product.setTypeId(prizeAdapter.getProd().getTypeId());
                                                // 启动皮肤兑换信息界面
                                                SkinExchangeInfoActivity.start(getActivity(), 8, product,false, String.valueOf(prizeAdapter.getProd().getId()));
                                            }else{
                                                ToastUtil.show("已存在兑换记录");
                                            }
                                        }

                                        @Override
                                        public void onError() {

                                        }

                                    });
                                }else{
                                    // Without a selection no server call is made.
                                    ToastUtil.show("请选一个皮肤");
                                }

                            }
                        });
                        llMain.addView(view);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including when returning from the exchange screen.
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_miaosha_record;
    }
}
