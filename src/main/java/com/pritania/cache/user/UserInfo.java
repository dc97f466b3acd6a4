/*
 * Wraps shared-preference storage for the player's level progress, energy, PK counts, active
 * value, cached check-in card and daily card and page tasks. Level progress uses fixed keys and
 * only moves forward, while energy, counters and reward flags are keyed by uid and today's
 * yyyyMMdd date, so they restart from their defaults each day. Most per-day methods first check
 * SpUser.checkLogin and return 0, false or nothing when logged out. Counters are updated by
 * reading the current value and writing it back changed.
 */
package com.pritania.cache.user;

import android.text.TextUtils;

import com.pritania.model.bean.UserBean;
import com.pritania.model.bean.UserCard;
import com.pritania.util.DateUtil;
import com.pritania.util.JsonUtil;
import com.pritania.util.StringUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class UserInfo {
    /**
     * 本地保存当前关卡,从0开始
     */
    public static int getGameLevel() {
        return (int) SPUtils.get("game_level", 0);
    }

    /**
     * 本地保存当前关卡的第几关,从0开始
     */
    public static int getGameLevelDetail(int gameLevel) {
        return (int) SPUtils.get("game_level_detail" + gameLevel, 0);
    }


    /**
     * 设置关卡
     */
    public static void setGameLevel(int level) {
        // Only raises the stored level: with 3 stored, setGameLevel(2) and setGameLevel(3) change
        // nothing, and setGameLevel(5) stores 5.
        if (getGameLevel() >= level) {
            return;
        }
        SPUtils.put("game_level", level);
    }

    /**
     * 设置关卡
     *
     * @param level 关卡
     */
    public static void setGameLevelDetail(int level, int subLevel) {
        // Each level keeps its own sub-level under game_level_detail plus the level number, and
        // like the level it only increases.
        if (getGameLevelDetail(level) >= subLevel) {
            return;
        }
        SPUtils.put("game_level_detail" + level, subLevel);
    }

    /**
     * Resets the level to 0 and the sub-level of level 0 only; the sub-level keys of higher levels
     * keep their values.
     */
    public static void clearOneLone() {
        SPUtils.put("game_level", 0);
        SPUtils.put("game_level_detail" + 0, 0);
    }

    /**
     * 获取能量
     */
    public static int getAnswerEnergy(String uid) {
        // The default of 5 applies whenever today's key is absent, so the first read of a new day
        // returns 5 without writing anything.
        return (int) SPUtils.get(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), 5);
    }

    /**
     * 增加能量
     */
    public static void addAnswerEnergy(String uid, int energy) {
        // No cap is applied: with 5 stored, adding 3 stores 8, and a negative energy lowers the
        // value and can take it below zero.
        SPUtils.put(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), getAnswerEnergy(uid) + energy);
    }

    /**
     * 重置能量
     */
    public static void updateAnswerEnergy(String uid) {
        getAnswerEnergy(uid);
        // Overwrites today's value with 5, whatever it held.
        SPUtils.put(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), 5);
    }

    /**
     * 扣减能量
     */
    public static int subAnswerEnergy(String uid) {
        // Floors at 0: 3 becomes 2, 1 becomes 0 and 0 stays 0, and with no entry today the default
        // 5 becomes 4. The new value is both stored and returned.
        int energy = getAnswerEnergy(uid);
        int newLevel = 0;
        if (energy >= 1)
            newLevel = energy - 1;
        SPUtils.put(StringUtil.append("answer_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), newLevel);
        return newLevel;
    }

    /**
     * 获取能量
     */
    public static int getGameEnergy(String uid) {
        // A separate pool from answer energy under the game_energy_ prefix, with the same default
        // of 5 per day.
        return (int) SPUtils.get(StringUtil.append("game_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), 5);
    }

    /**
     * 增加能量
     */
    public static void addGameEnergy(String uid, int energy) {
        // Uses the same uncapped addition as addAnswerEnergy.
        SPUtils.put(StringUtil.append("game_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), getGameEnergy(uid) + energy);
    }

    /**
     * 扣减能量
     */
    public static int subGameEnergy(String uid) {
        // Uses the same floor at 0 as subAnswerEnergy, and the returned value is what was just
        // written.
        int energy = getGameEnergy(uid);
        int newLevel = 0;
        if (energy >= 1)
            newLevel = energy - 1;
        SPUtils.put(StringUtil.append("game_energy_", uid, DateUtil.format("yyyyMMdd", new Date())), newLevel);
        return newLevel;
    }

    /**
     * 获取答题赚金币次数
     */
    public static int getGameEnergyTimes(String uid) {
        return (int) SPUtils.get(StringUtil.append("ge_time_", uid, DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    /**
     * 增加答题赚金币次数
     */
    public static void addGetGameEnergyTimes(String uid) {
        // Starts from 0 each day, so the first call of a day stores 1.
        int times = getGameEnergyTimes(uid);
        SPUtils.put(StringUtil.append("ge_time_", uid, DateUtil.format("yyyyMMdd", new Date())), times + 1);
    }


    /**
     * 获取Pk次数
     */
    public static int getPkTimes() {
        // Logged-out users read 0, while a logged-in user with no entry today reads 1 as the daily
        // starting count.
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("pk_times_", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 1);
    }

    /**
     * 增加Pk次数
     */
    public static void addPkTimes() {
        if (!SpUser.checkLogin()) return;
        // Adds to the current count, so on a fresh day with the default 1 the stored value becomes
        // 2.
        SPUtils.put(StringUtil.append("pk_times_", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), getPkTimes() + 1);
    }

    /**
     * 减少Pk次数
     */
    public static void subPkTimes() {
        if (!SpUser.checkLogin()) return;
        // Clamped to 0: a fresh day starts at 1, one call stores 0, and further calls keep 0.
        int pkTimes = getPkTimes() - 1;
        SPUtils.put(StringUtil.append("pk_times_", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), pkTimes >= 0 ? pkTimes : 0);
    }


    /**
     * 保存当前登录用户
     *
     * @param user 用户信息
     */
    public static void setUser(UserBean.User user) {
        // Saved under the fixed key user rather than per uid, so a later call replaces the
        // previous user.
        SPUtils.put("user", JsonUtil.obj2Json(user));
    }

    public static int getCoin() {
        // Delegates to SpScore and narrows the result with intValue.
        return SpScore.getScore().intValue();
    }

    /**
     * 获取当登录用户的活跃度
     *
     * @return 活跃度
     */
    public static int getActive() {
        // Keyed by uid with no date, so the value persists across days for that user.
        return (int) SPUtils.get(SpUser.getUserInfo().getUid() + "_active", 0);
    }

    /**
     * 保存当前登录用户的活跃度
     *
     * @param active 活跃度
     */
    public static void saveActive(int active) {
        SPUtils.put(SpUser.getUserInfo().getUid() + "_active", active);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 打卡卡片缓存SharePreferences
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 设置打卡卡片
     */
    public static void setCard(UserCard card) {
        // Stamps the passed card with the current time before serializing, and getCard compares
        // this stamp with the clock on read.
        card.setModifyDate(System.currentTimeMillis());
        SPUtils.put(SpUser.getUserInfo().getUid() + "card", JsonUtil.obj2Json(card));
    }

    /**
     * 移除卡片
     */
    public static void removeCard() {
        String uid = SpUser.getUserInfo().getUid();
        // Removes the cached card and then today's sign, share and video entries for this uid;
        // entries from earlier days are not touched.
        SPUtils.remove(uid + "card");
        SPUtils.remove(StringUtil.append("sign_card_reward", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("share_card", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("share_card_reward", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("video_card_times", uid, DateUtil.format("yyyyMMdd", new Date())));
        SPUtils.remove(StringUtil.append("video_card_reward", uid, DateUtil.format("yyyyMMdd", new Date())));
    }

    /**
     * 获取缓存卡片
     *
     * @return 卡片缓存
     */
    public static UserCard getCard() {
        String cardStr = (String) SPUtils.get(SpUser.getUserInfo().getUid() + "card", "");
        UserCard card;
        // Returns null when there is no cached card or the JSON cannot be parsed.
        if (TextUtils.isEmpty(cardStr)) return null;
        try {
            card = JsonUtil.json2Bean(cardStr, UserCard.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (card == null) return null;
        // An expired card is removed together with today's related entries before returning null.
        if (card.getExpireDate().getTime() < System.currentTimeMillis()) {
            removeCard();
            return null;
        }
        // A modify time later than now means the device clock is behind the save time, so the card
        // is discarded the same way.
        if (card.getModifyDate() > System.currentTimeMillis()) {
            removeCard();
            return null;
        }
        return card;
    }

    /**
     * These flags read false when logged out or when nothing is stored for today, and the matching
     * setters write true and do nothing when logged out.
     */
    public static boolean isCardShard() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("share_card", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void shareCard() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("share_card", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static boolean isRewardCardShare() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("share_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    /**
     * Reward flags use keys separate from the share flag, so sharing and collecting its reward are
     * tracked independently.
     */
    public static void rewardCardShare() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("share_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static boolean isRewardCardSign() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("sign_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardCardSign() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("sign_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static boolean isRewardCardVideo() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("video_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardCardVideo() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("video_card_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }


    /**
     * Reads and writes through one prebuilt key, so both use the same date even if the call
     * crosses midnight.
     */
    public static void addCardVideoTimes() {
        if (!SpUser.checkLogin()) return;
        String key = StringUtil.append("video_card_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        int time = (int) SPUtils.get(key, 0);
        SPUtils.put(key, time + 1);
    }

    /**
     * Returns 0 when logged out, otherwise today's count, which removeCard also clears.
     */
    public static int getCardVideoTimes() {
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("video_card_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 我的页面每日任务缓存SharePreferences
    ///////////////////////////////////////////////////////////////////////////

    public static void addMineVideoTimes() {
        // mine_video_times and mine_videos_times are different keys, so the two video tasks count
        // separately.
        if (!SpUser.checkLogin()) return;
        String key = StringUtil.append("mine_video_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public static int getMineVideoTimes() {
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("mine_video_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    /**
     * Each reward flag here behaves like the card flags: false when logged out or unset, and
     * stored per uid and per day.
     */
    public static boolean isRewardMineVideo() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("mine_video_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardMineVideo() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("mine_video_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    public static void addMineVideosTimes() {
        if (!SpUser.checkLogin()) return;
        String key = StringUtil.append("mine_videos_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.put(key, (int) SPUtils.get(key, 0) + 1);
    }

    public static int getMineVideosTimes() {
        if (!SpUser.checkLogin()) return 0;
        return (int) SPUtils.get(StringUtil.append("mine_videos_times", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    public static boolean isRewardMineVideos() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("mine_videos_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardMineVideos() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("mine_videos_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }

    /**
     * The sign-in task stores only its reward state here, with no counter of its own.
     */
    public static boolean isRewardMineSignIns() {
        if (!SpUser.checkLogin()) return false;
        return (boolean) SPUtils.get(StringUtil.append("mine_sign_ins_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void rewardMineSignIns() {
        if (!SpUser.checkLogin()) return;
        SPUtils.put(StringUtil.append("mine_sign_ins_reward", SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), true);
    }
}
