/*
 * Central table of backend endpoint paths, kept as string constants that callers pass to the
 * MyHttpUtil request helpers. Almost every value is a relative path built from one of four folder
 * prefixes, and the helpers that resolve paths put HttpConfig.BASE_URL in front of it. URL_SEARCH
 * alone already carries the base and is passed through as is. A few constants end in an open query
 * string such as "?type=" and expect the caller to append the value before issuing a GET.
 */
package com.pritania.http;

/**
 * Because the prefixes are final literals, each concatenation below is a compile-time constant
 * that gets inlined into the classes that use it, so changing a value means recompiling those
 * callers too.
 */
public class HttpAPI {
    /**
     * Each prefix ends in a slash, so appending a bare method name gives a valid path; for
     * example, URL_APP + "appLogin" gives "app/appLogin".
     */
    public static final String URL_APP = "app/";
    public static final String URL_NEWS = "news/";
    public static final String URL_USER_EXCHANGE = "user_exchange/";
    public static final String URL_CONFIG = "config/";

    /**
     * TokenInterceptor posts here through MyHttpUtil.post when it re-logs in, and the map it
     * builds there defines the fields this path receives.
     */
    public static final String URL_LOGIN = URL_APP + "appLogin"; //登陆
    public static final String URL_GET_SIGN = URL_APP + "getNewSigns"; //获取签到信息（参数uid）
    public static final String URL_SIGN = URL_APP + "newSign"; // 签到（参数uid）
    public static final String URL_SUP_SIGN = URL_APP + "supNewSign"; // 补签（参数uid）
    public static final String URL_GIVE_UP_SUP = URL_APP + "newGiveUpSupSign"; //放弃补签（参数uid）
    public static final String URL_MIGRATE_ACCOUNT = URL_APP + "migrateAccount"; //账号迁移
    public static final String URL_GET_INTEGRAL_INFO = URL_APP + "getIntegralInfo"; //获取积分任务列表
    public static final String URL_TAKE_INTEGRAL = URL_APP + "takeIntegral"; //领取积分
    public static final String URL_GET_ENTITY_INTEGRAL_TYPE = URL_APP + "getIntegralCacheType"; //获取实体奖励积分兑换类型（参数cardType）
    public static final String URL_GET_ENTITY_INTEGRAL_ACTIVITIES = URL_APP + "getNewIntegralActivities"; //获取实体奖励积分活动列表（参数uid、cardType-5：获取类型、type-1:获取活动列表）
    //皮肤兑换
    public static final String URL_GET_SKIN_INTEGRAL_TYPE_NEW = URL_APP + "getSkinIntegralCacheTypeNew"; //获取皮肤奖励积分兑换类型(参数cardType)
    /**
     * Sits beside URL_GET_SKIN_INTEGRAL_TYPE_NEW, which takes the same cardType parameter but
     * resolves to a different path, "app/getSkinIntegralCacheTypeNew"; callers pick one by
     * constant, so check which one a screen uses before editing either.
     */
    public static final String URL_GET_SKIN_INTEGRAL_TYPE = URL_APP + "getSkinIntegralCacheType"; //获取皮肤奖励积分兑换类型（参数cardType）
    public static final String URL_GET_SKIN_INTEGRAL_ACTIVITIES = URL_APP + "getSkinNewIntegralActivities"; //获取皮肤奖励积分活动列表（参数uid、cardType、type）
    //卡牌兑换
    public static final String URL_GET_DRAW_CARD_TYPE = URL_APP + "getTJTypeNew"; //获取抽卡类型（参数cardType）
    public static final String URL_GET_CARD_INTEGRAL_ACTIVITIES = URL_APP + "getTJList"; //获取实体卡牌抽奖活动列表（参数cardType、uid、pid、type、tjType）
    public static final String URL_TAKE_DRAW = URL_APP + "takeDraw"; //参与抽奖（参数uid、aid、tjType、cardType）
    public static final String URL_REDUCE_INTEGRAL = URL_APP + "reduceIntegral"; //减少积分（参数uid、aid、tjType、cardType）

