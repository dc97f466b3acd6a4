/*
 * initLayout writes the invitation text with the app name from MetaDataPlug and asks the server
 * whether new invitees exist, which decides the red point. ButterKnife sends four views to
 * onViewClicked, which drops fast repeats. That handler closes the page, shares to QQ or WeChat
 * through UmSharePlug, or opens the invited-friends dialog after hiding the point. The only state
 * kept is the bound views.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.meta.MetaDataPlug;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Invite page: shares the app to QQ or WeChat and lists the friends who came in through the
 * invitation; the red point marks newly invited friends.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;

    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initLayout() {
        tvShareContent.setText("邀请好友一起玩" + MetaDataPlug.getAppName(this) + "，好友登录后即邀请成功");
        initRedPoint();
    }

    /**
     * Shows the red point when the server has friends the user has not seen yet.
     */
    private void initRedPoint() {
        MyHttpUtil.postWithToken(HttpAPI.HAS_NEW_INVITED_USER, new HashMap<>())
                .execute(new ClassCallBack<Result<Boolean>>() {
                    @Override
                    public void onResponse(Result<Boolean> result, int id) {
                        // Stops a late reply from touching the point once the bound field is null.
                        if (ivRedPoint == null) return;
                        // The point shows only when resultCode is 1 and the body is exactly TRUE.
                        // A null result, any other code or a null body hides it.
                        boolean hasNew = result != null && result.getResultCode() == 1 && Boolean.TRUE.equals(result.getResultBody());
                        ivRedPoint.setVisibility(hasNew ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rl_share_qq, R.id.rl_share_wx, R.id.tv_my_friend})
    public void onViewClicked(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.rl_share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_my_friend:
                // Hidden on this screen as soon as the friends list is asked for.
                ivRedPoint.setVisibility(View.GONE);
                // The dialog's callback does nothing.
                DialogUtil.showInviteListDialog(this, () -> {
                });
                break;
            default:
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // The listener's own result handling is all this page needs.
        UmSharePlug.getInstance().share(this, platform, new UmShareListener(this) {
        });
    }
}
