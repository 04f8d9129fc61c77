/*
 * Holds the server addresses the app calls, each built as a string once when the class is first
 * loaded. Two roots come from JVM system properties with built-in defaults. URL_ROOT backs market
 * data, articles, rankings, settings and most app pages. UC_URL_ROOT backs sign-in, registration,
 * code sending, password changes, user info and the strategy favorite, favorite-list and rename
 * calls. Every other constant is one of those roots plus a fixed path, so overriding a root only
 * matters if the property is set before this class initializes. Entries carrying res_type=html5 in
 * their query are page addresses opened as HTML rather than data calls.
 */
package com.caltafen.android.constant;

/**
 * All members are static fields, and Java initializes them in textual order. The constants below
 * use the roots by simple name, so a root declared beneath its first user is an illegal forward
 * reference and will not compile; keep both roots at the top.
 */
public class RequestURL {
    /**
     * Read once from the caltafen.url_root system property, or the built-in host when the property
     * is absent. The field is not final, so code may reassign it, but that changes only later
     * reads of URL_ROOT itself. Every derived constant, such as URL_HOME_MARKET or URL_STOCK_INFO,
     * keeps the string captured at class initialization, so a later reassignment does not move
     * them.
     */
    public static String URL_ROOT = System.getProperty("caltafen.url_root", "http://api.stockapp.example");
    /**
     * Follows the same rules as URL_ROOT but is read from caltafen.uc_url_root. Setting that
     * property moves login, registration, code sending, logout, password changes, user info and
     * strategy favorites together, while stock data and app pages stay on URL_ROOT.
     */
    public static String UC_URL_ROOT = System.getProperty("caltafen.uc_url_root", "https://uc.api.stockapp.example");
    /**
     * Unlike the two roots, this value is final and is not combined with either of them, so it is
     * configured on its own through caltafen.analytic_url. The default already ends in a question
     * mark, so a query string appended to it needs no separator of its own.
     */
    public static final String URL_ANALYTIC_REPORT = System.getProperty("caltafen.analytic_url", "http://analytics.stockapp.example/p.php?");
    /**
     * Built as a root plus a fixed path, like every constant below: the URL_ROOT value followed by
     * /app/index/index. The result is fixed when the class loads.
     */
    public static final String URL_HOME_MARKET = URL_ROOT + "/app/index/index";
    /**
     * Image upload goes to the main host rather than the account host, so changing
     * caltafen.url_root moves uploads along with the stock data.
     */
    public static final String URL_API_UPLOAD_IMAGE1 = URL_ROOT + "/img/upload";

    /**
     * 登录
     */
    public static final String URL_LOGIN = UC_URL_ROOT + "/sso/dologin";

    /**
     * 应用配置
     */
    public static final String URL_APP_CONFIG = URL_ROOT + "/app/config/info";

    /**
     * 获取短信验证码
     */
    public static final String URL_GET_VCODE = UC_URL_ROOT + "/sso/sendcode";

    /**
     * 注册
     */
    public static final String URL_REGISTER = UC_URL_ROOT + "/sso/doreg";

    /**
     * 登出
     */
    public static final String URL_LOGOUT = UC_URL_ROOT + "/sso/logout";

    /**
     * 修改密码
     */
    public static final String URL_MDF_PWD = UC_URL_ROOT + "/user/domodify";

    /**
     * 重置密码
     */
    public static final String URL_RESET_PWD = UC_URL_ROOT + "/sso/resetpswd";

    /**
     * 注册协议
     */
    public static final String URL_REGISTER_AGREEMENT = URL_ROOT + "/agreement.html?res_type=html5";

    /**
     * 上传设备信息
     */
    public static final String URL_DEVICE_REPORT = URL_ROOT + "/app/savedevice";

    /**
     * 设备用户信息更新
     */
    public static final String URL_DEVICE_UPDATE_USER = URL_ROOT + "/app/upddeviceuser";

    /**
     * 设备应用版本更新
     */
    public static final String URL_DEVICE_UPDATE_APP_VERSION = URL_ROOT + "/app/updappversion";

    /**
     * app运行时错误上报
     */
    public static final String URL_ERROR_REPORT = URL_ROOT + "/app/errorreport";

    /**********************************************************
     * 股票数据 API URL
     **********************************************************
     */

    public static final String URL_STOCK_ROOT = URL_ROOT;

    /**
     * 股票实时数据 API
     */
    //股票基本信息
    public static final String URL_STOCK_INFO = URL_STOCK_ROOT + "/stock/info";

    //五日分时数据
    public static final String URL_STOCK_5DAY_MINUTE = URL_STOCK_ROOT + "/stock/multimin";

    //K线数据
    public static final String URL_STOCK_KLINE_INFO = URL_STOCK_ROOT + "/stock/kline";

