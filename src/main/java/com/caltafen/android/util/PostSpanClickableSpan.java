/*
 * Click handling and styling for one PostSpan in post text. A stock span opens the stock detail
 * screen, a link span opens a web page, and any other span type does nothing on click. Every span
 * is drawn in one fixed colour without an underline.
 */
package com.caltafen.android.util;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.util.TextUtil.PostSpan;

import java.util.ArrayList;

class PostSpanClickableSpan extends ClickableSpan
{
	final PostSpan postSpan;

	PostSpanClickableSpan(PostSpan s)
	{
		postSpan = s;
	}

	@Override
	public void onClick(View widget)
	{
		switch (postSpan.spanType)
		{
		case AT_STOCK:
		{
			Intent intent = new Intent(widget.getContext(), StockDetailActivity.class);
			ArrayList<StockBase> stockList = new ArrayList<StockBase>();
			// The detail screen expects a list of stocks, so a one-item list is built from this
			// span: targetId holds the map value and display holds the matched key.
			stockList.add(new StockBase(postSpan.targetId, postSpan.display));
			intent.putParcelableArrayListExtra("STOCK_LIST", stockList);
			//默认取第一项
			intent.putExtra("STOCK_INDEX", 0);
			widget.getContext().startActivity(intent);
		}
			break;
		case AT_LINK:
		{
			Intent intent = new Intent(widget.getContext(), WebviewActivity.class);
			intent.putExtra("title", "详情");
			// For a link span, targetId is the value from the link map, so that value is passed as
			// the page address.
			intent.putExtra("url", postSpan.targetId);
			widget.getContext().startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void updateDrawState(TextPaint ds)
	{
		// Overrides the default link look, which would underline the text.
		ds.setUnderlineText(false);
		ds.setColor(Color.parseColor("#0088cc"));
	}
}