    public static final String URL_GET_COMMON_CONFIG = URL_CONFIG + "getCommonConfig"; //获取通用配置（参数appId）
    /**
     * Meant for a GET whose caller appends the value: URL_GET_GAME_CONFIG + "1" gives
     * "app/gameConfig?type=1", which MyHttpUtil.get then prefixes with BASE_URL. The next line
     * hits the same gameConfig path keyed by cardType instead.
     */
    public static final String URL_GET_GAME_CONFIG = URL_APP + "gameConfig?type=";// 获取游戏配置(参数type：0-皮肤，1-游戏)
    public static final String URL_GET_GAME_CONFIG_FOR_CARD = URL_APP + "gameConfig?cardType=";// 获取游戏配置(参数cardType)
    /**
     * Lives under config/ rather than app/, and like the two above expects the pkg value appended
     * right after the equals sign.
     */
    public static final String URL_GET_PRELOAD_CONFIG = URL_CONFIG + "get_preload_config?pkg=";// 获取预加载配置(参数pkg)
    public static final String URL_GET_WISHES_LIST = URL_APP + "getWishesList"; //获取许愿列表（参数uid、type）
    public static final String URL_ADD_WISHES = URL_APP + "addWishes"; //添加许愿（参数uid、content、type）
    public static final String URL_GET_HOT_WORDS = URL_APP + "getHotWords"; //获取最新搜索词（参数type-0:线上、1:实体、2:皮肤）
    public static final String URL_GET_UNREAD_WISH = URL_APP + "hasUnreadWish"; //获取用户未读许愿（参数uid）
    public static final String URL_GET_USER_ACTIVITY = URL_APP + "getUserActivity"; //获取用户活跃度（参数uid）
    public static final String URL_GET_VERSION_INFO = URL_APP + "getVersionInfo"; //获取版本信息（包含提现信息）（参数uid、appId、channel）
    public static final String URL_TO_RANKING = URL_APP + "toNewRankingHasId"; //1:bianqian、2:钻石、3:金卡、4:本服
    /**
     * Nothing here enforces the rule that top or a group must be present, so the caller that
     * builds the parameter map is responsible for it.
     */
    public static final String URL_GET_WATERFALL_FLOW_GROUP = URL_APP + "getWaterfallFlowGroup"; //获取信息流组合（参数appId、page、top、top和组合必须要有一个）
    public static final String URL_GET_LOST_INFO = URL_APP + "getLostInfo"; //获取已下架游戏列表（参数appId、page、size、channel）
    public static final String URL_EXCHANGE = URL_APP + "new_exchange"; //去兑换
    public static final String URL_ADD_ACTIVITY = URL_APP + "addActivity"; // 增加福利汇总热度
    /**
     * Unlike its neighbours this value is absolute. It is built from HttpConfig.BASE_URL when this
     * class initializes, and BASE_URL is a mutable static rather than a constant, so a later
     * reassignment of BASE_URL is not reflected here. Because it starts with "http", the
     * MyHttpUtil helpers use it unchanged after the caller appends the keyword.
     */
    public static final String URL_SEARCH = HttpConfig.BASE_URL + URL_APP + "getActivityById?keyword="; //搜索
    /**
     * First constant on the user_exchange/ prefix; from here on the queue, order, fragment and
     * sprint-card endpoints are split between this prefix and app/, so check the folder for each
     * constant.
     */
    public static final String URL_GET_USER_DRAW_COUNT = URL_USER_EXCHANGE + "getUserDrawCount"; //获取用户福利协会抽奖次数（参数uid）
    public static final String URL_GET_NEW_COMER_WELFARE_STATUS = URL_APP + "getNewcomerWelfareStatus"; //判断是否获取了新人福利（参数uid）
    public static final String URL_GET_NEW_COMER_WELFARE = URL_APP + "getNewcomerWelfare"; //领取新人福利（参数uid）
    public static final String URL_GET_CARD_SPRINT = URL_APP + "cardSprint"; //卡牌冲刺(参数uid、count、type(1:签到卡，2：抽奖卡)、level)
    /**
     * Uses user_exchange/, while the related URL_GET_CARD_SPRINT above is under app/; both notes
     * use the same type values 1 and 2.
     */
    public static final String URL_USE_SPRINT_CARD = URL_USER_EXCHANGE + "newUseSprintCard"; //使用冲刺卡（参数uid、type(1:签到卡，2：抽奖卡)
    /**
     * The method part itself contains a slash and a hyphen, giving
     * "app/user-address/getUserDefaultAddress", one folder deeper than the other app/ endpoints.
     */
    public static final String URL_DEFAULT_ADDRESS = URL_APP + "user-address/getUserDefaultAddress"; //获取用户默认地址

