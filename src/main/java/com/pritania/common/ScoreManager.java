/*
 * Stores per-device counters, a hit-record object and a capped rate value through SPUtils, and
 * computes a random score bonus. All callers share one lazily created instance holding one Random.
 * Keys ending in today's yyyyMMdd date (the ad_times family) start again at 0 on each new calendar
 * day. The critical_time, rate, has_critical and get_hit_record_bean keys have no date suffix and
 * keep their values until overwritten.
 */
package com.pritania.common;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritania.MyApplication;
import com.pritania.entity.GetHitBean;
import com.pritania.util.DateUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;
import java.util.Random;

public class ScoreManager {
    private Random random;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ScoreManager _instance = null;
    private static Gson mGson=new Gson();
    private ScoreManager() {
        random = new Random();
    }

    public static ScoreManager getInstance() {
        if (_instance == null) {
            synchronized (ScoreManager.class) {
                if (_instance == null) {
                    _instance = new ScoreManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Gives 500 while the stored score is at most 1000, otherwise 210 to 309. For a channel
     * containing "pdd" it scales by a quarter using integer division: 500/4=125, times 3 = 375;
     * 250/4=62, times 3 = 186.
     */
    public int addRandomScore(Activity activity) {
       int randomScore = 0;
       if(SpScore.getScore() <= 1000f){
           randomScore = 500;
       }else {
            randomScore =  random.nextInt(100) + 210;
       }
        String channelId = ChannelHelper.getChannel(MyApplication.getAppContext());
        if(!TextUtils.isEmpty(channelId) && channelId.contains("pdd")){
            randomScore = randomScore / 4 * 3;
        }
        return randomScore;
    }

    public double getScore(){
        return SpScore.getScore();
    }

    public String getScoreStr(){
        return String.valueOf(getScore());
    }

    public long getTimes(Activity activity) {
        String time = DateUtil.format("yyyyMMdd", new Date());
        // The default is a long literal (0l), so the cast to long holds when the key is unset; the
        // key changes at midnight, so yesterday's count is not read.
        return (long) SPUtils.get(activity , "ad_times" + time, 0l);
    }

    public void addTimes(Activity activity) {
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = "ad_times" + time;
        // Read, increment and write are separate calls, so two concurrent callers can both read
        // the same value and store the same result.
        long currentTime = (long) SPUtils.get(activity , key, 0l);
        currentTime++;
        SPUtils.put(activity , key, currentTime);
    }


    public long getCriticalTimes(Activity activity) {
        return (long) SPUtils.get(activity , "critical_time", 0l);
    }

    public void addCriticalTimes(Activity activity) {
        String key = "critical_time";
        long currentTime = (long) SPUtils.get(activity , key, 0l);
        currentTime++;
        SPUtils.put(activity , key, currentTime);
    }

    public void saveHitRecordBean(Activity activity,GetHitBean bean){
        SPUtils.put(activity , "get_hit_record_bean", mGson.toJson(bean));
    }

    public GetHitBean getHitRecordBean(Activity activity){
        // An unset or empty value falls through to a fresh GetHitBean, so callers never get null
        // from this method.
        String beanStr = (String) SPUtils.get(activity , "get_hit_record_bean", "");
        if(!TextUtils.isEmpty(beanStr)){
            return mGson.fromJson(beanStr,GetHitBean.class);
        }
        return new GetHitBean();
    }

    public boolean hasHitRecord(Activity activity) {
        return (boolean) SPUtils.get(activity , "has_critical", false);
    }

    public void setHitRecord(Activity activity , boolean value){
        SPUtils.put(activity , "has_critical", value);
    }

    /**
     * Resets only today's key; counts stored under earlier dates stay in storage.
     */
    public void clearTimes(Activity activity) {
        String time = DateUtil.format("yyyyMMdd", new Date());
        String key = "ad_times" + time;
        SPUtils.put(activity , key, 0l);
    }

    public long getRate(Activity activity) {
        return (long) SPUtils.get(activity , "rate", 0l);
    }

    /**
     * Adds a random 5 to 24 to the stored rate, capped at 1000, and returns the amount drawn, not
     * the new total. For example, stored 990 with a draw of 20 stores 1000 and returns 20.
     */
    public long addRate(Activity activity) {
        final long currentTime = (long) SPUtils.get(activity , "rate", 0l);
        final long rate = 5L + random.nextInt(20);
        long result = currentTime + rate;
        if(result > 1000L) result = 1000L;
        SPUtils.put(activity , "rate", result);
        return rate;
    }
}
