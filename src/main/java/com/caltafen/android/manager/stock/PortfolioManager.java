/*
 * Keeps the user's watch list of stocks in static memory, mirrored in a StockDao database and,
 * when logged in and online, on the server. portfolio holds every watched stock; addedStocks maps
 * code to name for local additions not yet confirmed by a batch upload. Requests carry the
 * caller's listener through setExt and are all answered by the shared PortfolioListener. That
 * listener switches on request type: 1011 is the watch-list fetch, 1013 a single add, 1014 a
 * remove, 1015 the batch add and 1016 the quote batch. init must run before addStock, removeStock,
 * syncPortfolio or clearPortofolioDb, because those use the lists and the listener without
 * checking them for null.
 */
package com.caltafen.android.manager.stock;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.AddStockEvent;
import com.caltafen.android.constant.Const;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.db.StockDao;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.service.converter.ObjectListWithTagConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.cache.diskcache.SimpleDiskCache;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestResult;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.device.DeviceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortfolioManager {
	/**
	 * Used only by savePortfolioToDisk, which writes nothing while this stays null.
	 */
	private static SimpleDiskCache diskCache = null;
	/**
	 * Created lazily by whichever database helper runs first, then shared by all of them.
	 */
	private static StockDao stockDao = null;

	static  List<StockInfo> portfolio = null;
	/**
	 * Entries are removed by removeStock and cleared only after a 1015 batch add succeeds, so
	 * codes added online stay here and are uploaded again on the next syncPortfolio.
	 */
	static Map<String, String> addedStocks = null;
	protected static PortfolioListener portfolioListener = null;
	/**
	 * Set to false by load before a clear-device request; while false, load serves the local list
	 * instead of fetching quotes.
	 */
	static boolean allowServerLoad = true;	//表示 服务器上的数据是最新的，否则，服务器上还是旧数据，需要用本地数据
	
	//取自选股票信息
	private static void fetchStockBatch(Context context, QuRequestListener l) {
		RequestAttributes attributes = new RequestAttributes(context);
		attributes.setUrl(RequestURL.URL_STOCK_BATCH);
		attributes.setType(1016);
		attributes.setExt(l);
		RequestParams params = new RequestParams();
		StringBuilder sb = new StringBuilder();
		for( int i = 0 ; i < portfolio.size(); i ++ ) {
			StockInfo stock = portfolio.get(i);
			if( i > 0 ) sb.append(",");
			sb.append(stock.getCode());
		}
		params.put("code", sb.toString());
		attributes.setParams(params);
		attributes.setConverter(new ObjectListConverter<StockInfo>(
				new StockInfoListTokenOne().getType()));
		HttpRequestHelper.excuteGetRequest(attributes, portfolioListener);
	}
	//保存股票到数据库
	private static void saveStockLocally( StockInfo stock ) {
		if(stockDao == null) {
			stockDao = new StockDao(QuApplication.instance().getApplicationContext());
		}
		if(stockDao != null) {
			stockDao.addNewAddedStock(stock.code, stock.name);
			stockDao.addStockEntity(stock);
		}
	}
	
	//批量添加股票
	private static void batchAddStocks( QuRequestListener l ) {
		Context context = QuApplication.instance().getApplicationContext();
		RequestAttributes attributes = new RequestAttributes(context);

		attributes.setUrl(RequestURL.URL_STOCK_ADD);
		attributes.setType(1015);
		attributes.setExt(l);
		RequestParams params = new RequestParams();
		params.put("code", TextUtils.join(",", addedStocks.keySet()));
		params.put("device_id", DeviceInfo.getDeviceId(QuApplication.instance()));
		attributes.setParams(params);
		attributes.setConverter(new GeneralConverter());
		HttpRequestHelper.excutePostRequest(attributes, portfolioListener);
	}
	
	//将股票从本地数据库中删除
	private static void removeStockLocally( String code ) {
		if(stockDao == null) {
			stockDao = new StockDao(QuApplication.instance().getApplicationContext());
		}
		if(stockDao != null) {
			stockDao.deleteStockByCode(code);
			stockDao.deleteAddedStock(code);
		}
	}
	
	//向服务器请求添加股票
	private static void addStockOnServer( String code, QuRequestListener l ) {
		RequestAttributes requestAttributes = new RequestAttributes(
				QuApplication.instance().getApplicationContext());
		
		requestAttributes.setUrl(RequestURL.URL_STOCK_ADD);
		requestAttributes.setType(1013);
		requestAttributes.setExt(l);
		
		RequestParams params = new RequestParams();	
		params.put("code", code);
		params.put("device_id", DeviceInfo.getDeviceId(QuApplication.instance()));
		requestAttributes.setParams(params);
		requestAttributes.setConverter(new GeneralConverter());
		HttpRequestHelper.excutePostRequest(requestAttributes, portfolioListener);	
	}
	
	//添加股票
	public static void addStock( String code, String name , QuRequestListener l ) {
		// Duplicates are ignored without calling l.
		if( isStockInPortfolio(code) ) {
			return;
		}
		StockInfo stock = new StockInfo();
		stock.code = code;
		stock.name = name;
		portfolio.add(stock);
		// Posts an AddStockEvent on the bus before anything is persisted.
		BusProvider.getInstance().post(new AddStockEvent(stock.code));
		addedStocks.put(code, name);
		saveStockLocally(stock);

		RequestResult requestTResult = new RequestTResult<>();
		requestTResult.setSuccess();
		l.onSuccess(1013, requestTResult);
		
		if( QuApplication.instance().isLogin()
				&& NetWorkUtils.isNetWorkConnected(QuApplication.instance().getApplicationContext()) ) {
			addStockOnServer(code, l);
		}
	}

	
	//从服务器端加在自选股票
	private static void fetchOptionalStocks(Context context, QuRequestListener l) {
		RequestAttributes requestAttributes = new RequestAttributes(context);

		requestAttributes.setUrl(RequestURL.URL_STOCK_OPTIONAL);
		requestAttributes.setType(1011);

		RequestParams params = new RequestParams();
		params.add("device_id", DeviceInfo.getDeviceId(context));
		requestAttributes.setParams(params);
		requestAttributes.setConverter(new ObjectListWithTagConverter<StockInfo>(
				new StockInfoListTokenTwo().getType(), "stock_list"));
		requestAttributes.setExt(l);
		HttpRequestHelper.excutePostRequest(requestAttributes, portfolioListener);

	}
	
	//从服务器中删除自选股票
	private static void removeStockOnServer( String code , QuRequestListener l ) {
		RequestAttributes requestAttributes = new RequestAttributes(
				QuApplication.instance().getApplicationContext());
		
		requestAttributes.setUrl(RequestURL.URL_STOCK_REMOVE);
		requestAttributes.setType(1014);
		requestAttributes.setExt(l);
		
		RequestParams params = new RequestParams();	
		params.put("code", code);
		params.put("device_id", DeviceInfo.getDeviceId(QuApplication.instance()));
		requestAttributes.setParams(params);
		requestAttributes.setConverter(new GeneralConverter());
		HttpRequestHelper.excutePostRequest(requestAttributes, portfolioListener);
	}
	
	//清除本地自选股票
	public static void clearLocalPortfolio() {
		clearPortofolioDb();
	}
	
	//清除数据库
	public static void clearPortofolioDb() {
		if(stockDao == null) {
			stockDao = new StockDao(QuApplication.instance().getApplicationContext());
		}
		if(stockDao != null) {
			// Assumes portfolio and addedStocks are already loaded; they are cleared before the
			// database tables.
			portfolio.clear();
			addedStocks.clear();
			stockDao.deleteAllStock();
			stockDao.deleteAllAddedStock();
		}
	}
	
	//确保portfolio和addedStocks已加载
	private static void ensureLoaded() {
		if( portfolio == null ) {
			loadFromDb();
		}
		if( portfolio == null ) {
			portfolio = new ArrayList<StockInfo>();
		}
		if( addedStocks == null ) {
			addedStocks = new HashMap<String, String>();
		}
	}
	
	//分别持久化portfolio和addedStocks
	static void persistIfLoaded() {
		// Without this guard persistAll would delete both tables and then fail while iterating a
		// null portfolio.
		if( portfolio != null ) {
			persistAll();
		}
	}
	
	//load the portfolio and addedStocks from db
	private static void loadFromDb() {
		if(stockDao == null) {
			stockDao = new StockDao(QuApplication.instance().getApplicationContext());
		}
		if(stockDao != null) {
			// Replaces both collections, including an addedStocks that was already loaded, and
			// turns a null result from the DAO into an empty collection.
			portfolio = stockDao.loadAllStock();
			addedStocks = stockDao.loadAllAddedStock();
			if( portfolio == null ) {
				portfolio = new ArrayList<StockInfo>();
			}
			if( addedStocks == null ) {
				addedStocks = new HashMap<String, String>();
			}
		}
	}
	
	//从数据库中清除addedStock（传说中的本地缓存),i.e当服务器处理完毕之后将添加股票信息清除
	static void clearAddedStockDb() {
		if(stockDao == null) {
			stockDao = new StockDao(QuApplication.instance().getApplicationContext());
		}
		if(stockDao != null) {
			stockDao.deleteAllAddedStock();
		}
	}
	//用内存中的数据重写数据库
	private static void persistAll() {
		if(stockDao == null) {
			stockDao = new StockDao(QuApplication.instance().getApplicationContext());
		}
		if(stockDao != null) {
			stockDao.deleteAllStock();
			stockDao.deleteAllAddedStock();
			for( StockInfo stock : portfolio ) {
				stockDao.addStockEntity(stock);
			}
			for( String key : addedStocks.keySet() ) {
				stockDao.addNewAddedStock(key, addedStocks.get(key));
			}
		}
	}
	
	
	/**
	 * The listener is created first, because syncPortfolio may immediately send a batch add that
	 * reports to it.
	 */
	public static void init() {
		portfolioListener = new PortfolioListener();
		ensureLoaded();
		syncPortfolio();
	}

	/**
	 * Returns false when the portfolio is not loaded. Matching uses equals on each stored code, so
	 * stored codes must be non-null.
	 */
	public static boolean isStockInPortfolio(String code) {
		if( portfolio != null ) {
			for( StockInfo t : portfolio ) {
				if( t.code.equals(code) ) return true;
			}
		}
		return false;
	}

	/**
	 * When logged in and online it only fetches the server list (1011) and returns, without
	 * loading the local data. Otherwise it loads local data, and if online with a non-empty
	 * portfolio and allowServerLoad true, it fetches quotes, which reach l as type 1016. In every
	 * other case l receives the local portfolio at once as a 1011 success.
	 */
	public static void load(BaseQuActivity context, QuRequestListener l) { // 拉取并更新自选数组
		boolean isLoadFromServer = false;
		//1.首先还是 判断登陆和网络
		boolean isLogin = QuApplication.instance().isLogin();
		boolean isNetConnected = NetWorkUtils.isNetWorkConnected(QuApplication
				.instance().getApplicationContext());
		if (isLogin && isNetConnected) {
			// This value makes the clear-device check below skip its request on later logged-out
			// loads.
			Const.setClearDevice("clear");
			fetchOptionalStocks(context, l);
			return ;
		}
		else {
			ensureLoaded();
			//有网络就发送请求，否则加载本地
			if (isNetConnected) {
				//判断是否是第一次登陆，是则，向服务器发送 clear_device的请求，删除之前缓存
				if(Const.getFirstClearDevice()){
					if(!Const.getClearDevice().equals("clear")){
						// stop the next fetch stockBatch
						allowServerLoad = false;
						ReqServerBus.reqClearDevice(context, new 
								ResponseCallback(context,new ClearDeviceCallback()));
					}
					Const.setFirstClearDevice(true);
				}
				//判断服务端数据有效
				if(allowServerLoad ){
					if(portfolio.size() > 0){
						isLoadFromServer = true;
						fetchStockBatch(context, l);
					}
				}
				if(isLoadFromServer == false) {
					if(l != null) {
						RequestTResult<List<StockInfo>> t = new RequestTResult<List<StockInfo>>();
						t.setSuccess();
						t.setT(portfolio);
						l.onSuccess(1011, t);
					}
				}
			} else {
				if(l != null) {
					RequestTResult<List<StockInfo>> t = new RequestTResult<List<StockInfo>>();
					t.setSuccess();
					t.setT(portfolio);
					l.onSuccess(1011, t);
				}
			}
		}
	}
	
	//直接加载本地
	public static void loadLocal(QuRequestListener l) {
		if( l == null ) return;
		if( portfolio == null ) return;
		
		RequestTResult<List<StockInfo>> t = new RequestTResult<List<StockInfo>>();
		t.setSuccess();
		t.setT(portfolio);
		l.onSuccess(1011, t);
	}

	/**
	 * Removes the stock from memory and from addedStocks first. When offline or logged out it
	 * deletes the database rows and reports success to l immediately. When online it leaves the
	 * database to the 1014 handler, which rewrites it from memory. l must be non-null on the
	 * offline path.
	 */
	public static void removeStock(String code, QuRequestListener l) {
		if( !isStockInPortfolio(code) ) {
			return;
		} 
		
		int idx = 0;
		// idx ends at the first matching position; the earlier membership check ensures a match
		// exists.
		for( ; idx < portfolio.size() ; idx ++ ) {
			if( portfolio.get(idx).code.equals(code) ) {
				break;
			}
		}
		if( idx < portfolio.size() ) {
			portfolio.remove(idx);
		}
		
		addedStocks.remove(code);

		boolean isLogin = QuApplication.instance().isLogin();
		boolean isNetConnected = NetWorkUtils.isNetWorkConnected(QuApplication.instance().getApplicationContext());
		if ( !isLogin || !isNetConnected ) {
			removeStockLocally( code );
			RequestResult requestTResult = new RequestTResult<>();
			requestTResult.setSuccess();
			l.onSuccess(1014, requestTResult);
		} else {
			removeStockOnServer(code, l);
		}
	}
	
	/**
	 * Serialises both collections with Gson into two cache entries; any exception is only logged.
	 */
	public static void savePortfolioToDisk(){
		if( diskCache != null ) {
		try {
			Gson gson = new Gson();
			Type stockTypeList = new StockInfoListTokenThree().getType();
			Type typeMapList = new StringMapTypeToken().getType();
			String portRet = gson.toJson(portfolio, stockTypeList);
			String addRet = gson.toJson(addedStocks, typeMapList);
			diskCache.put("LOCAL_PORTFOLIO", portRet);
			diskCache.put("ADDED_STOCK", addRet);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("Load local portfolio failed");
		}
		}
	}
	
	/**
	 * Sends the batch add only when logged in, online and at least one pending addition exists.
	 */
	public static void syncPortfolio() {
		boolean isLogin = QuApplication.instance().isLogin();
		boolean isNetConnected = NetWorkUtils.isNetWorkConnected(QuApplication.instance().getApplicationContext());
		if( !isLogin || !isNetConnected ) {
			return;
		}
		if( addedStocks.size() > 0 ) {
			batchAddStocks(portfolioListener);
		}
	}

	/**
	 * The two-argument callbacks delegate with a null ext, so only the ext-taking forms can reach
	 * a caller's listener.
	 */
	public static class PortfolioListener extends QuRequestListener<RequestTResult> {

		@Override
		public void onStart(int requestType) {

		}

		@Override
		public void onFailed(int requestType, String msg) {
			onFailed(requestType, msg, null);
		}
		/**
		 * Forwards the failure to the caller's listener for every type except 1015, which is only
		 * logged.
		 */
		@Override
		public void onFailed(int requestType, String msg, Object ext) {
			switch( requestType ) {
			case 1011:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( l != null ) {
					l.onFailed(requestType, msg);
				}
				LogUtils.i("Loading portfolio failed(http)");
			}
				break;
			case 1013:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( l != null ) {
					l.onFailed(requestType, msg);
				}
			}
				break;
			case 1014:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( l != null ) {
					l.onFailed(requestType, msg);
				}
			}
				break;
			case 1015:
				LogUtils.i("Add stock to portfolio failed(http)");
				break;
			case 1016:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( l != null ) {
					l.onFailed(requestType, msg);
				}
			}
				break;
			}
		}

		@Override
		public void onSuccess(int requestType, RequestTResult result) {
			onSuccess(requestType, result, null);
		}

		@Override
		public void onSuccess(int requestType, RequestTResult result, Object ext) {
			switch( requestType ) {
			case 1011:
			{
				QuRequestListener l = (QuRequestListener)ext;
				// A failed result is still delivered through onSuccess, so callers must check
				// isSuccess themselves.
				if( result.isSuccess() ) {
					//有网取得远程数据, 持久化
					PortfolioManager.portfolio = (List<StockInfo>) result.getT();
					PortfolioManager.persistIfLoaded();
					if( l != null ) {
						l.onSuccess(requestType, result);
					}
				} else {
					// For code 10003 the result is turned into a success carrying the local
					// portfolio, so the caller keeps showing the cached list.
					if( result.getCode() == 10003 ) {
						//do nothing only use the local data
						result.setSuccess();
						result.setT(PortfolioManager.portfolio);
						if( l != null ) {
							l.onSuccess(requestType, result);
						}
					} else {
						if( l != null ) {
							l.onSuccess(requestType, result);
						}
					}
				}
			}
			break;
			case 1013:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( result.isSuccess() ) {//add success
					PortfolioManager.persistIfLoaded();
					
				} 
				// Code 10003 marks the app as logged out and reports the add as successful, since
				// the stock is already saved locally.
				if( result.getCode() == 10003 ) {
					QuApplication.instance().setLogout(true);
					//uses local data
					result.setSuccess();
				}
				if( l != null ) {
					l.onSuccess(requestType, result);
				}
			}
				break;
			case 1014:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( result.isSuccess() ) {
					PortfolioManager.persistIfLoaded();
				}
				// On code 10003 the local removal is still written to the database before success
				// is reported.
				if( result.getCode() == 10003 ) {
					QuApplication.instance().setLogout(true);
					//uses local data
					PortfolioManager.persistIfLoaded();
					result.setSuccess();
				}
				if( l != null ) {
					l.onSuccess(requestType, result);
				}
			}
				break;
			case 1015:
				if( result.isSuccess() ) {
					// Pending additions are cleared from both memory and the database only after
					// the batch upload succeeds.
					PortfolioManager.addedStocks.clear();
					PortfolioManager.clearAddedStockDb();
					LogUtils.i("Batch add stock to portfolio success");
				} else {
					if( result.getCode() == 10003 ) {
						QuApplication.instance().setLogout(true);
					}
					LogUtils.i("Batch add stock to portfolio failed");
				}
				break;
			case 1016:
			{
				QuRequestListener l = (QuRequestListener)ext;
				if( result.isSuccess() ) {
					// Stores each returned stock's position as its ctime: the first gets 0, the
					// second 1, and so on.
					PortfolioManager.portfolio = (List<StockInfo>) result.getT();
					int i = 0;
					for( StockInfo t: PortfolioManager.portfolio ) {
						t.setCtime(i ++);
					}
					PortfolioManager.persistIfLoaded();
					if( l != null ) {
						l.onSuccess(requestType, result);
					}
				} else {
					if( l != null ) {
						l.onSuccess(requestType, result);
					}
				}
			}
				break;
			}
			
		}

	}
}
