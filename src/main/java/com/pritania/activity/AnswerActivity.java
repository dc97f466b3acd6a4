/*
 * Runs a quiz that pays coins for right answers. On creation it shows today's answer energy and
 * posts a request for type-1 questions; a successful, non-empty reply is kept in questions and the
 * first one is drawn as a row of option buttons. Each tap goes through answer(), which refuses
 * when the user's energy is below 1 and otherwise spends one energy, checks the choice against the
 * question's answer index, and then moves index on and redraws. Energy is read and written through
 * UserInfo under the uid from SpUser.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * "答题" (quiz) entry opened from the Mine tab banner; it shows today's answer energy (UserInfo, 5
 * a day) and the questions of the question endpoint (Constant.GET_PK_QUES) one at a time: an
 * answer spends one energy, a right one pays coins, and with no energy left answers are refused.
 */
public class AnswerActivity extends BaseActivity {

    /**
     * The question type the quiz asks the endpoint for.
     */
    private static final String QUES_TYPE = "1";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    /**
     * Stays null until a good reply arrives; until then no option buttons exist, so answer()
     * cannot run. index counts every answer given and is never reset; showQuestion wraps it.
     */
    private List<Ques> questions;
    private int index;

    @Override
    protected int getLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initLayout() {
        mTvTitleName.setText("答题赚金币");
        mToolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        updateEnergy();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", QUES_TYPE);
        // A reply with another resultCode, a null result or an empty body is ignored without a
        // message, so the screen keeps its bare layout; only a network failure shows the
        // load-error toast.
        MyHttpUtil.postPromisus(Constant.GET_PK_QUES, map).execute(new ClassCallBack<Result<List<Ques>>>() {
            @Override
            public void onResponse(@Nullable Result<List<Ques>> result, int id) {
                // A reply that comes after the screen was closed finds its views unbound.
                if (!isDestroyed() && result != null && result.getResultCode() == 1 && !result.getResultBody().isEmpty()) {
                    questions = result.getResultBody();
                    showQuestion();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("题目加载失败，请稍后再试哦~");
            }
        });
    }

    private void showQuestion() {
        // The modulo makes the questions repeat after the last one: with 3 questions, index 4
        // shows questions.get(1).
        Ques ques = questions.get(index % questions.size());
        tvQuestion.setText(ques.title);
        // Clears the previous question's buttons, which would otherwise stack under the new ones.
        llOptions.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so this gap is 24 px on any screen density.
        params.topMargin = 24;
        for (int i = 0; i < ques.options.size(); i++) {
            // An effectively final copy of i that the click listener can capture.
            int choice = i;
            Button option = new Button(this, null, 0, R.style.PlainButton);
            option.setText(ques.options.get(i));
            option.setOnClickListener(new OnFastClickListener(this) {
                @Override
                public void onViewClick(View view) {
                    answer(ques, choice);
                }
            });
            llOptions.addView(option, params);
        }
    }

    private void answer(Ques ques, int choice) {
        String uid = SpUser.getUserInfo().getUid();
        if (UserInfo.getAnswerEnergy(uid) < 1) {
            ToastUtil.show("今日能量已用完，明天再来哦~");
            return;
        }
        // The energy is spent before the choice is checked, so a wrong answer costs as much as a
        // right one.
        UserInfo.subAnswerEnergy(uid);
        updateEnergy();
        if (choice == ques.answer) {
            // The coin amount comes from ScoreManager and is then reported to ScoreModel; the
            // toast with the amount waits for ScoreModel's callback.
            int coin = ScoreManager.getInstance().addRandomScore(this);
            ScoreModel.getInstance().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(coin), ScoreModel.TYPE_SCORE_1,
                    bean -> ToastUtil.show("回答正确，金币+" + coin));
        } else {
            // ques.answer is a zero-based index into options, the same scale as choice.
            ToastUtil.show("回答错误，正确答案是" + ques.options.get(ques.answer));
        }
        // Moves on whether the answer was right or wrong.
        index++;
        showQuestion();
    }

    private void updateEnergy() {
        tvEnergy.setText(String.format("今日剩余能量：%d", UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid())));
    }

    /**
     * One question of the endpoint's reply: its text, its choices and the index of the right one.
     */
    static class Ques {
        String title;
        List<String> options;
        int answer;
    }
}
