/*
 * The pingce block of SalesDepartDetailInfo: times, title, rate and profit strings.
 */
package com.caltafen.android.entity.rank;

public class SalesDepartDetailPineCe {

    public String times = "";
    public String title = "";
    public String rate = "";
    public String profit = "";

}
