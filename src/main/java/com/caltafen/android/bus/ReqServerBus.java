/*
 * Builds and sends the app's HTTP calls to the backend, with one static helper per endpoint. Most
 * helpers first call netConnectError. When there is no network, that check shows an error on the
 * activity and the helper returns before any request exists. Otherwise the helper creates a
 * RequestAttributes bound to the activity and sets the endpoint from RequestURL, a converter for
 * the expected response shape, and the query parameters. Many helpers then pass the route plus a
 * compressed form of the parameter string to the activity's setMainReportUrlIfEmpty before handing
 * request and callback to HttpRequestHelper as a GET or POST. The class keeps no state between
 * calls.
 */
package com.caltafen.android.bus;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.entity.VersionBean;
import com.caltafen.android.entity.index.HomeBean;
import com.caltafen.android.entity.rank.DragonRankInfo;
import com.caltafen.android.entity.rank.Filters;
import com.caltafen.android.entity.rank.SalesDepartDetailInfo;
import com.caltafen.android.entity.rank.SalesDepartRankBean;
import com.caltafen.android.entity.rank.StockDetailOnRankInfo;
import com.caltafen.android.entity.rank.StockHistoryOnRankInfo;
import com.caltafen.android.entity.readings.HomeReadingsInfo;
import com.caltafen.android.entity.readings.ReadingsStyle;
import com.caltafen.android.entity.stocktools.ChaseFactorOutBean;
import com.caltafen.android.entity.stocktools.LhbFollowDetailBean;
import com.caltafen.android.entity.stocktools.StockChanceInfo;
import com.caltafen.android.entity.stocktools.StockOverSoldBean;
import com.caltafen.android.entity.stocktools.StockStrongBean;
import com.caltafen.android.entity.stocktools.StockStrongSelectedBean;
import com.caltafen.android.entity.strategy.HittedStrategyListBean;
import com.caltafen.android.entity.strategy.HomeUserCenterBean;
import com.caltafen.android.entity.strategy.StockReportBean;
import com.caltafen.android.entity.strategy.StraTendayBean;
import com.caltafen.android.entity.strategy.StrategyDetailBean;
import com.caltafen.android.entity.strategy.StrategyHistoryDetail;
import com.caltafen.android.entity.user.UserInfo;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.android.service.converter.LoginConverter;
import com.caltafen.android.service.converter.ObjectConverter;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.service.converter.ObjectListWithTagConverter;
import com.caltafen.android.service.converter.ObjectWithTagConverter;
import com.caltafen.android.service.converter.StringConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.utils.Common;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.StrUtils;
import com.caltafen.library.utils.device.DeviceInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>Title: ReqServerBus</p>
 *
 */
public class ReqServerBus {

    /**
     * 获取版本配置文件
     * @param context
     * @param responseCallback
     */
    public static void reqVersion(BaseQuActivity context, final ResponseCallback responseCallback){
        // When netConnectError reports no connection, the method returns before building a
        // request, so responseCallback is never invoked. The only feedback is the message the
        // check shows on the activity.
        if (netConnectError(context) ){
            return;
        }
        RequestAttributes<VersionBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_APP_CONFIG);
        // Unlike most calls here, the converter receives a tag, "version_conf", together with the
        // target class VersionBean. requestUserInfo uses the same converter type with the tag
        // "base_info".
        request.setConverter(new ObjectWithTagConverter<VersionBean>(VersionBean.class,"version_conf"));
        RequestParams params = new RequestParams();
        // app_type is fixed at "1", and app_version is read from the running application object,
        // so the server receives the version of the installed build.
        params.add("app_type", "1");
        params.add("app_version", QuApplication.instance().getVersionName());
        request.setParams(params);

