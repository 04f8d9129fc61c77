/*
 * Holds one article entry; strings default to empty, counts to zero, unread.
 */
package com.caltafen.android.entity.readings;

public class Article {
	public String article_id="";
	public String title="";
	public String envelop_img="";
	public String red_flag="";
	public String pub_time="";
	public int read_num = 0;
	public boolean isRead = false;
}
