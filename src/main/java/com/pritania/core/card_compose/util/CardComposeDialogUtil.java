/*
 * Static helpers that open the card-compose dialogs from any screen that has a Context. The rule
 * and draw-result helpers do nothing unless the context is a FragmentActivity, because both need
 * its fragment manager. The entrance helper accepts any non-null context and starts
 * CardComposeActivity when its button is tapped.
 */
package com.pritania.core.card_compose.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.dialog.DrawCardDialog;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.plugs.CallBack;
import com.pritania.util.DialogUtil;

import java.util.List;

/**
 * The dialogs of card compose: its rules, the result of a draw, and the entrance that introduces
 * the feature from the home page. The context must be a FragmentActivity.
 */
public class CardComposeDialogUtil {

    /**
     * Shown as it is in the rule dialog; the newline escapes put each numbered rule on its own
     * line.
     */
    private static final String RULE = "1. 每次抽卡可获得5张当前类型的卡牌；\n" +
            "2. 开启广告时每看一次视频可抽卡一次，否则每天有固定的抽卡次数；\n" +
            "3. 同一张卡牌集齐所需数量后，点击卡牌即可合成对应奖品；\n" +
            "4. 合成的奖品会放入背包，卡牌合成后扣除相应数量；\n" +
            "5. 点击左右箭头可切换卡牌类型。";

    public static void showCardComposeRule(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        DialogUtil.showRuleDialog(((FragmentActivity) context).getSupportFragmentManager(), RULE);
    }

    public static void showDrawCardDialog(Context context, List<CardComposeViewModel.Card> cardList) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        DrawCardDialog dialog = new DrawCardDialog(cardList);
        // A cancelable draw result can also be closed without pressing confirm.
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        // Added under the tag draw_card_dialog; each call adds a new instance, even if one is
        // already showing.
        fragmentTransaction.add(dialog, "draw_card_dialog");
        // Committing with state loss allowed lets the result appear even after the activity has
        // saved its state, but the dialog is then not restored if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shown once the user has watched enough reward videos to unlock card compose; confirm opens
     * it.
     */
    public static void showEntranceDialog(Context context) {
        if (context == null) {
            return;
        }
        DialogUtil.showFreeDialog(context, "恭喜解锁<font color=\"#FF8B06\">抽卡合成</font>玩法<br/>集齐卡牌即可合成奖品",
                "去抽卡", new CallBack() {
                    @Override
                    public void call(Object data) {
                        context.startActivity(new Intent(context, CardComposeActivity.class));
                    }
                });
    }
}
