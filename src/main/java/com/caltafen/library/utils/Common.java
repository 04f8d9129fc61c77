/*
 * Stateless helpers for form checks (bank account, Chinese name, all-letter password), card
 * masking, funding percent, a greeting by hour of day, and MD5 hex hashing.
 */
package com.caltafen.library.utils;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;

public class Common {
	
	/**
	 * 判定公司银行卡号是否合法
	 * @param account
	 * @return
	 */
	public static boolean checkBankAccount(String account) {
		// Accepts 16 to 30 characters, all of them digits; a null account throws inside
		// checkAllDigits.
		return NumberUtils.checkAllDigits(account) //全数字
				&&
				( account.length() >= 16 && account.length() <= 30 ); //介于16到30位
	}
	
	/**
	 * Returns true only when the name is non-empty and every character lies in U+4E00–U+9FA5. For
	 * example, "张三" passes, while "张a" fails at its second character and returns at once.
	 */
	public static boolean checkName(String name){
		boolean flag=false;
		if(name.length()!=0){
			for (int i = 0; i <name.length() ; i++) {
				String strNnm=name.substring(i,i+1);
				if(strNnm.matches("[\\u4E00-\\u9FA5]+")){
					flag=true;
				}else{
					flag=false;
					return flag;
				}
			}
			
		}else{
			flag=false;
		}
		return flag;
	}
	
	/**
	 * 隐藏银行卡号
	 * @param cardNo
	 * @param repeatNo
	 * @return
	 */
	public static String encryptBankCard(String cardNo, int repeatNo) {
		// A count of zero or less falls back to six asterisks.
		if(repeatNo <= 0) {
			repeatNo = 6;
		}
		char c[] = new char[repeatNo];
		Arrays.fill(c, '*');
		// Keeps the first four and last four characters, so "1234567890123456" becomes
		// "1234******3456" with six stars. Input shorter than eight characters is returned
		// unchanged.
		if(cardNo.length() >= 8) {
			cardNo = cardNo.substring(0, 4) + new String(c) + cardNo.substring(cardNo.length() - 4);
		}
		return cardNo;
	}
	
	public static int getFundingPercent(long amount, long remainAmount) {
		double result = (amount - remainAmount) * 100.0 / amount;
		// Progress under one percent is raised to 1 so it never shows as zero; amount 10000 with
		// remain 9950 gives 0.5, which is reported as 1.
		if(result > 0 && result < 1) {
			result = 1;
		}
		return (int)Math.floor(result);
	}
	
	public static String getGreetingWord() {
		// Reads the hour in the device's default time zone: 0–10 is morning, 11–12 noon, 13–18
		// afternoon, and 19–23 evening.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		
		if(0 <= hour && hour < 11) {
			return "早上好";
		}
		else if(11 <= hour && hour < 13) {
			return "中午好";
		}
		else if(13 <= hour && hour < 19) {
			return "下午好";
		}
		else {
			return "晚上好";
		}
		
	}
	
	/**
	 * 判断密码是否全是字母
	 * @param input 需要匹配的字符串
	 * @return 匹配成功返回true，失败返回false
	 */
	public static boolean isPasswordAllLetter(String input) {
		String pattern = "^[a-zA-Z]+$";
		return input.matches(pattern);
	}
	
	public static String md5(String txt) {
		StringBuilder buf = new StringBuilder("");
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// under another charset.
			md5.update(txt.getBytes());
			
			byte[] b = md5.digest();
			
			int i;
			
			for(byte c : b) {
				// Masking with 0xFF turns each signed byte into 0–255, and a one-digit hex value
				// is zero-padded (10 gives "0a"). The result is therefore 32 lowercase hex
				// characters.
				i = c & 0xFF;
				
				String hex = Integer.toHexString(i);
				while(hex.length() < 2) {
					hex = "0" + hex;
				}
				buf.append(hex);
			}
			
			return buf.toString();
		}
		catch(Exception e) {
			// Any failure yields the empty string instead of a hash.
			return "";
		}
	}
}
