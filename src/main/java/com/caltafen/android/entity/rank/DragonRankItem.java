/*
 * Serializable stock row inside DragonRankListInfo.list; renaming or retyping its fields changes
 * its serialized form.
 */
package com.caltafen.android.entity.rank;

import java.io.Serializable;

public class DragonRankItem implements Serializable {

    public String name = "";
    public String code = "";
    public String close = "";
    public String percent = "";
    public String percent_type = "";
}
