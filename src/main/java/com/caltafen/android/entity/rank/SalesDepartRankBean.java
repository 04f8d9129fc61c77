/*
 * Rank page data: yyb_list of SalesDepartRankItem rows and Filters options, both null until set.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class SalesDepartRankBean {

    public List<SalesDepartRankItem> yyb_list;
    public List<Filters> filters;
}
