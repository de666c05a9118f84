/*
 * Shared static values: two int codes, both set to 1, and one writable string.
 */
package com.alneren.paymentsdk.constant;

public class Constants {
	public static final int SDK_PAY_FLAG = 1;
	/**
	 * Not final, so any code can reassign it at run time, and every reader then sees the new
	 * value.
	 */
	public static String WXAPPID="";
	/**
	 * 请求权限的请求码
	 */
	public static final int PERMISSION_REQUESTCODE = 1;
}
