/*
 * One choice with a value and a title, both empty by default.
 */
package com.caltafen.android.entity.stocktools;

public class OptionBean {
    public String value = "";
    public String title = "";
}
