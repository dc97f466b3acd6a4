/*
 * Defines string constants used as event identifiers, grouped by feature under the Chinese block
 * headings (check-in, the one-line game, quiz, prop cards, star wars, combo rewards, home page),
 * with each numbered comment giving the UI path the event marks. Only the string values matter to
 * whatever records them, so renaming a constant changes nothing recorded, while changing a value
 * splits one event into two series. The object holds no state and no logic.
 */
package com.lanrotro.umeng.statistics

/**
 * Members are compile-time constants, so Kotlin and Java callers inline the literal, and a changed
 * value reaches a caller only after that caller is rebuilt.
 */
object StatisticsValue {

    /** 打卡 **/
    /* 1. 打卡 */
    const val INDEX_CLOCK_IN = "index_clock_in";
    /* 2. 游戏列表-去打卡 */
    const val GAME_LIST_CLOCK_IN = "game_list_clock_in";
    /* 3. 任务-打卡-看广告再获得20金币 */
    const val REWARD_AD_CLOCK_IN = "reward_ad_clock_in";
    /* 4. 主界面-穿透浮窗-打卡-去打卡 */
    const val TOU_FANG_REPORT_ACTIVE = "tou_fang_report_active";
    /* 5. 打卡-完成10天打卡-成就道具卡奖励 */
    const val CLOCK_IN_TEN_DAYS = "clock_in_ten_days";

    /** 样板戏 **/
    /* 1. 首页 */
    const val INDEX_ONE_LINE = "index_one_line";
    /* 2. 游戏列表-连消 */
    const val GAME_LIST_ONE_LINE = "game_list_one_line";
    /* 3. 开始游戏-连消-提示获得金币-看广告再获得20金币 */
    const val REWARD_AD_ONE_LINE = "reward_ad_one_line";

    /** 答题 **/
    /* 1. 游戏列表-答题 */
    const val GAME_LIST_DA_TI = "game_list_da_ti";
    /* 2. 答题-看广告-再次答题 */
    const val REWARD_AD_DA_TI = "reward_ad_da_ti";

    /** 道具 **/
    /* 1. 道具卡合成 */
    const val CARD_COLLECT = "card_collect";
    /* 2. 首页-道具卡集齐-教学 */
    const val INDEX_CARD_COLLECT = "index_card_collect";
    /* 3. 游戏列表-道具卡合成 */
    const val GAME_LIST_CARD_COLLECT = "game_list_card_collect";
    /* 4. 道具卡合成看广告 */
    const val REWARD_AD_CARD_COLLECT = "reward_ad_card_collect";
    /* 5. 道具卡合成看广告再次合成弹窗-看广告-立即合成 */
    const val REWARD_AD_CARD_COMPOSE = "reward_ad_card_compose";

    /** 星球大战  /放大招**/
    /* 1. 游戏列表-星球大战 */
    const val GAME_LIST_MIAO_SHA = "game_list_miao_sha";
    /* 2. 星球大战-去抽奖-分享 */
    const val SHARE_PAGE_CLICK_SHARE = "share_page_click_share";
    /* 2.1 分享界面 */
    const val OPEN_SHARE_PAGE = "open_share_page";
    /* 3. 星球大战-放大招-兑换 */
    const val EXCHANGE_GOODS_ZERO_BIDDING = "exchange_goods_zero_bidding";
    /* 4. 兑换成功-去查看 */
    const val EXCHANGE_SUCCESS_TO_CHECK = "exchange_success_to_check";
    /* 5. 兑换成功-取消 */
    const val EXCHANGE_SUCCESS_TO_DISMISS = "exchange_success_to_dismiss";
    /* 6. 星球大战-抽奖完成-看广告再获得20金币 */
    const val REWARD_AD_ZERO_BIDDING = "reward_ad_zero_bidding";

    /** 大保健 **/
    /* 2. 首页-宝箱-连击宝箱-兑换 */
    const val TWENTY_CRITICAL_HIT_RECEIVE = "twenty_critical_hit_receive";
    /* 3.  首页-宝箱-连击宝箱-兑换-兑换成功里-炫耀一下 */
    const val EXCHANGE_GOODS_BAO_JI = "exchange_goods_bao_ji";
    /* 4. 首页-悬浮球-十连击-点击 */
    const val TEN_CRITICAL_HIT_FLOAT_CLICK = "ten_critical_hit_float_click";
    /* 5. 连击宝箱弹窗-炫耀一下 */
    const val RANKING_20_SEND_SKIN = "ranking_20_send_skin";
    /* 6. 连击弹窗-看广告-获得金币 */
    const val RANKING_WATCH_REWARD_VIDEO_ONCE = "ranking_watch_reward_video_once";
    /* 7. 首页-悬浮球-看广告获得金币-点击 */
    const val INDEX_FLOAT_SHOW_GO_DRAW = "index_float_show_go_draw";
    /**
     * Shares path 7 with the constant above. Its value, click_index_float_go_draw, lacks the word
     * show that the name carries, so search recorded data by the value, not by the name.
     */
    const val CLICK_INDEX_FLOAT_SHOW_GO_DRAW = "click_index_float_go_draw";
    /* 8. 首页-悬浮转盘-看广告-转盘抽奖 */
    const val INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "index_float_show_draw_fragment";
    /**
     * Shares path 8 with the constant above. As with path 7, the value
     * click_index_float_draw_fragment lacks the word show found in the name.
     */
    const val CLICK_INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "click_index_float_draw_fragment";
    /* 9.排行榜里-大保健-大转盘-去兑换 */
    const val RANKING_FRAGMENT_DRAW = "ranking_fragment_draw";
    /**
     * Shares heading 9 with RANKING_FRAGMENT_DRAW, but the two are distinct strings and count as
     * separate events.
     */
    const val ENTER_RANKING_FRAGMENT_DRAW = "enter_ranking_fragment_draw";
    /* 10.兑换记录里-点击兑换记录item */
    const val ENTER_EXCHANGE_RECORD_HAVE_RECORD_ONCE = "enter_exchange_record_have_record_once";
    /**
     * Second key under heading 10, separate from ENTER_EXCHANGE_RECORD_HAVE_RECORD_ONCE even
     * though both sit on the same path.
     */
    const val CLICK_EXCHANGE_RECORD_ITEM = "click_exchange_record_item";
    /* 11.积分不足-点击兑换按钮 */
    const val COIN_ENOUGH_CLICK_EXCHANGE_BTN = "coin_enough_click_exchange_btn";

