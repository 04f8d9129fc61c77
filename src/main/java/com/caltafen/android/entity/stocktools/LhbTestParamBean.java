/*
 * A title paired with a display value text, both empty by default.
 */
package com.caltafen.android.entity.stocktools;

public class LhbTestParamBean {
    public String title = "";
    public String value_text = "";
}
