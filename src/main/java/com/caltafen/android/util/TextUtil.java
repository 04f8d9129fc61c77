/*
 * Turns post text into tappable styled text. buildPostSpans looks for each map key wrapped in its
 * type's marker (@key for users, #key# for projects, $key for stocks, %key% for links) and records
 * every match's range. setUpPostText sorts those spans by start and attaches them to a
 * SpannableString on a TextView. For a link, an icon replaces the opening % and the closing % is
 * hidden.
 */
package com.caltafen.android.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.caltafen.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TextUtil
{
	public enum TEXT_SPAN_TYPE
	{
		AT_NONE, AT_USER, AT_PROJECT, AT_STOCK, AT_LINK
	};

	public static class PostSpan
	{
		/**
		 * Orders spans by ascending startIndex. Equal starts compare as 0, and Collections.sort is
		 * stable, so such spans keep the order they were built in.
		 */
		public static class SpanSort implements Comparator<PostSpan>
		{
			@Override
			public int compare(PostSpan lhs, PostSpan rhs)
			{
				if (lhs.startIndex < rhs.startIndex)
				{
					return -1;
				}
				return lhs.startIndex == rhs.startIndex ? 0 : 1;
			}
		}

		public TEXT_SPAN_TYPE spanType = TEXT_SPAN_TYPE.AT_USER;
		public int startIndex = 0;
		public int endIndex = 0;
		/**
		 * Holds the map's value (an id or address), while display holds the map key found in the
		 * text.
		 */
		public String targetId = "";
		public String display = "";
		public ClickableSpan clickableSpan;

		public PostSpan(TEXT_SPAN_TYPE span_type, int start_index, int end_index, String target_id, String value)
		{
			spanType = span_type;
			startIndex = start_index;
			endIndex = end_index;
			targetId = target_id;
			display = value;
			// Each span owns its own click handler, which reads these fields back when tapped.
			clickableSpan = new PostSpanClickableSpan(this);
		}
	}

	private static List<PostSpan> buildPostSpans(String src_text, Map<String, String> at_user_map,
			Map<String, String> at_project_map, Map<String, String> at_stock_map, Map<String, String> at_link_map)
	{
		List<PostSpan> list = new ArrayList<PostSpan>();
		if (null != src_text && src_text.length() != 0)
		{
			if (null != at_user_map)
			{
				for (String targetId : at_user_map.keySet())
				{
					String value = "@" + targetId;
					int index = src_text.indexOf(value, 0);
					while (index >= 0)
					{
						PostSpan span = new PostSpan(TEXT_SPAN_TYPE.AT_USER, index, index + value.length(),
								at_user_map.get(targetId), targetId);
						list.add(span);
						// The search resumes after the end of this match, so "@a@a" with key "a"
						// gives spans 0..2 and 2..4.
						index = src_text.indexOf(value, index + value.length());
					}
				}
			}
			if (null != at_project_map)
			{
				for (String targetId : at_project_map.keySet())
				{
					String value = "#" + targetId + "#";
					int index = src_text.indexOf(value, 0);
					while (index >= 0)
					{
						PostSpan span = new PostSpan(TEXT_SPAN_TYPE.AT_PROJECT, index, index + value.length(),
								at_project_map.get(targetId), targetId);
						list.add(span);
						index = src_text.indexOf(value, index + value.length());
					}
				}
			}
			if (null != at_stock_map)
			{
				for (String targetId : at_stock_map.keySet())
				{
					String value = "$" + targetId;
					int index = src_text.indexOf(value, 0);
					while (index >= 0)
					{
						PostSpan span = new PostSpan(TEXT_SPAN_TYPE.AT_STOCK, index, index + value.length(),
								at_stock_map.get(targetId), targetId);
						list.add(span);
						index = src_text.indexOf(value, index + value.length());
					}
				}
			}
			if (null != at_link_map)
			{
				for (String targetId : at_link_map.keySet())
				{
					String value = "%" + targetId + "%";
					int index = src_text.indexOf(value, 0);
					while (index >= 0)
					{
						PostSpan span = new PostSpan(TEXT_SPAN_TYPE.AT_LINK, index, index + value.length(),
								at_link_map.get(targetId), targetId);
						list.add(span);
						index = src_text.indexOf(value, index + value.length());
					}
				}
			}
		}
		// Spans are grouped by type and follow map iteration order, not their position in the
		// text.
		return list;
	}

	public static void setUpPostText(TextView textView, String src_text, Map<String, String> at_user_map,
			Map<String, String> at_project_map, Map<String, String> at_stock_map, Map<String, String> at_link_map)
	{
		List<PostSpan> list = buildPostSpans(src_text, at_user_map, at_project_map, at_stock_map, at_link_map);
		// Sorting is needed because the list is built type by type.
		Collections.sort(list, new PostSpan.SpanSort());

		Drawable imageStart = textView.getContext().getResources().getDrawable(R.drawable.icon_link);
		// The link icon is sized to a square one text line high.
		imageStart.setBounds(0, 0, textView.getLineHeight(), textView.getLineHeight());

		Drawable imageStart2 = textView.getContext().getResources().getDrawable(R.drawable.icon_link);
		// Zero bounds make the closing % take no width.
		imageStart2.setBounds(0, 0, 0, 0);

		SpannableString spannedString = new SpannableString(src_text);
		for (PostSpan span : list)
		{
			// Spans shorter than two characters are not applied.
			if (span.endIndex - span.startIndex >= 2)
			{
				if(span.spanType==TEXT_SPAN_TYPE.AT_LINK)
				{
					//首部的%替换为链接图标，尾部的%替换为空白图片
					spannedString.setSpan(new ImageSpan(imageStart, ImageSpan.ALIGN_BASELINE), span.startIndex, span.startIndex + 1,
							0);
					// Only the text between the markers is tappable. For "%abc%" at 0, the icon
					// covers 0..1, the click covers 1..4 and the hidden image covers 4..5.
					spannedString.setSpan(span.clickableSpan, span.startIndex + 1, span.endIndex - 1, 0);
					spannedString.setSpan(new ImageSpan(imageStart2, ImageSpan.ALIGN_BASELINE), span.endIndex - 1, span.endIndex,
							0);
				}
				else
				{
					spannedString.setSpan(span.clickableSpan, span.startIndex, span.endIndex, 0);
				}
				
			}
		}
		textView.setText(spannedString);
		// Stores the unstyled source text on the view's tag.
		textView.setTag(src_text);
		// Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