    //资金流向
    public static final String URL_STOCK_ZIJIN_FLOW = URL_STOCK_ROOT + "/stock/moneyflow";

    //新闻列表 API
    public static final String URL_STOCK_NEWS = URL_STOCK_ROOT + "/stock/news/list";

    //公告列表 API
    public static final String URL_STOCK_ANNOUNCE = URL_STOCK_ROOT + "/stock/announcement/list";

    //研究报告列表 API
    public static final String URL_STOCK_REPORT = URL_STOCK_ROOT + "/stock/report/list";

    //公司信息 API
    public static final String URL_STOCK_COMPANY_BASE_INFO = URL_STOCK_ROOT + "/stock/company/baseinfo";

    //股东信息 API
    public static final String URL_STOCK_COMPANY_STOCK_HOLDER = URL_STOCK_ROOT + "/stock/holder/list";

    //自选股 API
    public static final String URL_STOCK_OPTIONAL = URL_ROOT + "/app/zixuan/stocklist";

    //搜索股票
    public static final String URL_STOCK_SEARCH = URL_STOCK_ROOT + "/stock/search";

    //自选股加入
    public static final String URL_STOCK_ADD = URL_ROOT + "/app/zixuan/add";

    //自选股移除
    public static final String URL_STOCK_REMOVE = URL_ROOT + "/app/zixuan/delete";

    //批量股票实时信息
    public static final String URL_STOCK_BATCH = URL_ROOT + "/stock/batchinfo";

    //获取新闻内容
    public static final String URL_STOCK_NEWS_CONTENT = URL_ROOT + "/stock/news/detail";

    //获取公告内容
    public static final String URL_STOCK_ANNOUNCE_CONTENT = URL_ROOT + "/stock/announcement/detail";

    //获取研报内容
    public static final String URL_STOCK_REPORT_CONTENT = URL_ROOT + "/stock/report/detail";

    //行情中心
    public static final String URL_STOCK_QUOTATION = URL_ROOT + "/stock/quotation/center";

    //涨幅排行列表
    public static final String URL_STOCK_RANK_LIST = URL_ROOT + "/stock/quotation/ranklist";

    //行情中心行业下个股信息列表
    public static final String URL_INDUSTRY_STOCK_LIST = URL_ROOT + "/stock/quotation/industrystock";

    /**
     * This is the only entry in the stock block built on UC_URL_ROOT. The surrounding entries use
     * URL_ROOT or its alias URL_STOCK_ROOT, which holds the same value, so the user profile
     * follows the account host instead.
     */
    public static final String URL_USER_INFO = UC_URL_ROOT + "/social/user/info";

    /**********************************************************
     * 首页相关接口
     **********************************************************
     */
    /**
     * 首页个人中心
     */
    public static final String URL_HOME_USER_CENTER = UC_URL_ROOT + "/app/strategy/favorlist";

    /**
     * 意见反馈（投诉建议）
     */
    public static final String URL_FEEDBACK = URL_ROOT + "/feedback/create";

    /**
     * 首页-玩法列表
     */
    public static final String URL_STRATEGY_FRAGMENT = URL_ROOT + "/app/strategy/best";

    /**
     * 某只股票命中的策略列表
     */
    public static final String URL_HITTED_STRATEGY = URL_ROOT + "/app/strategy/listbystock";

    /**
     * 玩法详情
     */
    public static final String URL_STRATEGY_DETAIL = URL_ROOT + "/app/strategy/info";

    /**
     * 收藏玩法
     */
    public static final String URL_COLLECT_STRATEGY = UC_URL_ROOT + "/app/strategy/addfavor";

    /**
     * 取消收藏
     */
    public static final String URL_NOT_COLLECT_STRATEGY = UC_URL_ROOT + "/app/strategy/removefavor";

    /**
     * 当日选股推荐列表
     */
    public static final String URL_STRATEGY_STOCK_REPORT = URL_ROOT + "/app/strategy/chooselist";

    /**
     * 战绩
     */
    public static final String URL_STRATEGY_HISTORY = URL_ROOT + "/app/recommend/hisprofit";

    /**
     * 战绩详情
     */
    public static final String URL_STRATEGY_HISTORY_DATAIL = URL_ROOT + "/app/recommend/dayprofit";

    /**
     * 推荐股票
     */
    public static final String URL_STRATEGY_RECOMMEND_STOCK = URL_ROOT + "/app/strategy/recommendstock";

    /**
     * 修改玩法简称命名
     */
    public static final String URL_STRATEGY_MODIFY_NAME = UC_URL_ROOT + "/app/strategy/rename";


