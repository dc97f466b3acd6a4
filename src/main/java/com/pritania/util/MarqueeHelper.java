package com.pritania.util;

import android.content.Context;
import android.content.Intent;

import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.config.Constant;
import com.pritania.entity.Barrage;
import com.pritania.entity.ClockInBean;
import com.pritania.entity.RandomImgBean;
import com.pritania.widget.BarrageView;
import com.pritania.widget.MyMarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MarqueeHelper {

    public static void normalMarqueeData(Context context, MyMarqueeView marqueeView, String tips) {
        List<String> infoList = new ArrayList<>();
        if (Constant.IS_SKIN) {
            String[] names = {"萌熊伴侣", "阿斯顿马丁-金", "战令典藏进阶卡", "荣耀水晶", "孙悟空-全息碎影", "浪客战士", "精英手册豪华版"};
            for (int i = 0; i < names.length; i++) {
                String username = CommonUtil.genUid();
                String showName = DesensitizationUtils.getShowName(username);
                String info = String.format("恭喜用户%s"+tips+"%s", showName, names[i]);
                infoList.add(info);
            }

            marqueeView.startWithList(infoList);
            marqueeView.setOnItemClickListener(((position, textView) -> {
                Intent intent = new Intent();
                intent.setClass(context, ExchangeDetailActivity.class);
                context.startActivity(intent);
            }));
        } else {
            String[] names = {"iPhone14 Pro", "SK-II 臻致铂金套装", "iPad Pro", "iPad Pro", "Phone14",
                    "米家空气净化器", "京东购物卡 ¥2000", "Apple Watch Series 7", "HUAWEI 50 Pro",
                    "小米笔记本 Pro X14", "MacBook Pro 新款", "米家扫地机器人2", "戴森吹风机Supersonic HD08",
                    "戴森套装hs01自动美发造型器", "飞天茅台 53度 500ml", "HUAWEI 50 Pro", "iPhone14 Pro Max"};
            for (int i = 0; i < names.length; i++) {
                String username = CommonUtil.genUid();
                String showName = DesensitizationUtils.getShowName(username);
                String info = String.format("恭喜用户%s兑换%s", showName, names[i]);
                infoList.add(info);
            }

            marqueeView.startWithList(infoList);
            marqueeView.setOnItemClickListener(((position, textView) -> {
                Intent intent = new Intent();
                intent.setClass(context, ExchangeDetailActivity.class);
                context.startActivity(intent);
            }));
        }
    }

    public static void listMarqueeData(Context context, MyMarqueeView marqueeView, List<ClockInBean> list) {
        List<String> infoList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String name = list.size() >= i + 1 ? list.get(i).getName() : "特斯拉-珍珠白";
            String username = CommonUtil.genUid();
            String showName = DesensitizationUtils.getShowName(username);
            String info = String.format("恭喜 %s 成功获得 %s", showName, name);
            infoList.add(info);
        }
        marqueeView.startWithList(infoList);
        marqueeView.setOnItemClickListener(((position, textView) -> {
            Intent intent = new Intent();
            intent.setClass(context, ExchangeDetailActivity.class);
            context.startActivity(intent);
        }));
    }

    public static void scoreMarqueeData(Context context, MyMarqueeView marqueeView) {
        List<String> infoList = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i <= 10 ; i++) {
            String login = CommonUtil.genUid();
            String showName = DesensitizationUtils.getShowName(login);
            int score = random.nextInt(50) * 10;
            String infoString = String.format("用户%s刚刚共用%d活跃度，兑换了%d金币",
                    showName, score, score * 100);
            infoList.add(infoString);
            if (i == 5) {
                infoList.add("七天轻松拿10000金币");
            }
        }
        String login = CommonUtil.genUid();
        String showName = DesensitizationUtils.getShowName(login);
        int score = 3 * 100;
        String infoString = String.format("用户%s用%d活跃度，兑换了%d金币",
                showName, score, 20000);
        infoList.add(infoString);
        infoList.add("七天轻松拿10000金币");
        marqueeView.startWithList(infoList);
        marqueeView.setOnItemClickListener(((position, textView) -> {
            Intent intent = new Intent();
            intent.setClass(context, ExchangeDetailActivity.class);
            context.startActivity(intent);
        }));
    }

    public static void barrageData(RandomImgBean bean, BarrageView barrageView) {
        if (Constant.IS_SKIN) {
            String[] names = {"浪漫波比", "阿斯顿马丁-金", "孙悟空-全息碎影", "迷你币1000个", "阿斯顿马丁-金",
                    "特斯拉-珍珠白", "武则天-倪克斯神谕", "孙悟空-全息碎影", "阿斯顿马丁-金", "孙悟空-全息碎影",
                    "武则天-倪克斯神谕"};
            ArrayList<Barrage> datas = new ArrayList<>();
            int min = names.length > (bean.getList().size()) ? bean.getList().size() : names.length;
            for (int i = 0; i < min; i++) {
                String username = CommonUtil.genUid();
                String showName = DesensitizationUtils.getShowName(username);
                String infoString = String.format("恭喜用户%s获得%s", showName, names[i]);
                Barrage barrage = new Barrage(infoString, bean.getList().get(i));
                datas.add(barrage);
            }

            if (datas.size() > 0) {
                barrageView.setStop(true);
                barrageView.setSentenceList(datas);
                barrageView.startBarrageView();
            }
        } else {
            String[] names = {"iPhone13 Pro", "SK-II 臻致铂金套装", "iPad Pro", "iPad Pro", "Phone13",
                    "米家空气净化器", "京东购物卡 ¥2000", "Apple Watch Series 7", "HUAWEI 50 Pro",
                    "小米笔记本 Pro X14", "MacBook Pro 新款", "米家扫地机器人2", "戴森吹风机Supersonic HD08",
                    "戴森套装hs01自动美发造型器", "飞天茅台 53度 500ml", "HUAWEI 50 Pro", "iPhone12 Pro Max"};
            ArrayList<Barrage> datas = new ArrayList<>();
            int min = names.length > (bean.getList().size()) ? bean.getList().size() : names.length;
            for (int i = 0; i < min; i++) {
                String username = CommonUtil.genUid();
                String showName = DesensitizationUtils.getShowName(username);
                String infoString = String.format("恭喜用户%s获得%s", showName, names[i]);
                Barrage barrage = new Barrage(infoString, bean.getList().get(i));
                datas.add(barrage);
            }
            if (datas.size() > 0) {
                barrageView.setStop(true);
                barrageView.setSentenceList(datas);
                barrageView.startBarrageView();
            }
        }
    }

    public static void cuiDanData(Context context, MyMarqueeView marqueeView) {
        List<String> infoList = new ArrayList<>();
        for (int i = 0; i < 10 ; i++) {
            String login = CommonUtil.genUid();
            String showName = DesensitizationUtils.getShowName(login);
            int date = RandomUntil.getNum(2, 5);
            String infoString = String.format("恭喜用户%s连续催单%d天提前发货", showName, date);
            infoList.add(infoString);
        }
        marqueeView.startWithList(infoList);
        marqueeView.setOnItemClickListener(((position, textView) -> {
            Intent intent = new Intent();
            intent.setClass(context, ExchangeDetailActivity.class);
            context.startActivity(intent);
        }));
    }
}
