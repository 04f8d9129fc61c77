package com.caltafen.android.manager.stock;

/**
 * 返回加载的情况
 */
public class StockDataProvider$LoadResult{
    /**
     * Built by a provider's convert and returned as the request result's payload.
     */
    public StockDataManager$StockDataLoadType loadType = StockDataManager$StockDataLoadType.LOAD_INITIAL; // 加载的类型
    public int orgCount = 0; // 原有数据的容量
    public int newCount = 0; // 新数据容量
    public StockDataProvider provider = null; // 对应的数据提供者
}
