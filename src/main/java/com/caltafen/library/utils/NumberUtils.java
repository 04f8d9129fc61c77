/*
 * Static helpers for digit-string checks, phone masking, number formatting and version parsing;
 * checkDouble builds on checkAllDigits.
 */
package com.caltafen.library.utils;

import java.text.DecimalFormat;
import java.util.Arrays;

public class NumberUtils {

	/**
	 * 验证全是数字
	 * @param account
	 * @return
	 */
	public static boolean checkAllDigits(String account){
		String regex = "[0-9]+";
		// The regex already requires at least one digit, and a null account throws.
		return account.matches(regex) && account.length() > 0;
	}

	/**
	 * Accepts plain digits, or digits followed by a dot and at most pointCount digits. With 2,
	 * "12." and "12.34" pass, while ".5", "1.234" and "1.2.3" fail; a null s throws.
	 */
	public static boolean checkDouble(String s, int pointCount) {

		//若全是数字
		if(NumberUtils.checkAllDigits(s)) {
			return true;
		}

		//若无小数点
		int pointIndex = s.indexOf('.');
		if(pointIndex < 0) {
			return false;
		}

		//小数点前后不是全数字
		String s1 = s.substring(0, pointIndex), s2;
		if(pointIndex == s.length() - 1) {
			s2 = "";
		}
		else {
			s2 = s.substring(pointIndex + 1);
		}
		if(!NumberUtils.checkAllDigits(s1)) {
			return false;
		}
		if(s2.length() > 0) {  //小数点不在最后
			if(!NumberUtils.checkAllDigits(s2) || s2.length() > pointCount) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 加*号遮罩，显示手机前三后二
	 * @param mobile
	 * @param repeatNo 重复的*号个数
	 * @return
	 */
	public static String encryptMobileMiddle(long mobile, int repeatNo) {
		String mobileStr = mobile + "";

		if(repeatNo <= 0) {
			repeatNo = 6;
		}
		char c[] = new char[repeatNo];
		Arrays.fill(c, '*');
		// 13812345678 with 6 gives "138******78"; numbers under five digits come back unmasked.
		if(mobileStr.length() >= 5) {
			mobileStr = mobileStr.substring(0, 3) + new String(c) + mobileStr.substring(mobileStr.length() - 2);
		}
		return mobileStr;
	}

	/**
	 * 格式化数字
	 * @param number
	 * @param pattern
	 * @return
	 */
	public static String format(Object number, String pattern) {
		DecimalFormat df = new DecimalFormat(pattern);
		return df.format(number);
	}

	/**
	 * 格式化double类型数字为精确到末尾保留规定位小数点
	 * @param number 需要格式化的数字
	 * @param fractionDigits 末尾保留小数点位数
	 * @return 格式化后的数字
	 */
	public static String formatNumber(double number, int fractionDigits) {
		// A fractionDigits of 2 builds ",###.##", so 1234.5 prints "1,234.5". Zero or less builds
		// ",###", which rounds to a whole number.
		String pattern = ",###";
		if(fractionDigits > 0) {
			pattern += ".";
		}
		for(int i = 0; i < fractionDigits; ++i) {
			pattern += '#';
		}

		DecimalFormat format = new DecimalFormat(pattern);
		return format.format(number);
	}

	/**
	 * 格式化double类型数字为精确到末尾保留2位小数点
	 * @param number 需要格式化的数字
	 * @return 格式化后的数字
	 */
	public static String formatNumberWith2Digits(double number) {
		// Always shows two decimals and no grouping; 1234.5 gives "1234.50".
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(number);
	}

	/**
	 * 获取完整版本号
	 * @param version 
	 * @return 去掉所有点号后的值，必须为整数数字，否则为0
	 */
	public static int getAllMajorVersion(String version){
		// "1.2.3" becomes 123. Anything non-numeric left after removing the dots yields 0, and
		// null throws.
		version = version.replace(".", "");
		int v = 0;
		try {
			v = Integer.parseInt(version);
		}
		catch(Exception e) {}
		return v;
	}

	/**
	 * 获取主版本号
	 * @param version 
	 * @return 主版本号，取第一个点号左边的部分，必须为整数数字，否则为0
	 */
	public static int getMajorVersion(String version) {
		int i = version.indexOf('.');
		// "10.2" gives 10; with no dot, the whole string is parsed.
		String v = i >= 0 ? version.substring(0, i) : version;
		int vi = 0;
		try {
			vi = Integer.parseInt(v);
		}
		catch(Exception e) {}
		return vi;
	}
	
}
