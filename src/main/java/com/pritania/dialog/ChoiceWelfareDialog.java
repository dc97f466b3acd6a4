/*
 * Lets the user pick a reward from tabbed pages and go on to an exchange screen. initLayout
 * requests the reward types. On success, a first tab titled 热门 or 推荐 is dropped, and the remaining
 * list feeds both a ChoiceWelfareTabAdapter and the helper that links tabLayout to the ViewPager2.
 * Confirm reads the product on the current page and opens the skin or the entity exchange
 * activity, depending on Constant.IS_SKIN. When the status is 7, a give-up button with a countdown
 * appears, and its Disposable is released in onDestroyView.
 */
package com.pritania.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.adapter.ChoiceWelfareTabAdapter;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.user.UserInfo;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.entity.Product;
import com.pritania.entity.WelfareTypeBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ChoiceWelfareTabHelper;
import com.pritania.util.DialogUtil;
import com.pritania.util.Util;
import com.sw.basiclib.http.ClassCallBack;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

import okhttp3.Call;

public class ChoiceWelfareDialog extends BaseDialogFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_choice_skin)
    ViewPager2 vpChoiceSkin;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_choice_skin_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_ad)
    FrameLayout flAd;

    private ChoiceWelfareTabAdapter adapter;
    private Disposable disposable;
    /**
     * The no-argument constructor keeps 3; whichever value is set is passed unchanged to the
     * exchange activity.
     */
    private int exchangeStatus = 3;

    public ChoiceWelfareDialog() {
    }

    public ChoiceWelfareDialog(int status) {
        this.exchangeStatus = status;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_choice_skin;
    }

    @Override
    protected void initLayout(View v) {
        // Only status 7 shows the give-up button; the Disposable returned by
        // Util.setTextViewCountDown is kept so onDestroyView can dispose it.
        if (exchangeStatus == 7) {
            tvGiveUp.setVisibility(View.VISIBLE);
            disposable = Util.setTextViewCountDown(tvGiveUp, "放弃奖励");
        }
        queryType();
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(view -> {
            // Adapter is set only after queryType succeeds; tapping confirm before then does
            // nothing.
            if (adapter == null) {
                return;
            }
            // getCurrentItem selects the visible tab page; a null getProd() on that page shows the
            // 请选择一种奖品 toast and leaves the dialog open.
            Product prod = adapter.getItem(vpChoiceSkin.getCurrentItem()).getProd();
            if (prod != null) {
                // Both branches pass the same arguments; only the target activity differs.
                if (Constant.IS_SKIN) {
                    SkinExchangeInfoActivity.start(getContext(), exchangeStatus, prod, false, "");
                } else {
                    EntityExchangeInfoActivity.start(getContext(), exchangeStatus, prod, false, "");
                }
                dismissAllowingStateLoss();
            } else {
                ToastUtil.show("请选择一种奖品");
            }
        });

        tvGiveUp.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View view) {
                // The tap acts only while the button text contains 放弃奖励; if the text no longer
                // contains it, the tap does nothing.
                if (tvGiveUp != null && tvGiveUp.getText().toString().contains("放弃奖励")) {
                    // The dialog is hidden rather than dismissed, so onSupSign can show it again
                    // if the user backs out.
                    getDialog().hide();

                    DialogUtil.showGiveUpSupOneLine(getParentFragmentManager(), new GiveUpSupOneLine.OnGiveUpListener() {
                        @Override
                        public void onSupSign() {
                            // getDialog may be null by the time the callback fires, in which case
                            // nothing is shown.
                            if (getDialog() != null) {
                                getDialog().show();
                            }
                        }

                        @Override
                        public void onGiveUp() {
                            // UserInfo.clearOneLone runs before this dialog is dismissed for good.
                            UserInfo.clearOneLone();
                            dismissAllowingStateLoss();
                        }
                    });
                }
            }
        });
    }

    private void queryType() {
        // The loading dialog is cancelled in both callbacks, on error and on any response.
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        // IS_SKIN picks between the two endpoints; the only request parameter is the platform id
        // from ConfigManager.
        MyHttpUtil.post(Constant.IS_SKIN ? "app/getSkinIntegralCacheType" : "app/getIntegralCacheType", map)
                .execute(new ClassCallBack<Result<WelfareTypeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        loadingDialog.cancel();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(Result<WelfareTypeBean> result, int requestId) {
                        loadingDialog.cancel();
                        // A result code of 1 counts as success; any other code shows the server
                        // message and leaves adapter null, so confirm stays a no-op.
                        if (result.getResultCode() == 1) {

                            // A leading tab titled 热门 or 推荐 is removed from the list; an empty
                            // list is left as it is.
                            if (!result.getResultBody().getList().isEmpty()
                                    && (result.getResultBody().getList().get(0).getTitle().equals("热门")
                                    || result.getResultBody().getList().get(0).getTitle().equals("推荐"))) {
                                result.getResultBody().getList().remove(0);
                            }

                            // The adapter and the helper get the same list object, already without
                            // the removed leading tab.
                            adapter = new ChoiceWelfareTabAdapter(getActivity(), result.getResultBody().getList());
                            new ChoiceWelfareTabHelper(getActivity(), result.getResultBody().getList())
                                    .init(tabLayout, vpChoiceSkin, adapter);
                        } else {
                            ToastUtil.show(result.getResultMsg());
                        }
                    }
                });
    }

    @Override
    protected float setWidth() {
        return 0.9f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // disposable exists only when status was 7, hence the null check.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
