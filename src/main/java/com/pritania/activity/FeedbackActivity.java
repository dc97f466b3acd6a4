/*
 * Validates and posts a feedback message. The submit button reads and trims both fields and
 * refuses empty or whitespace-only content before any request is made. It then sends uid, appId,
 * content and contact. Only resultCode 1 closes the page; any other answer or a network error
 * leaves the form filled so the user can try again.
 */
package com.pritania.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Feedback form opened from the Mine tab; the text (required) and an optional contact go to the
 * feedback endpoint (Constant.FEEDBACK), and the page closes once it is accepted.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initLayout() {
        mTvTitleName.setText("意见反馈");
        // Besides a successful submit, the title-bar back is the only way this code closes the
        // page.
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // trim() runs first, so "   " counts as empty and no request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入反馈内容~");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", SpUser.getUserInfo().getUid());
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("content", content);
        // The contact is optional: an empty one is still sent, as an empty string.
        map.put("contact", etContact.getText().toString().trim());
        MyHttpUtil.postPromisus(Constant.FEEDBACK, map).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onResponse(@Nullable Result<Object> result, int id) {
                // Success needs both a non-null result and resultCode 1; any other code counts as
                // a failure.
                if (result != null && result.getResultCode() == 1) {
                    ToastUtil.show("提交成功，感谢您的反馈~");
                    finish();
                } else {
                    // The server's own message is preferred; the fixed text covers a null result
                    // or a blank message.
                    ToastUtil.show(result == null || TextUtils.isEmpty(result.getResultMsg()) ? "提交失败，请稍后再试哦~" : result.getResultMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("提交失败，请稍后再试哦~");
            }
        });
    }
}
