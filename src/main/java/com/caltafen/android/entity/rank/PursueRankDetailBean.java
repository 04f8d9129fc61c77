/*
 * Wraps a list of PursueRankDetailItem rows; lists starts explicitly null.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class PursueRankDetailBean {

    public List<PursueRankDetailItem> lists = null;
}
