/*
 * Lets the user redeem an exchange code, either typed in or picked from a 3-column grid of free
 * codes, and hands an ad container to InfoFlowAdHelper. initLayout builds the grid and the hint;
 * initListener wires the exchange, grid and close clicks and fetches the card list from the
 * server. The fetched list is saved to SpExchangeCode along with its cached "show" flags. Grid
 * clicks read that cache by position, not the adapter, so the two must stay in the same order. A
 * hidden card is revealed after a rewarded video, or at once when ads are off, and a redemption
 * result goes to the Listener before the dialog dismisses.
 */
package com.pritania.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.adapter.ExchangeCodeGetAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.exchange_code.SpExchangeCode;
import com.pritania.entity.ExchangeCardListBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class ScoreExchangeDialog extends BaseDialogFragment {
    @BindView(R.id.tv_exchange_confirm)
    TextView tv_exchange;

    @BindView(R.id.et_exchange_score_code)
    EditText et_score_code;

    @BindView(R.id.view_ad)
    FrameLayout flAd;

    @BindView(R.id.rv_exchange_free_code_get)
    RecyclerView rvExchangeFreeCodeGet;

    @BindView(R.id.ll_exchange_default)
    LinearLayout llExchangeDefault;

    @BindView(R.id.iv_close)
    ImageView ivExit;

    private Listener listener;

    ExchangeCodeGetAdapter exchangeCodeGetAdapter;

    @Override
    protected int getLayout() {
        return R.layout.dialog_score_exchange;
    }

    @Override
    protected float setWidth() {
        return 0.9f;
    }

    @Override
    protected void initLayout(@NonNull View v) {
        exchangeCodeGetAdapter = new ExchangeCodeGetAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvExchangeFreeCodeGet.setLayoutManager(gridLayoutManager);
        rvExchangeFreeCodeGet.setAdapter(exchangeCodeGetAdapter);

        SpannableString spannableString = new SpannableString("请输入兑换码");
        // Only the hint shrinks to 12 dip (second argument true); typed text keeps its own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(spannableString);
        et_score_code.setHint(ss);

        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tv_exchange.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // The input is trimmed, so input of only spaces counts as empty and stops here
                // with a toast.
                String code = et_score_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入兑换码~");
                    return;
                }

                // Without an attached activity the request is not sent.
                if (getActivity() != null) {
                    ScoreModel.getInstance().exchangeScore(getContext(), code, aBoolean -> {
                        // Type 1 reports the reward score through onGetScore, and any other type
                        // reports the all-score through onGetActive. Either way the dialog is
                        // dismissed once the callback runs.
                        if (aBoolean.getType() == 1) {
                            if (listener != null) {
                                listener.onGetScore((int) aBoolean.getRewardScore());
                            }
                        } else {
                            if (listener != null) {
                                listener.onGetActive((int) aBoolean.getAllScore());
                            }
                        }
                        dismissAllowingStateLoss();
                    });
                }
            }
        });

        // The request is asynchronous, so the grid stays as laid out until a response or an error
        // arrives.
        queryCardList();

        exchangeCodeGetAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Position i indexes the cached list, not the adapter. The two line up because
            // queryCardList saves the list before adding the same entries to the adapter.
            if (SpExchangeCode.getExchangeCardList() == null || SpExchangeCode.getExchangeCardList().getList() == null || SpExchangeCode.getExchangeCardList().getList().size() == 0) {
                return;
            }
            // A shown card fills the input with its number unless it was already exchanged. A
            // hidden, unexchanged card goes through showAd, and a hidden, exchanged card does
            // nothing.
            if (SpExchangeCode.getExchangeCardList().getList().get(i).getShow()) {
                if (!SpExchangeCode.getExchangeCardList().getList().get(i).isHasExchange()) {
                    et_score_code.setText(SpExchangeCode.getExchangeCardList().getList().get(i).getCardNum());
                    ToastUtil.show("点击兑换即可获得福利~");
                } else {
                    ToastUtil.show("已经兑换");
                }
            } else {
                if (!SpExchangeCode.getExchangeCardList().getList().get(i).isHasExchange()) {
                    showAd(i);
                }
            }
        });

        ivExit.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void showAd(int i) {
        // With ads on, the user confirms a prompt and watches a rewarded video, and the card is
        // revealed only in onReward.
        if (AdConfig.OPEN_AD) {
            DialogUtil.showFreeDialog(getActivity(), "看广告可免费获得福利兑换码", "立即获取",o -> MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // The cache is checked again because the reward arrives later. The flag is
                    // written to the cache first, then adapter row i is replaced with the cached
                    // entry.
                    if (SpExchangeCode.getExchangeCardList() != null && SpExchangeCode.getExchangeCardList().getList() != null && SpExchangeCode.getExchangeCardList().getList().size() > 0) {
                        SpExchangeCode.setExchangeCardListShow(i, true);
                        exchangeCodeGetAdapter.setData(i, SpExchangeCode.getExchangeCardList().getList().get(i));
                    }
                }
            }));
        } else {
            // With ads off the card is revealed at once, in the same way as in onReward.
            if (SpExchangeCode.getExchangeCardList().getList().size() > 0) {
                SpExchangeCode.setExchangeCardListShow(i, true);
                exchangeCodeGetAdapter.setData(i, SpExchangeCode.getExchangeCardList().getList().get(i));
            }
        }
    }

    private void queryCardList() {
        // The map stays empty, so the request carries no parameters of its own.
        HashMap<String, String> params = new HashMap<>();

        try {
            MyHttpUtil.postWithToken("app/getCardList", params).execute(new ClassCallBack<Result<ExchangeCardListBean>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure shows the default layout in place of the grid.
                    if (rvExchangeFreeCodeGet != null) {
                        rvExchangeFreeCodeGet.setVisibility(View.GONE);
                    }
                    if (llExchangeDefault != null) {
                        llExchangeDefault.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(Result<ExchangeCardListBean> response, int id) {
                    // Only a result code of 1 with a non-empty list counts as success; anything
                    // else falls through to the default layout below.
                    if (exchangeCodeGetAdapter != null && response != null && response.getResultCode() == 1 && response.getResultBody() != null && response.getResultBody().getList() != null && response.getResultBody().getList().size() > 0) {
                        if (rvExchangeFreeCodeGet != null) {
                            rvExchangeFreeCodeGet.setVisibility(View.VISIBLE);
                        }
                        if (llExchangeDefault != null) {
                            llExchangeDefault.setVisibility(View.GONE);
                        }
                        if (SpExchangeCode.getExchangeCardList().getList() != null && SpExchangeCode.getExchangeCardList().getList().size() > 0) {
                            // carry the cached "shown" flags over to the fresh list
                            for (int i = 0; i < SpExchangeCode.getExchangeCardList().getList().size() && i < response.getResultBody().getList().size(); i++) {
                                // Copies up to the shorter list's length; e.g. 5 cached and 3
                                // fresh cards copy 3 flags, and any extra fresh cards keep the
                                // flag the server sent.
                                response.getResultBody().getList().get(i).setShow(SpExchangeCode.getExchangeCardList().getList().get(i).getShow());
                            }
                        }
                        // The list is saved before addData so the cache matches what the grid
                        // shows; addData appends rather than replaces.
                        SpExchangeCode.saveExchangeCodes(response.getResultBody());
                        exchangeCodeGetAdapter.addData(response.getResultBody().getList());
                    } else {
                        // As in the success branch, these views are null-checked because they are
                        // null if the dialog was unbound.
                        if (rvExchangeFreeCodeGet != null) {
                            rvExchangeFreeCodeGet.setVisibility(View.GONE);
                        }
                        if (llExchangeDefault != null) {
                            llExchangeDefault.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are printed, and the grid is
            // left as it is.
            e.printStackTrace();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onGetScore receives the reward score and onGetActive the all-score, depending on the result
     * type.
     */
    public interface Listener {

        void onGetScore(int score);

        void onGetActive(int score);
    }
}
