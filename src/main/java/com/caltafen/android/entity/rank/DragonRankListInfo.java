/*
 * Serializable titled group of DragonRankItem rows, with an isLvOpened flag that starts false and
 * is kept beside the data.
 */
package com.caltafen.android.entity.rank;

import java.io.Serializable;
import java.util.List;

public class DragonRankListInfo implements Serializable {

    public String title = "";

    public List<DragonRankItem> list;

    public boolean isLvOpened = false;
}
