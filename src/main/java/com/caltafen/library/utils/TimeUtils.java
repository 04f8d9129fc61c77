/*
 * Turns Unix times in seconds into date strings in the default time zone, describes how long ago a
 * time was, checks whether a millisecond timestamp falls on today, and finds the day before the
 * same date next month. Each call builds its own SimpleDateFormat.
 */
package com.caltafen.library.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	public static String formatTime(long time) {
		return formatTime(time, null);
	}
	
	/**
	 * A null pattern falls back to yyyy-MM-dd, and seconds are multiplied by 1000 because Date
	 * takes milliseconds.
	 */
	public static String formatTime(long time, String pattern) {
		pattern = (pattern == null ? "yyyy-MM-dd" : pattern);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(time * 1000));
	}
	
	/**
	 * 格式化形式为yyyy.MM.dd
	 * @param time
	 * @return
	 */
	public static String formatTimeWithDot(long time){
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		return format.format(new Date(time * 1000));
	}
	
	/**
	 * 格式化形式为yyyyMMdd
	 * @param time
	 * @return
	 */
	public static String formatTimeWithNone(long time){
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return format.format(new Date(time * 1000));
	}
	
	public static String getCurrentTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * 根据时间(秒为单位)获取时间段描述
	 * @param seconds
	 * @return
	 */
	public static String timeAgo(long seconds) {
		Date d = new Date();
		long now = d.getTime() / 1000;
		// Elapsed seconds. A future time makes this negative, so every unit check fails and the
		// just-now branch is returned.
		long l = now - seconds;
		// Units are checked from largest down, with a month as 30 days and a year as 360. For
		// example, 90000 seconds gives no years, months or weeks, then 1 day.
		long year = l / (12 * 30 * 24 * 60 * 60);
		if (year >= 1) {
			
			return year + "年前";
		}
		long month = l / (30 * 24 * 60 * 60);
		if (month >= 1) {
			return month + "个月前";
		}
		long week = l / (7 * 24 * 60 * 60);
		if (week >= 1) {
			return week + "周前";
		}
		long day = l / (24 * 60 * 60);
		if (day >= 1) {
			return day + "天前";
		}
		long hour = l / (60 * 60);
		if (hour >= 1) {
			return hour + "小时前";
		}
		long min = l / 60;
		if (min >= 1) {
			return min + "分钟前";
		}
		long sec = l;
		if (sec >= 1) {
			return sec + "秒前";
		} else if (l < 1) {
			return "刚刚";
		}
		return "未知时间";
	}
	
	/**
	 * Unlike the other methods, this takes milliseconds and compares the two dates as yyyy-MM-dd
	 * strings.
	 */
	public static boolean isTimeStampToday(long timeStamp){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date today =  new Date(System.currentTimeMillis());
		Date you = new Date(timeStamp);
		return (dateFormat.format(today).equals(dateFormat.format(you)));
	}
	
	/**
	 * 
	 * @param currentTime 秒为单位的时间
	 * @param type type为1时，1月31日、2月1日、2月2日取当年3月1日
	 * @return
	 */
	public static long nextMonthDay(long currentTime,int type){
		long time=0;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat otherDateFormat = new SimpleDateFormat("MMdd");
			String currentDate = otherDateFormat.format(new Date(currentTime * 1000));
			ArrayList<String> specialDates = new ArrayList<String>();
			specialDates.add("0131");
			specialDates.add("0201");
			specialDates.add("0202");
			// With type 1, Jan 31 to Feb 2 map to midnight on March 1 of the same year. Otherwise
			// a month is added and a day taken off, keeping the time of day, so Jan 15 gives Feb
			// 14.
			if (type==1&&specialDates.contains(currentDate)) {
				//把yyyy转换成yyyy0301
				String targetDateStr=dateFormat.format(new Date(currentTime * 1000)).substring(0,4);//取年份
				targetDateStr =targetDateStr+"0301";
				time=dateFormat.parse(targetDateStr).getTime()/1000;
			}else{
				Calendar c = Calendar.getInstance();   
				c.setTime(new Date(currentTime *1000));
				c.add(Calendar.MONTH, 1);
				c.add(Calendar.DATE, -1);
				time=c.getTime().getTime()/1000;
			}
		} catch (Exception e) {
		
		}
		// Any exception leaves time at 0.
		return time;
	}
}
