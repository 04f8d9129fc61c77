/*
 * Home page section with title, tag, image id and HomePageList rows, list null until set.
 */
package com.caltafen.android.entity.homepage;

import java.util.List;

public class HomePageInfo {
    public String title = "";
    public String tag = "";
    public List<HomePageList> list;
    public int img_id = 0;
}
