/*
 * Callback that, when fired, posts a friend-help request for the given queue id with the user's
 * token. It then shows the ranking help result dialog with the friend's avatar and name from
 * helpInfoBean. Success, a server refusal and a network error all end in the same dialog; only the
 * message differs.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.entity.HelpInfoBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Runs after the user watched the video to help the friend in helpInfoBean: the help is sent for
 * the ranking session id, and the result dialog tells how it went.
 */
public class RankingHelpInfoNormalCallBack implements NormalCallBack {

    private final BaseActivity activity;
    /**
     * Queue id of the ranking session. It is also parsed as an int for the dialog, so it must hold
     * a decimal number.
     */
    private final String id;
    private final HelpInfoBean helpInfoBean;

    public RankingHelpInfoNormalCallBack(BaseActivity activity, String id, HelpInfoBean helpInfoBean) {
        this.activity = activity;
        this.id = id;
        this.helpInfoBean = helpInfoBean;
    }

    /**
     * POST user_exchange/newFriendHelp {queueId}.
     */
    @Override
    public void onCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("queueId", id);
        MyHttpUtil.postWithToken(HttpAPI.URL_FRIEND_HELP, params).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                RankingHelpInfoNormalCallBack.this.onError("助力失败，请稍后再试哦~");
            }

            @Override
            public void onResponse(Result<Object> response, int requestId) {
                // Only result code 1 counts as success. Any other code shows the server's own
                // message in the dialog.
                if (response != null && response.getResultCode() == 1) {
                    showResult("助力成功");
                } else {
                    RankingHelpInfoNormalCallBack.this.onError(response == null ? "助力失败，请稍后再试哦~" : response.getResultMsg());
                }
            }
        });
    }

    @Override
    public void onError(String msg) {
        showResult(msg);
    }

    private void showResult(String msg) {
        // The reply arrives asynchronously, so a finishing activity is skipped rather than having
        // a dialog shown on a window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        DialogUtil.showRankingHelpResultDialog(activity, Integer.parseInt(id), helpInfoBean.getImgUrl(),
                helpInfoBean.getName(), msg, "我也要拿福利");
    }
}