    //公告相关
    public static final String URL_GET_ACCOUNT_INFO = URL_APP + "getAccountInfo"; //查询是否有公告（参数uid）

    //兑换队列相关
    public static final String URL_GET_BIDDING_PRODUCT = URL_APP + "getBiddingProductList"; //查询竞拍商品信息（参数uid）
    public static final String URL_OUT_BIDDING_INFO = URL_APP + "getOutBiddingInfo"; //查询竞拍出局信息（参数uid）
    public static final String URL_BIDDING_SUCCESS = URL_APP + "getBiddingSuccessList"; //查询竞拍成功信息（参数uid）
    /**
     * From here to URL_GET_BIDDING the bidding calls are keyed by uid plus queueId, unlike the
     * three list queries above, which take uid alone.
     */
    public static final String URL_GET_BIDDING_INFO = URL_APP + "getBiddingInfo"; //查询竞拍信息（参数uid、queueId）
    public static final String URL_BIDDING_RECEIVE = URL_APP + "receiveBiddingProduct"; //领取竞拍奖励（参数uid、queueId）
    public static final String URL_READ_BIDDING_INFO = URL_APP + "readBiddingInfo"; //读取竞拍信息（参数uid、queueId、type）
    public static final String URL_GET_BIDDING = URL_APP + "bidding"; //参与竞拍（参数uid、biddingPid、price、queueId、orderId）
    public static final String URL_GET_HELP_INFO = URL_USER_EXCHANGE + "getHelpInfo"; //小程序版本--判断是否需要补充助力信息（参数uid、style-卡牌0、家族币1）
    public static final String URL_HELP_LIST = URL_USER_EXCHANGE + "helpList"; //助力列表
    /**
     * Documents the same parameters as URL_NEW_EXCHANGE_ORDER but resolves to
     * "user_exchange/getNewExchangeAllList", versus "app/getNewExchangeOrderList"; orderType is
     * required by both.
     */
    public static final String URL_GET_EXCHANGE_LIST = URL_USER_EXCHANGE + "getNewExchangeAllList"; //查询我的各项兑换订单（参数uid、page、orderType（必传，-1：全部订单、0：实体卡卷、1：实体礼品券、2：皮肤）、showActivityFlag）
    public static final String URL_NEW_EXCHANGE_ORDER = URL_APP + "getNewExchangeOrderList"; //查询我的各项兑换订单（参数uid、page、orderType（必传，-1：全部订单、0：实体卡卷、1：实体礼品券、2：皮肤）、showActivityFlag）
    public static final String URL_GET_OLDER_EXCHANGE_LIST = URL_USER_EXCHANGE + "getOlderExChangeList"; //查询历史兑换订单（参数uid、page）
    /**
     * Keyed by queueId, while URL_NEW_ORDER_BY_ID on the next line is under app/ and keyed by
     * orderId.
     */
    public static final String URL_GET_EXCHANGE_BY_ID = URL_USER_EXCHANGE + "getNewExchangeById"; //根据订单id查询订单详情（参数uid、queueId）
    public static final String URL_NEW_ORDER_BY_ID = URL_APP + "getNewOrderById"; //根据订单id查询订单详情（参数uid、orderId）
    public static final String URL_GET_KNAPSACK_INFO = URL_USER_EXCHANGE + "getKnapsackInfo"; //查询背包信息（参数uid、page、size）
    public static final String URL_GET_RECEIVING_ORDER = URL_USER_EXCHANGE + "getReceivingOrder"; //领取奖励（参数uid、queueId）
    public static final String URL_UPDATE_QUEUE_STATUS = URL_USER_EXCHANGE + "updateQueueStatus"; //更新兑换队列状态
    public static final String URL_TO_EXCHANGE_ENTITY_GOODS = URL_USER_EXCHANGE + "toNewWelfareExchange"; //众筹实体兑换(参数uid、pid、phone、truename、money、prize、type（1：商家其他，0、礼品卡）、channel、subChannel)
    public static final String URL_RECEIVE_REWARD = URL_USER_EXCHANGE + "receiveNew"; //领取注册点击奖励（参数uid、queueId）
    public static final String URL_RECEIVE_OLDER_REWARD = URL_USER_EXCHANGE + "receiveOld"; //领取新用户查询历史数据（参数uid、userId）
    public static final String URL_GET_OUT_TIME_FRAGMENT_RECORD = URL_USER_EXCHANGE + "getOutTimeFragmentRecord"; //查看过期碎片信息（参数uid）
    public static final String URL_GET_OUT_TIME_FRAGMENT = URL_USER_EXCHANGE + "getOutTimeFragmentRecordByBatchId"; //查看过期碎片详情（参数uid、batchId、type(1:碎片召回；2:过期点击召回))
    public static final String URL_GET_LAST_QUEUE_INFO = URL_USER_EXCHANGE + "getLastQueueInfo"; //查询上个月排行榜前100信息（参数uid、page）
    public static final String URL_JUMP_RANKING = URL_USER_EXCHANGE + "newJumpRanking"; // 插队
    public static final String URL_ADD_JUMP_RANKING = URL_USER_EXCHANGE + "newAddJump"; // 增加插队概率
    public static final String URL_GET_CARD_COMPOSE_CARD_LIST = URL_APP + "getComposeCardList"; // 查询卡牌合成列表（参数uid、osName（操作系统）（不传！）
    public static final String URL_GET_CARD_INFO_BY_ID = URL_APP + "getCardById"; // 查询卡牌信息（参数uid、cardId（卡牌id））
    public static final String URL_GET_CARD_COLLECT_CARD_BY_ID = URL_APP + "collectCardById"; // 通过id查询卡集信息（参数uid、collectId（卡集id））
    public static final String URL_GET_CARD_COLLECT_CARD = URL_APP + "collectCard"; // 查询卡集信息（参数uid、page）
    public static final String URL_GET_CARD_LIST = URL_APP + "getCardList"; // 查询卡牌信息（参数uid、page）
    /**
     * From here the constant names drop the URL_ prefix but the values are built the same way, for
     * example "app/getFragmentOrder". The note marks type as not to be sent, so the map carries
     * only uid, status, page and count.
     */
    public static final String GET_FRAGMENT_ORDER = URL_APP + "getFragmentOrder"; // 获取碎片兑换状态（参数uid、status(2:已完成，0：全部)、type(0个人兑换详情，1公会兑换详情，-1两者都要)（不传！） 、page、count）
    public static final String UPDATE_FRAGMENT_ORDER = URL_APP + "updateFragmentOrder"; // 更新碎片兑换状态（参数uid、eid(碎片兑换记录id)、status、type(0个人兑换详情，1公会兑换详情)）
    public static final String GET_INVITE_CODE = URL_APP + "getInvitedCode"; // 查询邀请码（参数uid、code）
    public static final String GET_INVITE_INFO = URL_APP + "getInvitedInfo"; // 查询邀请信息（参数uid）
    public static final String INVITED_USER = URL_APP + "invitedUser"; // 邀请用户（参数uid、inviteCode）
    public static final String GET_INVITED_USER = URL_APP + "getInvitedUser"; // 获取邀请用户信息（参数uid、invitedNum）
    public static final String GET_INVITED_USER_LIST = URL_APP + "getInvitedUserList"; // 查询邀请用户列表（参数uid）
    public static final String HAS_NEW_INVITED_USER = URL_APP + "hasNewInvitedUser"; // 查询是否有邀请用户列表（参数uid）
    public static final String URL_EXCHANGE_CARD_NUM = URL_APP + "exchangeCardNum";
    public static final String URL_GET_SPRINT_CARD_RECORD = URL_USER_EXCHANGE + "getSprintCardRecord"; //查询冲刺卡记录（参数uid）

