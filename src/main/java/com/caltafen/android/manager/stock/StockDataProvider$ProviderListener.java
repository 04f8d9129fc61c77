package com.caltafen.android.manager.stock;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.LogUtils;

/**
 * One listener per provider. It passes the result on to the caller's listener and then clears the
 * provider's loading flag.
 */
public class StockDataProvider$ProviderListener extends QuRequestListener<RequestTResult> {

	final StockDataProvider provider;

	public StockDataProvider$ProviderListener(StockDataProvider stockDataProvider) {
		provider = stockDataProvider;
	}

	@Override
	public void onStart(int type) {
	}

	@Override
	public void onFailed(int type, String msg, Object ext) {
	    // ext is the listener the caller gave to load via setExt. It may be null.
	    QuRequestListener extListener = (QuRequestListener) ext;
	    if(extListener!=null){
	        extListener.onFailed(type, msg);
	    }
		// Cleared on failure as well, otherwise every later load would return early.
		provider.isLoading = false;
		LogUtils.i("Loading["+provider.stockCode+","+provider.dataType+"] failed");
	}

	@Override
	public void onSuccess(int type, RequestTResult requestT, Object ext) {
	    QuRequestListener extListener = (QuRequestListener) ext;
	    if(extListener!=null){
	        extListener.onSuccess(type, requestT);
	    }
		provider.isLoading = false;
		LogUtils.i("Loading["+provider.stockCode+","+provider.dataType+"] success");
	}
}
