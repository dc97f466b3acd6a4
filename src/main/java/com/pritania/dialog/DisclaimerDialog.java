/*
 * Shows a consent notice that carries the app name and two bracketed titles, each of which opens a
 * web page in NoX5H5Activity when tapped. Agreeing stores a flag through SpFirst, calls the
 * optional OnAgreeListener and dismisses. Declining dismisses and opens the exit tip dialog with
 * the same listener, so setOnAgreeListener must run before a button is tapped.
 */
package com.pritania.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.activity.NoX5H5Activity;
import com.pritania.cache.first.SpFirst;
import com.pritania.config.ConfigManager;
import com.pritania.plugs.meta.MetaDataPlug;
import com.pritania.util.DialogUtil;

public class DisclaimerDialog extends BaseDialogFragment {
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_content)
    TextView tvContent;
        @Override
    protected int getLayout() {
        return R.layout.dialog_disclaimer;
    }

    @Override
    protected float setHeight() {
        return 0.6f;
    }

    @Override
    protected void initLayout(View view) {
        // The span offsets below come from indexOf on fixed phrases in this text, so those phrases
        // must stay in it; a missing one gives -1 and setSpan throws.
        String content = "尊敬的" + MetaDataPlug.getAppName(getContext()) +
                "用户:我们尊重并保护您的个人隐私，为保障您的权益，请充分阅读并理解" +
                "《用户协议》和《隐私政策》以帮助您了解维护自己隐私权的方式，" +
                "一旦您开始使用本软件服务，我们将按照上述内容中约定的权利和义务来处理您的个人信息。" +
                "点击\"同意\"即表示您已阅读并接受上述内容之约定条款，然后我们将继续为您提供服务。\n" +
                "1.我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如果网络设备硬件地址，日志信息，用于识别设备，账号安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                "2.我们可能会申请位置权限，用于友盟SDK (com.umeng.*),以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。\n" +
                "3.上诉权限均不会默认或者强制开启收集信息。您有权拒绝开启，拒绝授权不会影响app提供基本功能服务。\n" +
                "4.为了实现信息分享，综合统计分析等目的，我们可能会调用剪贴板并使用与功能相关的最小必要信息。";

        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, "http://www.sample-host.example/static/html/mzsm.html"));
            }

            // Overriding without calling super drops the default link colour as well as the
            // underline, so the colour comes only from the ForegroundColorSpans added below.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        };
        // The span runs from the start of 《用户协议》 up to the 和 that follows it, so it covers exactly
        // that six-character title and nothing more.
        spannableString.setSpan(clickableSpan, content.indexOf("《用户协议》"), content.indexOf("和《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去除超链接的下划线
            }
        };
        // Ends where 以帮助您了解维护自 begins, directly after 《隐私政策》, so only that six-character title is
        // covered.
        spannableString.setSpan(clickableSpan1, content.indexOf("《隐私政策》"), content.indexOf("以帮助您了解维护自"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Grey is applied to the whole text first; the two blue spans are added after it over the
        // titles, so they are applied on top of the grey there.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#636163")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#544AF1")), content.indexOf("《用户协议》"), content.indexOf("和《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#544AF1")), content.indexOf("《隐私政策》"), content.indexOf("以帮助您了解维护自"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it
        // they never fire.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Null is allowed; only the agree path checks for it.
     */
    private OnAgreeListener mOnAgreeListener;

    public void setOnAgreeListener(OnAgreeListener listener) {
        mOnAgreeListener = listener;
    }

    @Override
    protected void initListener() {
        tvDisagree.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            DialogUtil.showExitAppTipDialog(getFragmentManager(),mOnAgreeListener);
        });
        tvAgree.setOnClickListener(v -> {
            // Saved before the listener runs, so the agreement is already stored when agree() is
            // called.
            SpFirst.saveIKnow(true);
            if (mOnAgreeListener != null) {
                mOnAgreeListener.agree();
            }
            // A failure while dismissing is printed and ignored.
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public interface OnAgreeListener {
        void agree();
    }
}
