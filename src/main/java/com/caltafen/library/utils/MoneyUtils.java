/*
 * Money helpers: funding percent, input validation, and grouped formatting of amounts given in fen
 * or yuan, optionally shortened to 万 units.
 */
package com.caltafen.library.utils;

import java.text.DecimalFormat;

public class MoneyUtils {

	/**
	 * 计算筹资百分比
	 * @param amount 目标
	 * @param remainAmount 余额
	 * @return
	 */
	public static int calcFundingPercent(long amount, long remainAmount) {
		// Same rule as Common.getFundingPercent; amount 3000 with remain 1000 gives 66.67, which
		// is floored to 66.
		double result = (amount - remainAmount) * 100.0 / amount;
		if(result > 0 && result < 1) {
			result = 1;
		}
		return (int)Math.floor(result);
	}

	/**
	 * 验证金额
	 * @param money
	 * @return
	 */
	public static boolean checkMoney(String money){
		// Null or empty input is rejected before the pattern check.
		if(money == null || money.length() == 0) {
			return false;
		}
		else {
			return PatternUtils.isDecimalWithMaxTwoPoints(money);
		}
	}

	/**
	 * 格式化金额输出
	 * 
	 * @param fen
	 *            分
	 * @return 如 23,009.99
	 */
	public static String formatMoneyFromFen(long fen) {
		// For example, 2300999 fen becomes 23009.99 yuan and prints as "23,009.99". Trailing zeros
		// drop, so 100 fen gives "1".
		return formatMoneyFromYuan((double) fen / 100);
	}
	
	/**
	 * 格式化金额输出
	 * 
	 * @param yuan
	 *            元
	 * @return 如 23,009.99
	 */
	public static String formatMoneyFromYuan(double yuan) {
		DecimalFormat df = new DecimalFormat(",###.##");
		return df.format(yuan);
	}
	
	/**
	 * 分转万元格式
	 */
	public static String toWanStringFromFen(long fen) {
		return toWanStringFromYuan((double) fen / 100);
	}
	
	/**
	 * 元转万元格式
	 */
	public static String toWanStringFromYuan(double yuan) {
		DecimalFormat df = new DecimalFormat(",###.##");
		String wan = "";
		
		// Amounts of 10000 or more switch to 万 only when they are a whole multiple of 100 yuan. So
		// 1234500 gives "123.45万", while 12345.5 stays "12,345.5".
		if(Math.abs(yuan) < 10000) {
			wan = df.format(yuan);
		}
		else{
			double t = yuan / 100;
			if(Math.floor(t) == t) {
				double y = yuan / 10000;
				wan = df.format(y) + "万";
			}
			else {
				wan = df.format(yuan);
			}
			
		}
		
		return wan;
	}
	
}