        // This call registers no report URL with the activity, unlike most helpers below. It goes
        // out as a GET.
        HttpRequestHelper.excuteGetRequest(request , responseCallback);
    }


    /**
     * 首页风向标
     * @param context
     * @param callback
     */
    public static void reqHomePage(BaseQuActivity context, ResponseCallback callback) {
        if (netConnectError(context) ){
            return;
        }

        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_HOME_PAGE);
        // ObjectListConverter needs a full generic Type, which the HomePageListType instance
        // supplies. A plain Class cannot carry a list's element type at runtime because of
        // erasure.
        Type type = new HomePageListType().getType();
        request.setConverter(new ObjectListConverter<>(type));
        // An empty RequestParams is still set, so the request always carries a parameter object
        // even though this endpoint sends none.
        request.setParams(new RequestParams());
        // Only the route is reported here. With no parameters there is nothing to compress and
        // append, unlike the other helpers that append urlCompress output.
        context.setMainReportUrlIfEmpty(request.getRoute());
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 首页个股
     * @param context
     * @param callback
     */
    public static void reqHomeIndividualStock(BaseQuActivity context, ResponseCallback callback){
        if (netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_HOME_INDIVIDUAL_STOCK);
        // The element type again comes from a helper type instance rather than a Class, as in
        // reqHomePage.
        Type type = new HomeIndividualStockListType().getType();
        request.setConverter(new ObjectListConverter<>(type));
        RequestParams params = new RequestParams();
        // apiversion "2.1" is hard-coded and sent on every call. No other helper in this class
        // sends this key.
        params.put("apiversion", "2.1");
        request.setParams(params);
        // No report URL is registered for this call before it is sent.
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 首页-微头条
     * @param context
     * @param last_date 为空时不传
     * @param callback
     */
    public static void reqHomeMarket(BaseQuActivity context, String last_date,  ResponseCallback callback){
        if (netConnectError(context) ){
            return;
        }

        RequestAttributes<HomeBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_HOME_MARKET);
        request.setConverter(new ObjectConverter<HomeBean>( HomeBean.class ));
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty treats null and "" alike. Passing either leaves last_date out of the
        // query entirely rather than sending it empty.
        if(!TextUtils.isEmpty(last_date)){
            params.add("last_date", last_date);
        }
        request.setParams(params);
        // The report string is built after setParams, so it includes last_date whenever that key
        // was added above.
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 获取设备推送设置
     * @param context
     * @param callback
     */
    public static void reqPushSetting(BaseQuActivity context, ResponseCallback callback) {
        if (netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_PUSH_SETTING);
        Type type = new PushSettingListType().getType();
        request.setConverter(new ObjectListConverter<>(type));
        RequestParams params = new RequestParams();
        // device_id is read from the application object, not from the activity passed in.
        // reqSetPushSetting and reqClearDevice read it the same way.
        params.put("device_id", DeviceInfo.getDeviceId(QuApplication.instance()));
        request.setParams(params);
        // The report string combines the route with urlCompress applied to the parameter string,
        // which here holds only device_id.
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request , callback);
    }


    /**
     * 设置推送
     * @param callback
     */
    public static void reqSetPushSetting(BaseQuActivity context, String setting_id, String status, ResponseCallback callback) {
        if (netConnectError(context) ){
            return;
        }
        RequestAttributes<Void> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_SET_PUSH_SETTING);
        // RequestAttributes<Void> with GeneralConverter means no result object is built; the
        // callback only learns whether the call succeeded.
        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        params.put("device_id", DeviceInfo.getDeviceId(QuApplication.instance()));
        params.put("setting_id", setting_id);
        // setting_id and status are forwarded exactly as the caller gives them, with no check of
        // their values here.
        params.put("status", status);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        // Although this call changes a setting, it is sent as a GET, as is reqClearDevice. The
        // strategy collection calls further down use POST.
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 清理设备信息
     * @param callback
     */
    public static void reqClearDevice(BaseQuActivity context, ResponseCallback callback) {
        if (netConnectError(context) ){
            return;
        }
        RequestAttributes<Void> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_CLEAR_DEVICE);
        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        // Only the device identifier is sent. The server-side effect depends entirely on this one
        // value.
        params.put("device_id", DeviceInfo.getDeviceId(QuApplication.instance()));
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 关于我们
     * @param context
     * @param callback
     */
    public static void reqAboutUs(BaseQuActivity context, ResponseCallback callback) {
        if (netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_ABOUT_US);
        Type type = new AboutUsListType().getType();
        request.setConverter(new ObjectListConverter<>(type));
        // An empty parameter set is built so that request.getParams().toString() below has an
        // object to work on.
        RequestParams params = new RequestParams();
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 分荐解读列表
     * @param context
     * @param pubTime
     * @param direction
     * @param page_count 每页返回的条数
     * @param callback
     */
    public static void reqHomeReadings(BaseQuActivity context, String pubTime,String direction ,int page_count, ResponseCallback callback) {
        if(netConnectError(context)){
            return;
        }
        RequestAttributes<HomeReadingsInfo> request = new RequestAttributes<HomeReadingsInfo>(context);
        request.setUrl(RequestURL.URL_HOME_READINGS);
        // The whole response maps to HomeReadingsInfo through ObjectConverter, with no tag.
        request.setConverter(new ObjectConverter<HomeReadingsInfo>( HomeReadingsInfo.class ));
        RequestParams params = new RequestParams();
        params.put("pub_time", pubTime);
        params.put("direction", direction);
        // page_count is turned into a string by concatenation, e.g. 20 becomes "20". pubTime and
        // direction are passed as given.
        params.put("page_count", "" + page_count);
        request.setParams(params);
        // This call registers no report URL with the activity before sending.
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 分荐解读- 推荐风格个股列表
     * @param context
     * @param style_id 风格id
     * @param callback
     */
    public static void reqReadingsStyle(BaseQuActivity context , String style_id ,ResponseCallback callback) {
        if(netConnectError(context)){
            return;
        }
        RequestAttributes<ReadingsStyle> request = new RequestAttributes<ReadingsStyle>(context);
        request.setUrl(RequestURL.URL_HOME_READINGS_STYLE);
        request.setConverter(new ObjectConverter<ReadingsStyle>( ReadingsStyle.class ));
        RequestParams params = new RequestParams();
        // The style_id argument is sent under the key "style", not "style_id".
        params.put("style", style_id);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request , callback);
    }

    /**
     * 会员中心首页
     * @param context
     * @param page
     * @param pagecount
     * @param callback
     */
    public static void reqHomeUserCenter(BaseQuActivity context,int page, int pagecount,  ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<HomeUserCenterBean> request = new RequestAttributes<HomeUserCenterBean>(context);
        request.setUrl(RequestURL.URL_HOME_USER_CENTER);
        request.setConverter(new ObjectConverter<HomeUserCenterBean>( HomeUserCenterBean.class ));
        RequestParams params = new RequestParams();
        // The int page values are concatenated onto "" to make strings, e.g. page 1 and pagecount
        // 10 add page=1 and pagecount=10.
        params.add("page", "" + page);
        params.add("pagecount", "" + pagecount);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 命中策略
     * @param context
     * @param stock 股票代码
     * @param date 日期
     * @param callback
     */
    public static void reqHittedStrategy(BaseQuActivity context,String stock ,String date, ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<HittedStrategyListBean> request = new RequestAttributes<HittedStrategyListBean>(context);
        request.setUrl(RequestURL.URL_HITTED_STRATEGY);
        request.setConverter(new ObjectConverter<HittedStrategyListBean>( HittedStrategyListBean.class ));
        RequestParams params = new RequestParams();
        // The stock code argument is sent as stock_code, alongside the date string as given.
        params.add("stock_code", stock);
        params.add("date", date);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 策略列表
     * @param context
     * @param type 策略类型
     * @param page 当前页
     * @param pagecount 每页条数
     * @param has_stock 是否返回推荐个股
     * @param callback
     */
    public static void reqStrategyFragment(BaseQuActivity context,int type,int page, int pagecount, String has_stock, ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STRATEGY_FRAGMENT);
        // The local is named type1 because the int parameter already uses the name type.
        Type type1 = new StrategyFragmentListType().getType();
        // The list converter gets the tag "best_list" with the element type. reqStrategyHistory
        // uses the same converter with "day_list".
        request.setConverter( new ObjectListWithTagConverter<>( type1 , "best_list" ) );
        RequestParams params = new RequestParams();
        // type is an int and is sent as its decimal string, e.g. 3 becomes "3". has_stock is
        // passed through as the caller's string.
        params.add("type", "" + type);
        params.add("page", "" + page) ;
        params.add("pagecount", "" + pagecount);
        params.add("has_stock", has_stock);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    /**
     * 日策略列表
     * @param page 当前页
     * @param pagecount 每页条数
     * @param callback
     */
    public static void reqStrategyHistory(BaseQuActivity context,int page, int pagecount, ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STRATEGY_HISTORY);
        Type type1 = new StrategyHistoryListType().getType();
        // Same converter as reqStrategyFragment, but with the tag "day_list" and no type or
        // has_stock parameters.
        request.setConverter( new ObjectListWithTagConverter<>( type1 , "day_list" ) );
        RequestParams params = new RequestParams();
        params.add("page", "" + page) ;
        params.add("pagecount", "" + pagecount);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    /**
     * 日策略详情页
     * @param context
     * @param date 日期
     * @param callback
     */
    public static void reqStrategyHistoryDetail(BaseQuActivity context,String date,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StrategyHistoryDetail> request = new RequestAttributes<StrategyHistoryDetail>(context);
        request.setUrl(RequestURL.URL_STRATEGY_HISTORY_DATAIL);
        // The whole response maps to StrategyHistoryDetail, keyed only by the date sent below.
        request.setConverter(new ObjectConverter<StrategyHistoryDetail>( StrategyHistoryDetail.class ));
        RequestParams params = new RequestParams();
        params.add("date", date);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 策略详情
     * @param context
     * @param strategy_id  策略 ID
     * @param callback
     */
    public static void reqStrategyDetail(BaseQuActivity context,String strategy_id,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StrategyDetailBean> request = new RequestAttributes<StrategyDetailBean>(context);
        request.setUrl(RequestURL.URL_STRATEGY_DETAIL);
        request.setConverter(new ObjectConverter<StrategyDetailBean>( StrategyDetailBean.class ));
        RequestParams params = new RequestParams();
        // strategy_id is the only parameter. The same key is used by the collect, uncollect,
        // rename and stock list calls.
        params.add("strategy_id", strategy_id);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 策略十日走势
     * @param context
     * @param enter_id
     * @param callback
     */
    public static void reqStrategyTenday(BaseQuActivity context,String enter_id,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StraTendayBean> request = new RequestAttributes<StraTendayBean>(context);
        request.setUrl(RequestURL.URL_STRATEGY_TENDAY);
        request.setConverter(new ObjectConverter<StraTendayBean>( StraTendayBean.class ));
        RequestParams params = new RequestParams();
        // enter_id is forwarded as given; nothing in this method checks it.
        params.add("enter_id", enter_id);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 收藏策略
     * @param context
     * @param strategy_id
     * @param callback
     */
    public static void reqCollectStrategy(BaseQuActivity context,String strategy_id, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        // RequestAttributes<Void> with GeneralConverter means only success or failure reaches the
        // callback.
        RequestAttributes<Void> request = new RequestAttributes<Void>(context);
        request.setUrl(RequestURL.URL_COLLECT_STRATEGY);
        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        params.add("strategy_id", strategy_id);
        request.setParams(params);
        // Collecting is sent as a POST. Like reqNotCollectStrategy, it registers no report URL
        // with the activity.
        HttpRequestHelper.excutePostRequest(request ,callback);
    }

    /**
     * 取消收藏
     * @param context
     * @param strategy_id
     * @param callback
     */
    public static void reqNotCollectStrategy(BaseQuActivity context,String strategy_id, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        // Only the URL differs from reqCollectStrategy. The single parameter is the same
        // strategy_id key.
        RequestAttributes<Void> request = new RequestAttributes<Void>(context);
        request.setUrl(RequestURL.URL_NOT_COLLECT_STRATEGY);
        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        params.add("strategy_id", strategy_id);
        request.setParams(params);
        // Sent as a POST without a report URL, matching reqCollectStrategy.
        HttpRequestHelper.excutePostRequest(request ,callback);
    }

    /**
     * 策略内股票列表
     * @param context
     * @param strategy_id 策略id
     * @param type 列表类型
     * @param date 日期
     * @param page 当前页
     * @param pagecount 单页条数
     * @param callback
     */
    public static void reqStockReport(BaseQuActivity context,String strategy_id,String type ,String date,int page, int pagecount,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        // StockReportBean is shared with reqRecommendStock. Here type is a String sent as given,
        // unlike the int type in reqStrategyFragment.
        RequestAttributes<StockReportBean> request = new RequestAttributes<StockReportBean>(context);
        request.setUrl(RequestURL.URL_STRATEGY_STOCK_REPORT);
        request.setConverter(new ObjectConverter<StockReportBean>( StockReportBean.class ));
        RequestParams params = new RequestParams();
        params.add("strategy_id", strategy_id);
        params.add("type", type) ;
        params.add("date", date);
        // page and pagecount are converted from int by concatenation before being added.
        params.add("page", "" + page);
        params.add("pagecount", "" + pagecount);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 当日推荐个股
     * @param strategy_id 策略id
     * @param date 日期
     * @param page 当前页
     * @param pagecount 单页条数
     * @param callback
     */
    public static void reqRecommendStock( BaseQuActivity context , String strategy_id,String date,int page, int pagecount,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        // Uses the same bean and paging keys as reqStockReport but sends no type parameter.
        RequestAttributes<StockReportBean> request = new RequestAttributes<StockReportBean>(context);
        request.setUrl(RequestURL.URL_STRATEGY_RECOMMEND_STOCK);
        request.setConverter(new ObjectConverter<StockReportBean>( StockReportBean.class ));
        RequestParams params = new RequestParams();
        params.add("strategy_id", strategy_id);
        params.add("date", date);
        params.add("page", "" + page);
        params.add("pagecount", "" + pagecount);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 修改策略名
     * @param strategy_id 策略 ID
     * @param name 策略新名字
     * @param callback
     */
    public static void reqModifyName(BaseQuActivity context,String strategy_id,String name, ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        // Renaming returns no object; GeneralConverter reports only the outcome.
        RequestAttributes<Void> request = new RequestAttributes<Void>(context);
        request.setUrl(RequestURL.URL_STRATEGY_MODIFY_NAME);
        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        params.add("strategy_id", strategy_id);
        params.add("name", name) ;
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        // Unlike the collect calls, this POST does register a report URL first.
        HttpRequestHelper.excutePostRequest(request ,callback);
    }

    /**
     * 股票搜索(联想)
     * @param context
     * @param kw 搜索关键字
     * @param callback
     */
    public static void reqSearchStockThink(BaseQuActivity context,String kw, ResponseCallback callback) {
        // The call also stops when StrUtils.isBlank(kw) holds. In that case no message is shown
        // and the callback is not invoked.
        if(netConnectError(context) || StrUtils.isBlank(kw)){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STOCK_SERCHAR);
        Type type1 = new SearchStockThinkListType().getType();
        // The result is a list whose element type comes from SearchStockThinkListType, decoded by
        // ObjectListConverter.
        request.setConverter(new ObjectListConverter<>(type1));
        RequestParams params = new RequestParams();
        // The keyword goes out under "key". reqSalesDepartSearch uses "kw" instead.
        params.add("key", kw);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 游资搜索
     * @param context
     * @param key 搜索关键字
     * @param type 搜索类型
     * @param callback
     */
    public static void reqSearchStockHolder(BaseQuActivity context, String key, String type, ResponseCallback callback) {
        // Four conditions end the call: no network, a null callback, a blank key, or a blank type.
        // Only the network case shows a message; the others return quietly.
        if (netConnectError(context) || callback == null || StrUtils.isBlank(key) || StrUtils.isBlank(type)) {
            return;
        }
        RequestAttributes request = new RequestAttributes<>(
                context);
        request.setUrl(RequestURL.URL_STOCK_HOLDER_SEARCH);
        Type type1 = new StockHolderSearchListType().getType();
        request.setConverter(new ObjectListConverter<>(type1));
        RequestParams params = new RequestParams();
        params.add("key", key);
        // Both key and type are known to be non-blank by this point because of the guard above.
        params.add("type", type);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 获取席位列表
     * @param date 日期
     * @param callback
     */
    public static void reqLhgChanse(BaseQuActivity context,String date,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StockChanceInfo> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_LHB_CHANCE);
        // The whole response maps to StockChanceInfo.
        request.setConverter(new ObjectConverter<StockChanceInfo>(StockChanceInfo.class));
        RequestParams params = new RequestParams();
        // The date argument is sent under the key "day", not "date".
        params.put("day", date);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }



    /**
     * 获取席位详情
     * @param key : 营业部名称
     * @param page : 第几页
     * @param page_num : 每页多少记录
     * @param filters : 筛选条件，为空时不传
     * @param callback
     */
    public static void reqFollowDetial(BaseQuActivity context, String key, int page, int page_num, String filters, ResponseCallback callback) {
        if (netConnectError(context)) {
            return;
        }
        RequestAttributes<LhbFollowDetailBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_LHG_FLLOW_DETIAL);
        request.setConverter(new ObjectConverter<LhbFollowDetailBean>(LhbFollowDetailBean.class));
        RequestParams params = new RequestParams();
        // The department name goes out as yyb_name.
        params.put("yyb_name", key);
        // Null or empty filters leave the key out of the query rather than sending an empty value.
        if (!TextUtils.isEmpty(filters)) {
            params.put("filters", filters);
        }
        params.put("page", "" + page);
        // page_num is sent under the key pagecount.
        params.put("pagecount", "" + page_num);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 获取追随因子
     *
     * @param key 营业部名称
     * @param callback
     */
    public static void reqChaseFactor(BaseQuActivity context, String key, ResponseCallback callback) {
        if (netConnectError(context)) {
            return;
        }
        RequestAttributes<ChaseFactorOutBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_LHG_CHASE_FACTOR);
        request.setConverter(new ObjectConverter<ChaseFactorOutBean>(ChaseFactorOutBean.class));
        RequestParams params = new RequestParams();
        // The key argument is sent under the key "name".
        params.put("name", key);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }



    /**
     * 获取龙虎榜榜数据
     * @param date 日期
     * @param callback
     */
    public static void reqDragonRank(BaseQuActivity context,String date,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<DragonRankInfo> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_DRAGON_RANK);
        request.setConverter(new ObjectConverter<DragonRankInfo>( DragonRankInfo.class ));
        RequestParams params = new RequestParams();
        // The date is sent as given under "date"; this method does not format or check it.
        params.put("date", date);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }


    /**
     * 获取当日股票详情
     * @param code 股票代码
     * @param date 日期
     * @param callback
     */
    public static void reqStockDetailOnRank(BaseQuActivity context,String code, String date, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StockDetailOnRankInfo> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STOCK_DETAIL_ON_RANK);
        request.setConverter(new ObjectConverter<StockDetailOnRankInfo>( StockDetailOnRankInfo.class ));
        RequestParams params = new RequestParams();
        // Both code and date are forwarded unchanged.
        params.put("code", code);
        params.put("date", date);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 获取股票上榜历史
     * @param code 股票代码
     * @param page 第几页
     * @param page_num 每页多少记录
     * @param callback
     */
    public static void reqStockHistoryOnRank(BaseQuActivity context,String code, int page,int page_num, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StockHistoryOnRankInfo> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STOCK_HISTORY_ON_RANK);
        request.setConverter(new ObjectConverter<StockHistoryOnRankInfo>( StockHistoryOnRankInfo.class ));
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("page", "" + page);
        // page_num is sent as pagecount, the same renaming as in reqFollowDetial.
        params.put("pagecount", "" + page_num);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 营业部排行
     * @param page 第几页
     * @param page_num 每页记录条数
     * @param sort 排序方式
     * @param period 排名类型
     * @param filters 筛选条件，每项作为一个参数
     * @param callback
     */
    public static void reqSalesDepartRank(BaseQuActivity context,int page, int page_num , String sort,String period ,List<Filters> filters , ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<SalesDepartRankBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_SALES_DEPART_RANK);
        request.setConverter(new ObjectConverter<SalesDepartRankBean>( SalesDepartRankBean.class ));
        RequestParams params = new RequestParams();
        params.put("page", "" + page);
        params.put("pagecount", "" + page_num);
        params.put("sort", sort);
        params.put("period", period);
        // The null and size checks let callers pass null or an empty list to request without
        // filters.
        if(filters!=null&&filters.size()>0){
            for(int i=0;i<filters.size();i++){
                // Each filter becomes its own query parameter named by its key, with the value
                // stringified by concatenation, e.g. key "days" with value 5 adds days=5. put
                // keeps one value per key. A later filter with a repeated key replaces the earlier
                // one, and a filter named page, pagecount, sort or period replaces the value set
                // above.
                params.put(filters.get(i).key, "" + filters.get(i).value);
            }
        }
        request.setParams(params);
        // The report string is built after the filter loop, so it reflects every filter added.
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    /**
     * 营业部搜索
     * @param kw 营业部名称关键字
     * @param callback
     */
    public static void reqSalesDepartSearch(BaseQuActivity context, String kw , ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_SALES_DEPART_SEARCH);
        Type type1 = new SalesDepartSearchListType().getType();
        // The list element type comes from SalesDepartSearchListType.
        request.setConverter(new ObjectListConverter<>(type1));
        RequestParams params = new RequestParams();
        // The keyword key here is "kw", whereas the stock searches send "key".
        params.put("kw", kw);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }


    /**
     * 营业部详情接口
     * @param name 营业部名称
     * @param page 第几页
     * @param callback
     */
    public static void reqSalesDepartDetail(BaseQuActivity context,String name,int page, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<SalesDepartDetailInfo> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_SALES_DEPART_DETAIL);
        request.setConverter(new ObjectConverter<SalesDepartDetailInfo>( SalesDepartDetailInfo.class ));
        RequestParams params = new RequestParams();
        params.put("name", name);
        // Only page is sent. This endpoint takes no page size from the caller.
        params.put("page", "" + page);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }


    /**
     * 获取超跌个股数据
     * @param tag 标签
     * @param ad 排序条件
     * @param page 页码
     * @param page_num 每页条数
     * @param callback
     */
    public static void reqStockOverSold(BaseQuActivity context,String tag, String ad, int page, int page_num, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StockOverSoldBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_OVERSOLD_STOCK);
        request.setConverter(new ObjectConverter<StockOverSoldBean>(StockOverSoldBean.class));
        RequestParams params = new RequestParams();
        // tag and ad are passed as the caller's strings without checking.
        params.add("tag", tag);
        params.add("ad", ad) ;
        params.add("page", "" + page);
        // This endpoint takes page_num under its own name, unlike the rank calls that rename it to
        // pagecount.
        params.add("page_num", "" + page_num);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request, callback);
    }

    /**
     * 获取强势个股更多数据
     * @param industry 行业
     * @param type 涨跌状态
     * @param tag 标签
     * @param ad 排序条件
     * @param callback
     */
    public static void reqStockStrong(BaseQuActivity context,String industry, String type, String tag, String ad, ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StockStrongBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STRONG_STOCK);
        request.setConverter(new ObjectConverter<StockStrongBean>( StockStrongBean.class ));
        RequestParams params = new RequestParams();
        // No paging parameters are sent for this list, only the four filters.
        params.add("industry", industry);
        params.add("type", type);
        params.add("tag", tag) ;
        params.add("ad", ad);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    /**
     * 强势股精选
     * @param callback
     */
    public static void reqStockStrongSelected(BaseQuActivity context,ResponseCallback callback) {
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes<StockStrongSelectedBean> request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STRONG_STOCK_SELECTED);
        request.setConverter(new ObjectConverter<StockStrongSelectedBean>( StockStrongSelectedBean.class ));
        // An empty parameter set is still created so the report string below can be built from it.
        RequestParams params = new RequestParams();
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    /**
     * Fetches rank search matches for key as a list. Unlike reqSearchStockThink, it still sends
     * the request when key is blank.
     */
    public static void reqStockSearchOnRank(BaseQuActivity context,String key,ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        request.setUrl(RequestURL.URL_STOCK_SEARCH_ON_RANK);
        Type type1 = new StockSearchOnRankListType().getType();
        request.setConverter(new ObjectListConverter<>(type1));
        RequestParams params = new RequestParams();
        params.put("key",key);
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    // 热点行业
    public static void reqStockHotIndustry(BaseQuActivity context, ResponseCallback callback){
        if(netConnectError(context) ){
            return;
        }
        RequestAttributes request = new RequestAttributes<>(context);
        // The list element type comes from StockHotIndustryListType; no parameters are sent.
        request.setUrl(RequestURL.URL_STOCK_HOT_INDUSTRY);
        Type type1 = new StockHotIndustryListType().getType();
        request.setConverter(new ObjectListConverter<>(type1));
        request.setParams(new RequestParams());
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excuteGetRequest(request ,callback);
    }

    /**
     * 登录
     * @param context
     * @param uname 用户名
     * @param login_time 登录时间
     * @param md5pwd 密码
     * @param callback
     */
    public static void reqLogin(BaseQuActivity context,String uname ,String login_time,String md5pwd ,ResponseCallback callback) {
        // netConnectError returns false for a null activity, so the explicit context == null test
        // is what stops a null context here. A blank uname also ends the call without a callback.
        if (netConnectError(context)  || context == null || StrUtils.isBlank(uname)) {
            return;
        }
        RequestAttributes<LoginResponse> request = new RequestAttributes<LoginResponse>(context);
        request.setUrl(RequestURL.URL_LOGIN);
        request.setType(106);
        // The LoginResponse is read with ObjectConverter, while requestRegister reads the same
        // type with LoginConverter.
        request.setConverter(new ObjectConverter<LoginResponse>(LoginResponse.class));
        RequestParams params = new RequestParams();
        params.add("uname", uname);
        params.add("login_time",login_time);
        // The password is hashed twice with login_time mixed in. md5pwd is hashed, login_time is
        // appended to that digest string, and the result is hashed again. The same login_time
        // string is also sent on its own above.
        params.add("md5pwd", Common.md5(Common.md5(md5pwd) + login_time));
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequest(request, callback);
    }

    /**
     * 重设密码
     * @param mobile 手机号
     * @param mbcode 手机收到的验证码
     * @param randKey 随机串
     * @param md5String 新密码，提交前做md5
     */
    public static void requestForgetPwd(BaseQuActivity context,String mobile, String mbcode,String randKey ,String md5String , ResponseCallback callback){
        // No network check is made. The request is built and sent whatever the connection state.
        RequestAttributes<Void> request = new RequestAttributes<Void>( context );
        request.setUrl(RequestURL.URL_RESET_PWD);
        request.setType( 140 );

        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        // String.valueOf turns a null mobile into the text "null" instead of leaving it null.
        params.add("mobile",String.valueOf( mobile ));
        params.add("mbcode", mbcode);
        params.add("rand_key", randKey);
        // pswd1 and pswd2 carry the same md5 of md5String, so the two fields always agree.
        params.add("pswd1", Common.md5(md5String));
        params.add("pswd2", Common.md5(md5String));
        request.setParams(params);
        // setAJAX(true) is set here and in requestGetVCode and requestRegister, and in no other
        // helper.
        request.setAJAX(true);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequest( request, callback );
    }

    /**
     * 获取验证码
     * @param context
     * @param mobileStr
     * @param codeType 验证码类型
     * @param responseCallback
     */
    public static void requestGetVCode( BaseQuActivity context , String mobileStr, String codeType , ResponseCallback responseCallback){
        // Like requestForgetPwd, this skips the network check.
        RequestAttributes<String> request = new RequestAttributes<String>( context );
        request.setUrl(RequestURL.URL_GET_VCODE);
        request.setType( 115 );

        // StringConverter matches RequestAttributes<String>, so the callback receives a String
        // result.
        request.setConverter(new StringConverter());
        RequestParams params = new RequestParams();
        params.add("mobile",mobileStr);
        params.add("codetype", codeType);
        request.setParams(params);
        request.setAJAX(true);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequest(request, responseCallback);
    }

    /**
     * 注销
     * @param context
     * @param vCallback
     */
    public static void requestLogout(BaseQuActivity context , final ResponseCallback vCallback) {
        // A null activity passes this check, because netConnectError treats null as connected.
        if (netConnectError(context) )
            return;
        // The request is bound to the application context rather than the activity, and it is sent
        // through excutePostRequestNoActivityChecking.
        RequestAttributes<Void> request = new RequestAttributes<Void>(QuApplication.instance().getApplicationContext());
        request.setUrl(RequestURL.URL_LOGOUT);
        request.setType( 133 );
        request.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        // The device id here is read through the activity passed in, whereas the push helpers read
        // it through the application object.
        params.add("device_id", DeviceInfo.getDeviceId(context));
        request.setParams(params);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequestNoActivityChecking( request, vCallback );
    }

    /**
        注册
     * @param context
     * @param moblie 手机号
     * @param vcode 验证码
     * @param agree 是否同意
     * @param randKey 随机串
     * @param md5String 密码，提交前做md5
     */
    public static void requestRegister( BaseQuActivity context , String moblie, String vcode, boolean agree,String randKey , String md5String, ResponseCallback responseCallback ){
        // No network check is made before registering.
        RequestAttributes<LoginResponse> request = new RequestAttributes<LoginResponse>( context );
        request.setUrl(RequestURL.URL_REGISTER);
        request.setType( 116 );
        request.setConverter(new LoginConverter());
        RequestParams params = new RequestParams();
        params.add("mobile", moblie);
        params.add("mbcode", vcode);
        // agreement is added only when agree is true. When false, the key is left out entirely
        // rather than sent with another value.
        if (agree) {
            params.add("agreement", "on");
        }
        params.add("rand_key", randKey);
        // Both password fields get the same single md5 of md5String, as in requestForgetPwd.
        params.add("pswd1", Common.md5(md5String));
        params.add("pswd2", Common.md5(md5String));
        request.setParams(params);
        request.setAJAX(true);
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequest(request, responseCallback);
    }

    /**
     * 修改密码
     * @param context
     * @param oldPwd 未经过md5加密的旧密码
     * @param mdfTime 密码修改时间
     * @param newPwd 未经过md5加密的新密码
     * @param responseCallback
     */
    public static void requestModifyPwd( BaseQuActivity context , String oldPwd, String mdfTime,String newPwd,  ResponseCallback responseCallback ){
        RequestAttributes<String> request = new RequestAttributes<String>( context );
        request.setUrl(RequestURL.URL_MDF_PWD);
        request.setType( 134 );
        // StringConverter means the callback receives the response as a String.
        request.setConverter( new StringConverter() );
        RequestParams params = new RequestParams();
        // The old password uses the same scheme as reqLogin: md5(md5(oldPwd) + mdfTime), with
        // mdfTime also sent as mdf_time. The new password is hashed only once, so the two fields
        // are hashed differently.
        params.add("oldMd5", Common.md5(Common.md5(oldPwd) + mdfTime));
        params.add("mdf_time", mdfTime);
        params.add("newMd5", Common.md5(newPwd));
        request.setParams( params );
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequest(request, responseCallback);

    }

    /**
     * 获取用户信息
     * @param resultBusMine 回调
     */
    public static void requestUserInfo(BaseQuActivity context ,ResponseCallback resultBusMine ) {
        // No network check is made, and no parameters are added before sending.
        RequestAttributes<UserInfo> request = new RequestAttributes<UserInfo>(context);
        request.setUrl(RequestURL.URL_USER_INFO);
        request.setType(3000);
        // The UserInfo object is read with the tag "base_info", using the same converter type as
        // reqVersion.
        request.setConverter(new ObjectWithTagConverter<UserInfo>(UserInfo.class, "base_info"));

        // Since no setParams call is made here, the report string uses whatever getParams returns
        // for a fresh RequestAttributes.
        context.setMainReportUrlIfEmpty(request.getRoute() + context.urlCompress(request.getParams().toString()));
        HttpRequestHelper.excutePostRequest(request, resultBusMine);
    }


    /**
     * 检查网络，未连接时提示错误并返回 true
     * @param activity
     * @return 网络未连接时为 true
     */
    public static synchronized boolean netConnectError( BaseQuActivity activity ){
        // The result starts false and becomes true only when an activity is given and NetWorkUtils
        // reports no connection. A null activity therefore counts as connected and shows nothing.
        // Being static synchronized, calls lock on the ReqServerBus class and run one at a time.
        boolean isNetError = false;
        if (  activity != null ){
            if ( !NetWorkUtils.isNetWorkConnected( activity )) {
                // The message text comes from the ui_global_content_no_net string resource of the
                // given activity.
                activity.showErrorMessage( activity.getString( R.string.ui_global_content_no_net ) );
                isNetError = true;
            }
        }
        return isNetError;
    }
}
