/*
 * Shows the user's bag items of one type in a three-column grid and reloads them from SignInModel
 * each time the fragment resumes. newInstance writes the type into the fragment arguments, and
 * onResume reads it back. When the list is empty, a button in the empty view picks a destination
 * screen and then closes the host activity. Tapping an item opens either an info dialog or a
 * compound screen, depending on the item's type.
 */
package com.pritania.core.bag.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.new_user.SpNewUser;
import com.pritania.cache.user.UserInfo;
import com.pritania.core.bag.adapter.GoodsAdapter;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.new_user_welfare.NewWelfareActivity;
import com.pritania.entity.GoodsBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.SignInModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;

public class GoodsFragment extends BaseFragment {
    private static final String TYPE = "type";
    @BindView(R.id.rv_my_property)
    RecyclerView mRvMyProperty;
    private GoodsAdapter goodsAdapter;
    private String type;
    public GoodsFragment() {
    }

    /**
     * Create the fragment through this factory. onResume reads the type from the arguments, and
     * getArguments() returns null for a fragment built with the bare constructor.
     */
    public static GoodsFragment newInstance(String type) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout() {
        goodsAdapter = new GoodsAdapter();
        mRvMyProperty.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvMyProperty.setAdapter(goodsAdapter);
        // The later setEmptyView replaces this layout with the inflated instance below, which is
        // the one that carries the click listener.
        goodsAdapter.setEmptyView(R.layout.empty_my_bag);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_my_bag, mRvMyProperty, false);
        goodsAdapter.setEmptyView(inflate);
        inflate.findViewById(R.id.tv_get_welfare).setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // Destinations are tried in priority order: new-user welfare first, then clock-in
                // if it is not done today and ads are on. After that, the wheel opens when more
                // than 24 cards are held: 25 opens it, while 24 or a null card goes to card
                // collecting.
                if (SpNewUser.isNewUserWelfare()) {
                    toLinkPageNormal(NewWelfareActivity.class);
                } else if (!SpClockIn.isClockInToday() && AdConfig.OPEN_AD) {
                    //签到
                    toLinkPageNormal(ClockInActivity.class);
                } else {
                    if (UserInfo.getCard() != null && UserInfo.getCard().getCount() > 24) {
                        //转盘
                        toLinkPageNormal(LuckyWheelActivity.class);
                    } else {
                        //收卡
                        toLinkPageNormal(CardCollectActivity.class);
                    }
                }
                // Runs after whichever branch was taken, so the bag screen always closes once the
                // user is sent elsewhere.
                getActivity().finish();
            }
        });
    }

    /**
     * The result arrives in a callback. onError leaves the adapter untouched, so the last loaded
     * list stays visible.
     */
    private void queryPropertyData(String type) {
        SignInModel.getInstance().getAllProperty(getActivity(), type, new CommonCallBack<GoodsBean>() {
            @Override
            public void onCallBack(GoodsBean bean) {
                goodsAdapter.setNewData(bean.getList());

                // Re-registered on every load. The lambda reads this callback's bean, so position
                // indexes the same list that was just handed to the adapter.
                goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MediaPlayerUtil.playMusic(getContext(), R.raw.click);
                    if (bean.getList().get(position).getType() == 2) {
                        DialogUtil.showPropertyInfoDialog(getContext(), bean.getList().get(position));
                    } else {
                        FragmentCompoundActivity.start(getContext(),
                                bean.getList().get(position).getPid(),
                                bean.getList().get(position).getFragmentType(), "");
                    }
                });
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading here refreshes the grid whenever the user comes back, for example from a screen the
     * empty view linked to.
     */
    @Override
    public void onResume() {
        type = getArguments().getString(TYPE);
        queryPropertyData(type);
        super.onResume();
    }

}
