/*
 * Base for stock chart data providers that also act as their own JSON converter. Subclasses supply
 * getSize, assign, beforeSaveToDisk and their own convert. The shared isLoading flag, updtime
 * stamp and ProviderListener coordinate requests: a subclass sets isLoading before sending a
 * request with ProviderListener as the callback and the caller's listener as the request extra.
 * ProviderListener forwards the outcome to that extra listener and then clears isLoading.
 * isLoadingNecessary uses updtime to decide whether a reload is needed.
 */
package com.caltafen.android.manager.stock;

import com.google.gson.JsonObject;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.stock.StockTimeUtil;

public abstract class StockDataProvider extends BaseConverter<RequestTResult> {

	public String stockCode = "";
	public StockDataManager.StockDataType dataType;
	protected boolean isLoading = false;
	protected transient ProviderListener listener = new ProviderListener(this);
	public long updtime = 0;

	public abstract int getSize();

	public abstract void assign(StockDataProvider provider);

	public abstract void beforeSaveToDisk();

	@Override
	public RequestTResult convert(int type, JsonObject json){
		// Returns null here; both providers shown override it to parse their own responses.
		return null;
	}

	public boolean isLoading(){
		return isLoading;
	}

	/**
	 * 当前是否需要从服务器加载数据
	 */
	public boolean isLoadingNecessary(){
        if(updtime==0){ // 未从服务器加载
            return true;
        }else if(StockTimeUtil.isTradingTime(0, 3) || StockTimeUtil.isTradingTime(updtime, 3)){
            return true; // 当前处于交易时段
        }else{
            return false;
        }
	}

	/**
	 * 返回加载的情况
	 */
	public static class LoadResult{
	    public StockDataManager.StockDataLoadType loadType = StockDataManager.StockDataLoadType.LOAD_INITIAL; // 加载的类型
	    public int orgCount = 0; // 原有数据的容量
	    public int newCount = 0; // 新数据容量
	    public StockDataProvider provider = null; // 对应的数据提供者
	}

	public static class ProviderListener extends QuRequestListener<RequestTResult> {

		final StockDataProvider provider;

		public ProviderListener(StockDataProvider stockDataProvider) {
			provider = stockDataProvider;
		}

		@Override
		public void onStart(int type) {
		}

		@Override
		public void onFailed(int type, String msg, Object ext) {
		    // ext is the caller's listener that a subclass's load passed to setExt; it may be
		    // null, in which case only the provider state is updated.
		    QuRequestListener extListener = (QuRequestListener) ext;
		    if(extListener!=null){
		        extListener.onFailed(type, msg);
		    }
			provider.isLoading = false;
			LogUtils.i("Loading["+provider.stockCode+","+provider.dataType+"] failed");
		}

		@Override
		public void onSuccess(int type, RequestTResult requestT, Object ext) {
		    QuRequestListener extListener = (QuRequestListener) ext;
		    if(extListener!=null){
		        // The caller is notified before isLoading is cleared, so a load started from
		        // inside that callback still sees isLoading true and returns without sending.
		        extListener.onSuccess(type, requestT);
		    }
			provider.isLoading = false;
			LogUtils.i("Loading["+provider.stockCode+","+provider.dataType+"] success");
		}
	}
}
