/*
 * Leaf of the home page data tree: a title, value and color, each empty by default.
 */
package com.caltafen.android.entity.homepage;

public class HomePageListValues {

    public String title = "";
    public String value = "";
    public String color = "";

}
