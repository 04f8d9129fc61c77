/*
 * Holds a titled group of ChaseFactorSubBean entries; items starts null, not as an empty list.
 */
package com.caltafen.android.entity.stocktools;

import java.util.List;

public class ChaseFactorBean {
    public String title = "";
    public List<ChaseFactorSubBean> items = null;
}
