/*
 * Helpers for peizi amounts: a fee-derived benefit, masking of phone and account numbers, and
 * period and yearly-rate text chosen by a chicangQixian code of 1 or 2. str_repeat builds every
 * run of asterisks.
 */
package com.caltafen.library.utils;

import java.text.DecimalFormat;

public class PeiziUtils {

	public static int calPeiziBenefit(int amount, int lilv, int peizi) {
		double zhengshou = lilv * 0.01 * amount; 		// 计算用户在下单时整手交易的费用
		// The int cast applies before multiplying by peizi, so the fee is truncated first. Amount
		// 100000 with lilv 3 gives 3000, then 30, then 30 times peizi.
		return (int) (zhengshou / 100) * peizi;
	}

	public static String encryMobileMiddle(long mobile, int length) {
		String mobileStr = String.valueOf(mobile);

		// Keeps the first three and last two digits; a non-positive length uses six stars, and
		// fewer than three digits throws.
		if(length > 0 ) {
			mobileStr = mobileStr.substring(0, 3) + str_repeat("*", length) + mobileStr.substring(mobileStr.length() - 2);
		}
		else {
			mobileStr = mobileStr.substring(0, 3) + str_repeat("*", 6) + mobileStr.substring(mobileStr.length() - 2);
		}
		return mobileStr;
	}

	public static String encryMobileTail(long mobile) {
		String mobileStr = String.valueOf(mobile);
		// Keeps the first seven digits and appends four stars; fewer than seven digits throws.
		mobileStr = mobileStr.substring(0, 7) + "****";
		return mobileStr;
	}

	/**
	 * 隐藏银行卡号或公司账户号部分
	 * @param accountNo
	 * @param repeatNo 隐藏的*号数量
	 * @return
	 */
	public static String maskBankAccount(String accountNo, int repeatNo) {
		if(repeatNo <= 0) {
			repeatNo = 3;
		}
		int total = accountNo.length();
		if(repeatNo > 0) {
			// Keeps the first two and last two characters around the stars, so "12345678" with 3
			// gives "12***78". Fewer than two characters throws.
			accountNo = accountNo.substring(0, 2) + str_repeat("*", repeatNo) + accountNo.substring(accountNo.length() - 2);
		}
		else {
			if(total >= 12) {
				accountNo = accountNo.substring(0, 4) + str_repeat("*", total - 8) + accountNo.substring(accountNo.length() - 4);
			}
			else {
				accountNo = accountNo.substring(0, 2) + str_repeat("*", total - 4) + accountNo.substring(accountNo.length() - 2);
			}
		}
		return accountNo;
	}

	public static String str_repeat(String s, int counts) {
		String s1 = "";
		// A count of zero or less returns "".
		for(int i = 0; i < counts; ++i) {
			s1 += s;
		}
		return s1;
	}

	public static String toPeriodStr(int peizi, int chicangQixian) {
		// Code 1 turns 5 into "5交易日", code 2 turns it into "5个月", and any other code gives "".
		switch(chicangQixian) {
		case 1:
			return peizi + "交易日";
		case 2:
			return peizi + "个月";
		default:
			break;
		}
		return "";
	}

	public static String toYearLilv(int peizi, int chicangQixian) {
		if(chicangQixian == 1) {
			return "20%";
		}
		else if(chicangQixian == 2) {
			// For example, 2 gives 0.24, returned as 24.00% in the percent number format.
			Double temp = peizi * 12.0 / (double)100;
			// The percent pattern multiplies the value by 100 and always shows two decimals.
			DecimalFormat percentFormat = new DecimalFormat("##.00%");
			return percentFormat.format(temp);
		}
		return "";
	}
}
