/*
 * Title, description and url entry; IndiStockFragmentListTypeToken captures the list type for it.
 */
package com.caltafen.android.entity.indistock;

public class IndiStockFragment {

    public String title = "";
    public String desc = "";
    public String url = "";

}
