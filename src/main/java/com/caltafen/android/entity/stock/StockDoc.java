/*
 * Stock-linked document entry; getId returns id when positive, otherwise newsid.
 */
package com.caltafen.android.entity.stock;

public class StockDoc {
	public long id = 0;
	public long newsid = 0;
	public String code = "";
	public String title = "";
	public int pubdate = 0;
	public int type = 0; // 2-公告

	public long getId() {
		return id>0?id:newsid;
	}
}
