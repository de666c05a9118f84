/*
 * Read-only bundle of payment-request parameters, all held as strings: app and partner ids, prepay
 * id, package, nonce, timestamp and signature.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:微信支付参数解析
 *
 */

public class NetWXEntity implements Serializable {
	private static final long serialVersionUID = 7409928613208153265L;
	private String appid;
	private String partnerid;
	private String prepayid;
	private String packages;
	private String noncestr;
	/**
	 * The timestamp stays a String, so no numeric parsing or range check takes place in this
	 * class.
	 */
	private String timestamp;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getPackages() {
		return packages;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}
}
