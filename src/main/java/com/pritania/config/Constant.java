/*
 * Holds app-wide settings: fixed thresholds, feature switches, H5 page addresses and API
 * endpoints. Fields marked final cannot change. The static fields without final, such as
 * OPEN_SHARE, IS_SKIN and firstProductCoin, can be reassigned at runtime, and every reader sees
 * the value as it stands at the moment of the read. The API endpoints are formed by appending a
 * path to HttpConfig.HOST_PROMISUS.
 */
package com.pritania.config;

import com.pritania.http.HttpConfig;

public class Constant {
    /**
     * 每天签到完成条件的广告看成次数
     */
    public static final int CLOCK_IN_TIMES = 12;
    /**
     * 签到达成天数
     */
    public static final int CLOCK_IN_DAYS = 10;
    /**
     * 是否开启分享
     */
    public static boolean OPEN_SHARE = true;
    /**
     * 是否开启下载游戏弹窗
     */
    public static boolean OPEN_DOWNLOAD_DIALOG = true;
    /**
     * 是否开启皮肤背景
     */
    public static boolean IS_SKIN = true;
    /**
     * 普通模式下，是否开启退出应用
     */
    public static boolean OPEN_NORMAL_LOGOUT = true;
    /**
     * 弹申请允许定位常用权限需要的广告次数
     */
    public static int SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 15;

    /**
     * 首冲金额档次
     */
    public static int firstProductCoin = -1;

    /**
     * The leading dot follows the Unix convention for names hidden from default directory
     * listings.
     */
    public static final String FILE_FOLDER = ".sw";

    /**
     * 这里配置要跳转的h5相关地址
     */
    public static final String URL_MY_ADDRESS = "http://www.app-host.example/static/html/address/index.html#/?token=";
    /**
     * 默认满级头像
     */
    public static final String URL_DEFAULT_DEAD = "http://www.app-host.example/static/head/black_head.png";
    /**
     * 满级前头像
     */
    public static final String URL_DARK_GOLD_HEAD = "http://www.app-host.example/static/head/DarkGold.png";

    public static final String URL_USER_AGREEMENT = "http://www.app-host.example/static/html/mzsm.html";
    public static final String URL_ZERO_BIDDING_RULE = "http://www.app-host.example/static/html/zero_bidding_rule_jb.html";
    /**
     * The part after '#' is a client-side route inside the H5 app. It must be kept when the
     * address is changed, or the page opens at its default view.
     */
    public static final String URL_ACTIVE_STRATEGY = "http://www.app-host.example/static/html/activity/index.html#/pages/index/index_new";
    public static final String URL_GET_REWARD_RULE = "http://www.app-host.example/static/html/get_reward_rule_jb_skin.html";
    public static final String URL_CUSTOMER_SERVICE    = "http://www.app-host.example/static/html/app/index.html#/pages/problem/problem";
    /**
     * Ends with "uid=", so callers must append the user's uid before loading; the same applies to
     * the token on URL_MY_ADDRESS.
     */
    public static final String URL_FEEDBACK_RECORD = "http://www.app-host.example/static/html/app/index.html#/pages/reply/list?uid=";
    public static final String URL_SKIN_RANKING_RULE = "http://www.app-host.example/static/html/ranking_rule_jb_game.html";
    public static final String URL_ENTITY_RANKING_RULE = "http://www.app-host.example/static/html/ranking_rule_jb_phone.html";
    public static final String URL_ENTITY_GET_RULE_JB = "http://www.app-host.example/static/html/product_rule_jb_phone.html";
    public static final String URL_SKIN_GET_RULE_JB = "http://www.app-host.example/static/html/product_rule_jb_game.html";
    public static final String URL_SKIN_FRAGMENT_EXCHANGE_RULE = "http://www.app-host.example/static/html/ticket_rule_jb_game.html";
    public static final String URL_ENTITY_FRAGMENT_EXCHANGE_RULE = "http://www.app-host.example/static/html/ticket_rule_jb_phone.html";
    public static final String URL_SKIN_DRAW_RULE = "http://www.app-host.example/static/html/session_reward_rule_jb_game.html";
    public static final String URL_ENTITY_DRAW_RULE = "http://www.app-host.example/static/html/session_reward_rule_jb_phone.html";

    /**
     * 接口地址
     */
    public static final String GET_PK_QUES         = HttpConfig.HOST_PROMISUS + "question/get_pk_ques_by_type";
    /**
     * Plain string concatenation adds no separator, so HOST_PROMISUS itself must supply any slash
     * before the path.
     */
    public static final String FEEDBACK = HttpConfig.HOST_PROMISUS + "feedback/feedback";

}
