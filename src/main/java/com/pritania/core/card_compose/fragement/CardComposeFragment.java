/*
 * Hosts the card compose screen: on layout it registers for bus events, creates the type view
 * model, wires the rule and record links, requests the card type list and fills the scrolling
 * banner. When the type list arrives through the observed result, it is stored in mTypeList and
 * handed to CardComposeTabHelper, which fills the tab layout and ViewPager2. Page fragments post
 * GetCardChoiceEvent to move between tabs, and onGetActiveEvent checks the index against mTypeList
 * before selecting both the tab and the pager item. Registration in initLayout is balanced by
 * unregistering in onDestroy.
 */
package com.pritania.core.card_compose.fragement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeRecordActivity;
import com.pritania.core.card_compose.bean.CardComposeType;
import com.pritania.core.card_compose.event.GetCardChoiceEvent;
import com.pritania.core.card_compose.helper.CardComposeTabHelper;
import com.pritania.core.card_compose.model.CardComposeTypeModel;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.pritania.event.EventBusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardComposeFragment extends BaseFragment {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_draw_card_record)
    TextView tvDrawCardRecord;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;

    /**
     * Starts empty so switchPage works before the type list arrives; with size 0, an index of 0 or
     * more counts as past the end and only the toast shows.
     */
    private List<CardComposeType> mTypeList = new ArrayList<>();

    private CardComposeTypeModel cardComposeTypeModel;

    public static CardComposeFragment newInstance() {
        return new CardComposeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_compose;
    }

    @Override
    protected void initLayout() {
        EventBusHelper.register(this);
        // The owner is this fragment, so the view model lives in this fragment's store and is not
        // the page fragments' CardComposeViewModel.
        cardComposeTypeModel = new ViewModelProvider(this).get(CardComposeTypeModel.class);
        tvRule.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                CardComposeDialogUtil.showCardComposeRule(getContext());
            }
        });
        tvDrawCardRecord.setOnClickListener(new OnFastClickListener(getContext()) {
            @Override
            public void onViewClick(View v) {
                startActivity(new Intent(getContext(), CardComposeRecordActivity.class));
            }
        });
        // Querying before initResponseListener attaches the observer does not lose the result,
        // because an observer added later still receives the latest value once it is active.
        queryType();
        initResponseListener();
        initMarquee();
    }

    /**
     * Builds one banner string of seven entries, each pairing the name from
     * DesensitizationUtils.getShowName(CommonUtil.genUid()) with a gift name. It then makes the
     * TextView focusable, selected and focused, which TextView marquee scrolling needs before it
     * moves.
     */
    private void initMarquee() {
        if (tvMarquee != null) {
            StringBuilder sb = new StringBuilder();
            String[] gifts = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影", "浪客战士", "精英手册豪华版"};
            // The gift list depends on two flags: AdConfig.OPEN_AD off swaps in the second list,
            // and Constant.IS_SKIN off then replaces whichever list was chosen with the third,
            // longer one.
            if (!AdConfig.OPEN_AD) {
                gifts = new String[]{"淘气丸子", "王子", "烟花火箭滑板", "海风之梦", "赛罗-究极形态", "辐射国王", "抹茶游侠"};
            }

            if (!Constant.IS_SKIN) {
                gifts = new String[]{"iPhone13 Pro", "SK-II 臻致铂金套装", "iPad Pro", "iPad Pro", "Phone13", "米家空气净化器", "京东购物卡 ¥2000", "Apple Watch Series 7", "HUAWEI 50 Pro", "小米笔记本 Pro X14", "MacBook Pro 新款", "米家扫地机器人2", "戴森吹风机Supersonic HD08", "戴森套装hs01自动美发造型器", "飞天茅台 53度 500ml", "HUAWEI 50 Pro", "iPhone12 Pro Max"};
            }
            // Indices 0 to 6 only, so every gift array needs at least seven entries; the third
            // list has seventeen, and its entries from index 7 on are never shown.
            for (int i = 0; i <= 6; i++) {
                sb.append(String.format("恭喜用户%s成功兑换 %s    ", DesensitizationUtils.getShowName(CommonUtil.genUid()), gifts[i]));
            }
            tvMarquee.setVisibility(View.VISIBLE);
            tvMarquee.setText(sb.toString());
            tvMarquee.setFocusable(true);
            tvMarquee.setFocusableInTouchMode(true);
            tvMarquee.setSelected(true);
            tvMarquee.requestFocus();
            tvMarquee.requestFocusFromTouch();
            // Tapping the banner opens ExchangeDetailActivity through the base class helper
            // toLinkPageNormal.
            tvMarquee.setOnClickListener(new OnFastClickListener(getContext()) {
                @Override
                public void onViewClick(View v) {
                    toLinkPageNormal(ExchangeDetailActivity.class);
                }
            });
        }
    }

    /**
     * 获取响应数据列表
     */
    private void initResponseListener() {
        // Each non-null result replaces mTypeList and builds a new CardComposeTabHelper on the
        // same tab layout and pager, so a repeated result runs the setup again; a null result
        // leaves the earlier tabs and list as they were.
        cardComposeTypeModel.getCardTypeResult().observe(this, cardTypeList -> {
            if (cardTypeList != null) {
                mTypeList = cardTypeList;
                CardComposeTabHelper helper = new CardComposeTabHelper(getActivity(), cardTypeList, false);
                helper.init(tabLayout, viewPager2);
            }
        });
    }

    /**
     * Sends the platform id as appId; the answer comes back through getCardTypeResult, observed in
     * initResponseListener.
     */
    private void queryType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        cardComposeTypeModel.getCardType(map);
    }

    /**
     * Delivered on the main thread because switchPage changes the tab layout and the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActiveEvent(GetCardChoiceEvent getCardChoiceEvent) {
        int page = getCardChoiceEvent.getCardPage();
        switchPage(page);
    }


    private void switchPage(int page) {
        // An index equal to or above the list size means there is no next tab; with three types,
        // page 3 shows the toast while page 2 selects the last tab. The tab and the pager item are
        // both set so they stay in step.
        if (page > mTypeList.size() - 1) {
            ToastUtil.showAtCenter("已经最后一页了");
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(page));
            viewPager2.setCurrentItem(page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only at onDestroy, so events posted while the fragment exists but is not
        // visible still switch its tabs.
        EventBusHelper.unregister(this);
    }
}
