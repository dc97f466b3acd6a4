/*
 * Shows a piece of ranking text and copies it to the system clipboard as soon as the layout is
 * built. Two buttons open messaging apps so the user can paste it there. Empty or null text hides
 * the text view and leaves the clipboard untouched. An info-flow ad is loaded into the ad
 * container, and a global AdConfig flag is set once the listeners are installed.
 */
package com.pritania.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.advertisement.config.AdConfig;

/**
 * 排行复制弹窗
 */
public class RankingCopyDialog extends BaseDialogFragment {

    @BindView(R.id.view_ad)
    FrameLayout flAd;
    @BindView(R.id.tv_ranking_copy_content)
    TextView tvContent;
    @BindView(R.id.rl_ranking_copy_qq)
    RelativeLayout rlRankingCopyQQ;
    @BindView(R.id.rl_ranking_copy_wx)
    RelativeLayout rlRankingCopyWX;

    /**
     * Text to show and copy; null when built through the no-argument constructor, which hides the
     * text view.
     */
    private String content;

    public RankingCopyDialog() {
    }

    public RankingCopyDialog(String content) {
        this.content = content;
    }

    @Override
    protected void initLayout(View view) {
        // TextUtils.isEmpty treats null and "" alike, so both skip the copy.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", content);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        }
        InfoFlowAdHelper.initAd(getActivity(), flAd);
    }

    @Override
    protected void initListener() {
        rlRankingCopyQQ.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // Each button looks up the launch intent for a fixed package name and starts it;
                // any exception during lookup or launch is caught and a toast is shown instead.
                try {
                    PackageManager packageManager = getContext().getPackageManager();
                    Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                    getContext().startActivity(it);
                } catch (Exception e) {
                    ToastUtil.show("未安装QQ");
                }
            }
        });
        rlRankingCopyWX.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                try {
                    PackageManager packageManager = getContext().getPackageManager();
                    Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    getContext().startActivity(it);
                } catch (Exception e) {
                    ToastUtil.show("未安装微信");
                }
            }
        });
        // Set each time the listeners are installed and never reset in this class.
        AdConfig.INVITE_FRIENDS = true;
    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_copy_dialog;
    }

    @Override
    protected float setWidth() {
        // Width factor for BaseDialogFragment, narrower than the 1 used by the two ranking
        // animation dialogs.
        return .8f;
    }
}