    public static final String URL_FRIEND_HELP = URL_USER_EXCHANGE + "newFriendHelp"; // 引流助力
    public static final String MINI_EXCHANGE_SKIN_GOODS = URL_USER_EXCHANGE + "toNewQueueMiniFamilyExchange"; // 小程序组队换皮肤
    public static final String URL_GET_LAST_DRAW_INFO = URL_USER_EXCHANGE + "getLastDrawInfo"; //显示最近有人中奖（参数无）
    /**
     * The (F)-tagged constants from here through HAS_TOWER_POP mix the app/ and user_exchange/
     * prefixes, so the folder cannot be assumed from the group.
     */
    public static final String URL_GET_FRAGMENT_RECORD = URL_USER_EXCHANGE + "getFragmentRecord"; //(F)Fragment Record获取碎片兑换排行信息接口（参数：uid，queueId）
    public static final String URL_DRAW_FRAGMENT = URL_USER_EXCHANGE + "drawFragment"; //（F）Draw Fragment领取碎片接口(参数：uid，queueId)
    public static final String URL_GET_EXCHANGE_FRAGMENT = URL_USER_EXCHANGE + "getExchangeFragment"; //获取碎片兑换信息
    public static final String URL_GET_LAST_EXCHANGE_FRAGMENT = URL_USER_EXCHANGE + "getLastExchangeFragment"; //获取最近碎片兑换信息
    public static final String URL_CAN_POP_TOWER = URL_APP + "canPopTower"; //（F）CanPopTower 登陆请求接口（参数：uid,version）
    public static final String URL_GET_HAS_OLD_RECORD = URL_USER_EXCHANGE + "hasOldRecord"; //（F）HasOldRecord获取是否兑换记录接口（参数：uid,type：1）
    public static final String ADD_HIT_RECORD = URL_APP + "addHitRecord"; //(F)AddHitRecord（参数：uid，type，status）
    public static final String GET_HIT_RECORD = URL_APP + "getHitRecord"; // (F)GetHitRecord（参数：uid,status）
    public static final String GET_HIGH_PRICE_PRODUCT = URL_APP + "getHighPriceProduct"; // (F)GetHighPriceProduct（参数：uid,type）
    public static final String UPDATE_HIT_RECORD = URL_APP + "updateHitRecord"; //（F）UpdateHitRecord（参数：uid,id,status）
    public static final String URL_RECEIVE_HIT_PRODUCT = URL_APP + "receiveHitProduct"; //领取命中奖品
    public static final String GET_RANDOM_TOWER_PRODUCT = URL_APP + "getRandomTowerProduct"; // (F)GetRandomTowerProduct（参数：uid,isRandom（1），isExchange（1：是画中画请求））
    public static final String CAN_TOWER_BY_PID = URL_USER_EXCHANGE + "canTowerByPid"; //(F)CanTowerByPid（参数：uid,pid,type）
    public static final String URL_HAS_TOWER_COUNT = URL_USER_EXCHANGE + "hasTowerCountAndReminder"; //(F)hasTowerCountAndReminder（参数：uid,）
    public static final String HAS_TOWER_POP = URL_USER_EXCHANGE + "hasTowerPop"; // 展示奖品控制接口
    //拼图兑换相关接口
    public static final String GET_CARDS = "card/get_cache_cards"; //获取卡牌
    /**
     * Like GET_CARDS, this path uses no prefix constant and is written out in full, so it resolves
     * directly under the base as "daka/get_cache_pifu".
     */
    public static final String GET_CLOCK_IN_INFO = "daka/get_cache_pifu"; //获取打卡信息（参数today）
    //卡牌接口
    public static final String GET_LAST_DRAW_RECORD = "snapUpNew/getLastDrawRecord"; //具体活动信息（参数为id，包含我的助力码）
    /**
     * The snapUpNew/ paths in this group are spelled out literally, so renaming that folder means
     * editing each of the five constants.
     */
    public static final String TAKE_SNAP_UP_DRAW = "snapUpNew/takeDrawNew"; //参与抢码加速
    public static final String GET_DRAW_RECORD = "snapUpNew/getDrawRecord"; //（参数is、page、row）
    public static final String GET_LAST_SEVENT_DAY_RECORD = "snapUpNew/getLastSevenDayRecord"; //（参数无）
    public static final String GET_SNAP_UP_NEW_DETAIL = "snapUpNew/getNewDetails"; //（参数无）
    /**
     * These four share the "(F)confirmQq" label but form two separate get and update pairs, one
     * for the welfare exchange order and one for the mini family order. Both updates take uid,
     * queueId and money.
     */
    public static final String GET_WELFARE_EXCHANGE_ORDER = URL_USER_EXCHANGE + "getWelfareExchangeOrder"; //(F)confirmQq(参数无)
    public static final String UPDATE_WELFARE_EXCHANGE_ORDER = URL_USER_EXCHANGE + "updateWelfareExchangeOrder"; //(F)confirmQq（参数：uid、queueId、money）金额默认传0
    public static final String GET_MINI_FAMILY_ORDER = URL_USER_EXCHANGE + "getMiniFamilyOrder"; //(F)confirmQq(参数无)
    public static final String UPDATE_MINI_FAMILY_ORDER = URL_USER_EXCHANGE + "updateMiniFamilyOrder"; //(F)confirmQq（参数：uid、queueId、money）金额默认传0

