/*
 * Home data aggregate: an int refresh value, two SubExpmaBean lists and the hgt, zdt and jzjd
 * sub-objects, all null until set.
 */
package com.caltafen.android.entity.index;

import java.util.List;

public class HomeBean {
    public int refresh = 0;

    public List<SubExpmaBean> global_market;
    public List<SubExpmaBean> hs_index;
    public SubHGTBean hgt_data;
    public SubZDTBean zdt_data;
    public SubJZJDBean jzjd_data;
}
