/*
 * Stores daily-mission state for the signed-in user in shared preferences. Most keys join a
 * prefix, the uid and today's yyyyMMdd date, so counters read 0 and flags read false again once
 * the day changes. Each add method reads the current count through the matching getter and writes
 * it back plus one. Setters print and swallow any exception, and getLuckyWheelTime is the only
 * getter that does the same.
 */
package com.pritania.cache.daily_mission;

import com.pritania.util.DateUtil;
import com.pritania.util.StringUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpDailyMission {
    private static final String WISH_LIST_TIME = "wish_list_time";
    private static final String LUCKY_WHEEL_TIME = "lucky_wheel_time";
    private static final String LUCKY_WHEEL_MISSION = "lucky_wheel_mission";
    private static final String SHARE_TIME = "share_time";
    private static final String BINDING_TIME = "binding_time";
    private static final String BINDING_MISSION = "binding_mission";

    /**
     * Stores the passed flag, not a count, under today's wish key, and a second call on the same
     * day overwrites it.
     */
    public static void addTodayWish(boolean subscribeWish) {
        try {
            SPUtils.put(StringUtil.append(WISH_LIST_TIME, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), subscribeWish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getTodayWish() {
        return (boolean) SPUtils.get(StringUtil.append(WISH_LIST_TIME, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void addLuckyWheelTime(){
        try {
            SPUtils.put(StringUtil.append(LUCKY_WHEEL_TIME, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), getLuckyWheelTime() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the lookup or cast throws, and addLuckyWheelTime then stores 1 over the old
     * value.
     */
    public static int getLuckyWheelTime(){
        try {
            return (int) SPUtils.get(StringUtil.append(LUCKY_WHEEL_TIME, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses a separate prefix from the lucky-wheel count, as a per-user, per-day flag.
     */
    public static void setTodayLuckWheel(boolean isTodayLuckWheel){
        try {
            SPUtils.put(StringUtil.append(LUCKY_WHEEL_MISSION, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), isTodayLuckWheel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isTodayLuckWheel(){
        return (boolean) SPUtils.get(StringUtil.append(LUCKY_WHEEL_MISSION, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), false);
    }

    public static void addShareTime(){
        try {
            SPUtils.put(StringUtil.append(SHARE_TIME, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), getShareTime() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getShareTime(){
        return (int) SPUtils.get(StringUtil.append(SHARE_TIME, SpUser.getUserInfo().getUid(), DateUtil.format("yyyyMMdd", new Date())), 0);
    }

    /**
     * The key comes from BINDING_TIME alone, with no uid or date, so the flag is shared by every
     * user and survives day changes.
     */
    public static void setBinding(boolean isTodayLuckWheel){
        try {
            SPUtils.put(StringUtil.append(BINDING_TIME), isTodayLuckWheel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBinding(){
        return (boolean) SPUtils.get(StringUtil.append(BINDING_TIME), false);
    }



}