    /**
     * 回归里面的说明
     */
    public static final String URL_STRATEGY_REGRESSION_HELP = URL_ROOT + "/regression/help";
    /**
     * 沪股通chart
     */
    public static final String hgth5chart = URL_ROOT + "/index/apphgt?res_type=html5";
    /**
     * 涨跌停chart
     */
    public static final String zdth5chart = URL_ROOT + "/index/appzdf?res_type=html5";
    /**
     * 急涨急跌chart
     */
    public static final String jzjdh5chart = URL_ROOT + "/index/appjzjd?res_type=html5";
    /**
     * 沪股通
     */
    public static final String hgth5 = URL_ROOT + "/hugutong?res_type=html5";
    /**
     * 涨跌停
     */
    public static final String zdth5 = URL_ROOT + "/zhangdieting?res_type=html5";
    /**
     * 急涨急跌
     */
    public static final String jzjdh5 = URL_ROOT + "/jizhangjidie?res_type=html5";
    /**
     * 当日总结
     */
    public static final String URL_STRATEGY_TENDAY = URL_ROOT + "/app/strategy/daysummary";

    /**
     * 首页
     */
    public static final String URL_HOME_PAGE = URL_ROOT + "/app/tape/index";

    /**
     * 首页-个股工具
     */
    public static final String URL_HOME_INDIVIDUAL_STOCK = URL_ROOT + "/app/index/stocktool";

    /**
     * 首页-个股搜索下拉框
     */
    public static final String URL_STOCK_SERCHAR = URL_ROOT + "/app/gudong/suggest";

    /**
     * 首页-股东兴趣/二八格局/融资概率/种群分庄（填想查询的股票）
     */
    public static final String URL_STOCK_HOLDER_SEARCH = URL_ROOT + "/app/gudong/getsearchdata";

    /**************************************************
     * 超跌
     **************************************************/
    /**
     * 超跌首页
     */
    public static final String URL_OVERSOLD_STOCK = URL_ROOT + "/app/oversold/index";

    /**************************************************
     * 强势股
     **************************************************/
    /**
     * 热门行业
     */
    public static final String URL_STOCK_HOT_INDUSTRY = URL_STOCK_ROOT + "/stock/quotation/industrylist";

    /**
     * 强势股首页
     */
    public static final String URL_STRONG_STOCK = URL_ROOT + "/app/qiangshigu/index";

    /**
     * 强势股选择
     */
    public static final String URL_STRONG_STOCK_SELECTED = URL_ROOT + "/app/qiangshigu/getindustryandconcept";

    /**
     * 清空设备自选股
     */
    public static final String URL_CLEAR_DEVICE = URL_ROOT + "/app/zixuan/clear";

    /**
     * 获取推送消息设置
     */
    public static final String URL_PUSH_SETTING = URL_ROOT + "/app/setting/getpushsetting";

    /**
     * 设置推送消息设置
     */
    public static final String URL_SET_PUSH_SETTING = URL_ROOT + "/app/setting/setpushsetting";

    /**************************************************
     * 龙虎榜
     **************************************************/

    /**
     * 龙虎榜首页
     */
    public static final String URL_DRAGON_RANK = URL_ROOT + "/app/lhb/index";

    /**
     * 龙虎榜上榜因子
     */
    public static final String URL_LHG_CHASE_FACTOR = URL_ROOT + "/lhb/chasefactor";

    /**
     * 炒股机会
     */
    public static final String URL_LHB_CHANCE = URL_ROOT + "/app/lhb/chance";

    /**
     * 上榜股票详细信息
     */
    public static final String URL_STOCK_DETAIL_ON_RANK = URL_ROOT + "/lhb/stock";

    /**
     * 股票历史上榜/营业部历史
     */
    public static final String URL_STOCK_HISTORY_ON_RANK = URL_ROOT + "/lhb/ranklist";

    /**
     * 营业部排行榜
     */
    public static final String URL_SALES_DEPART_RANK = URL_ROOT + "/lhb/yyb";

    /**
     * 营业部详情
     */
    public static final String URL_SALES_DEPART_DETAIL = URL_ROOT + "/lhb/sector";

    /**
     * 龙虎榜评测
     */
    public static final String URL_LHG_FLLOW_DETIAL = URL_ROOT + "/lhb/eval";

    /**************************************************
     * 晨读
     **************************************************/
    /**
     * 晨读
     */
    public static final String URL_HOME_READINGS = URL_ROOT + "/app/article/list";

    /**
     * 晨读详情
     */
    public static final String URL_HOME_READINGS_DETAIL = URL_ROOT + "/news/detail";

    /**
     * 晨读列表样式配置
     */
    public static final String URL_HOME_READINGS_STYLE = URL_ROOT + "/app/config/articlelist";

    /**
     * 龙虎榜股票搜索
     */
    public static final String URL_STOCK_SEARCH_ON_RANK = URL_ROOT + "/app/stock/search";

    /**
     * 营业部搜索
     */
    public static final String URL_SALES_DEPART_SEARCH = URL_ROOT + "/app/lhb/sectorsearch";

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = URL_ROOT + "/app/config/about";
}
