/*
 * One about-us entry made of seven string fields, each defaulting to empty.
 */
package com.caltafen.android.entity.aboutus;

public class AboutUsItem {

    public String type = "";
    public String name = "";
    public String title = "";
    public String text = "";
    public String call = "";
    public String cancel = "";
    public String url = "";


}