    /** 首页 **/
    /* 1. 首页-搜索-输入关键字 */
    const val INDEX_SEARCH = "index_search";
    /**
     * SEARCH and INDEX_SEARCH sit under the same heading but are separate values.
     */
    const val SEARCH = "search";
    /* 2. 首页-搜索-输入关键字-看广告再次获取搜索次数 */
    const val AD_REWARD = "ad_reward";
    /**
     * Shares heading 2 with AD_REWARD, and the two values differ only by the retained_ prefix.
     */
    const val RETAINED_AD_REWARD = "retained_ad_reward";
    /* 3. 首页-新人福利-抽卡 */
    const val INDEX_NEW_USER = "index_new_user";
    /**
     * INDEX_NEW_USER and the four keys from here on all fall under heading 3, and each one is its
     * own event value.
     */
    const val ENTER_NEW_USER_WELFARE = "enter_new_user_welfare";
    const val SHOW_NEW_USER_WELFARE_SVGA = "show_new_user_welfare_svga";
    const val OPEN_NEW_USER_WELFARE = "open_new_user_welfare";
    const val LEAVE_NEW_USER_WELFARE = "leave_new_user_welfare";
    /* 4. 首页-排行榜-查看更多玩法 */
    const val ENTER_RANKING = "enter_ranking";
    /* 5. 首页-排行榜-回家  (看广告)*/
    const val ENTER_RANKING_LUCK_DRAW_CAN_OPEN_NEXT_RANKING = "enter_ranking_luck_draw_can_open_next_ranking";
    /**
     * Heading 5 covers the key above and the four from here on. The by_coin and by_ten_video
     * values are two separate keys rather than one key with a parameter.
     */
    const val OPEN_NEXT_RANKING_BY_COIN = "open_next_ranking_by_coin";
    const val OPEN_NEXT_RANKING_BY_TEN_VIDEO = "open_next_ranking_by_ten_video";
    const val OPEN_VIDEO_3_COUNT_REWARD_DIALOG = "open_video_3_count_reward_dialog";
    const val VIDEO_3_COUNT_REWARD_SELECT_20_COIN = "video_3_count_reward_select_20_coin";
    /* 7. 福利页面-开启-弹出新人自动下载弹窗-去看看 */
    const val ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "active_not_enough_new_user_welfare";
    /**
     * The number 7 heads two blocks in this group. These two keys and
     * ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE belong to the welfare download prompt.
     */
    const val CLOSE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "close_active_not_enough_new_user_welfare";
    const val ENTER_ACTIVE_PAGE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "enter_active_page_active_not_enough_new_user_welfare";
    /* 7. 主界面-维持存活插屏广告-点击领取金币 */
    const val ENTER_KEEP_ALIVE = "enter_keep_alive";
    /**
     * The INSERT_ and REWARD_ keys below pair up by stage suffix (show, complete, close, error),
     * so the two ad kinds under the keep-alive heading stay separate events.
     */
    const val INSERT_AD_SHOW_KEEP_ALIVE = "insert_ad_show_keep_alive";
    const val REWARD_AD_SHOW_KEEP_ALIVE = "reward_ad_show_keep_alive";
    const val INSERT_AD_COMPLETE_KEEP_ALIVE = "insert_ad_complete_keep_alive";
    const val REWARD_AD_COMPLETE_KEEP_ALIVE = "reward_ad_complete_keep_alive";
    const val INSERT_AD_CLOSE_KEEP_ALIVE = "insert_ad_close_keep_alive";
    const val REWARD_AD_CLOSE_KEEP_ALIVE = "reward_ad_close_keep_alive";
    const val INSERT_AD_ERROR_KEEP_ALIVE = "insert_ad_error_keep_alive";
    const val REWARD_AD_ERROR_KEEP_ALIVE = "reward_ad_error_keep_alive";
    /* 9. 排行榜页面-放大招-看广告-再次抽奖 */
    const val MAIN_RANKING_NOTICE_DIALOG = "main_ranking_notice_dialog";
    /**
     * Pairs with MAIN_RANKING_NOTICE_DIALOG under heading 9.
     */
    const val MAIN_RANKING_NOTICE_CLICK_CONTINUE = "main_ranking_notice_click_continue";
    /* 10. 排行榜页面-放大招-兑换 */
    const val EXCHANGE_GOODS = "exchange_goods";
    /* 11. 兑换成功-低价回收 */
    const val ENTER_EXCHANGE_SUCCESS_DIALOG = "enter_exchange_success_dialog";
    /* 12. 首页-游戏搜索-确认 */
    const val GET_STRATEGY = "get_strategy";
}