    // 客服
    public static final String CUSTOMER_SERVICE = "customer/commitInfo";
    public static final String CUSTOMER_SERVICE_RECORD = "customer/getCommitList";
    public static final String CUSTOMER_SERVICE_REPLY_INFO = "customer/replyList";
    public static final String CUSTOMER_SERVICE_REPLY = "customer/reply";

    /**
     * Under config/, as is URL_SAVE_KEEP_AD_RECORD at the end, while URL_ADD_READ_COUNT is the
     * only constant that uses URL_NEWS.
     */
    public static final String URL_SHOW_AD = URL_CONFIG + "showNewAd3"; //广告信息
    public static final String URL_GET_RANDOM_IMG = URL_CONFIG + "randomImg"; //获取背景图
    public static final String URL_GET_THIRD_ACCOUNT_INFO = URL_APP + "getThirdAccountInfo"; //获取第三方账户信息

    /**
     * This constant and the next both take uid and composeId, so the id used to compose a card is
     * the same one used to confirm its status.
     */
    public static final String URL_GET_CARD_COMPOSE_CARD = URL_APP + "composeCard"; // 合成卡牌（参数uid、composeId（卡牌合成id））
    public static final String URL_GET_CARD_CONFIRM_COMPOSE = URL_APP + "confirmComposeStatus"; // 获取卡牌合成状态（参数uid、composeId（卡牌合成id））
    public static final String URL_SPRINT_RECORD = URL_APP + "sprintRecord"; //兑换活动新接口
    public static final String URL_GET_PRAISIES = URL_APP + "getPraisies"; // 获取点赞数（参数活动id）
    public static final String URL_ADD_COLLECT = URL_APP + "addCollect"; //福利添加收藏
    public static final String URL_CANCEL_COLLECT = URL_APP + "cancelCollect"; //福利取消收藏
    public static final String URL_ADD_READ_COUNT = URL_NEWS + "add_read_count"; // 广告浏览数量
    public static final String URL_SAVE_KEEP_AD_RECORD = URL_CONFIG + "saveKeepAdRecord"; // 广告浏览记录
}
