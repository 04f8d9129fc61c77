/*
 * Row inside a home page section holding titles, a url and HomePageListValues entries.
 */
package com.caltafen.android.entity.homepage;

import java.util.List;

public class HomePageList {

    public String title = "";
    public String subTitle = "";
    public List<HomePageListValues> values;
    public String url = "";

}
