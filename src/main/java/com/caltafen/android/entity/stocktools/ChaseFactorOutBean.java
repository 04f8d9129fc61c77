/*
 * Top-level holder pairing a yyb_name string with a list of ChaseFactorBean groups, null until
 * set.
 */
package com.caltafen.android.entity.stocktools;

import java.util.List;

public class ChaseFactorOutBean {
    public String yyb_name = "";
    public List<ChaseFactorBean> zb_config = null;
}
