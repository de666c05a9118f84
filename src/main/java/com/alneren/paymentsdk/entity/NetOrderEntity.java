/*
 * Holds one order: a serial number, a float total, a title, a notify string, a list of line items,
 * and two optional groups of payment settings named wx and alipay. Each of the three nested types
 * is a non-static inner class. So each nested object needs an enclosing order, and serializing one
 * also writes that order. All fields use plain getters and setters, with no validation or
 * defaults.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:订单详情解析
 *
 */

public class NetOrderEntity implements Serializable {
	private static final long serialVersionUID = 3233193701412593176L;
	private String serialNumber;
	/**
	 * A float, so the sum of detail money values can differ from this total by a rounding error;
	 * nothing here keeps the two equal.
	 */
	private float totalMoney;
	private String titile;
	private String notify;
	/**
	 * Null until set; the list returned is the same object that was stored, not a copy.
	 */
	private List<NetOrderDetailEntity> detail;
	/**
	 * Either group may be null when only one channel is filled in, so check each one before use.
	 */
	private NetWeixinPayEntity wx;
	private NetAlipayEntity alipay;

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public float getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(float totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getTitile() {
		return titile;
	}

	public void setTitile(String titile) {
		this.titile = titile;
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public List<NetOrderDetailEntity> getDetail() {
		return detail;
	}

	public void setDetail(List<NetOrderDetailEntity> detail) {
		this.detail = detail;
	}

	public NetWeixinPayEntity getWx() {
		return wx;
	}

	public void setWx(NetWeixinPayEntity wx) {
		this.wx = wx;
	}

	public NetAlipayEntity getAlipay() {
		return alipay;
	}

	public void setAlipay(NetAlipayEntity alipay) {
		this.alipay = alipay;
	}

	/**
	 * A single line item of the order: a name and its float amount.
	 */
	public class NetOrderDetailEntity implements Serializable {
		private static final long serialVersionUID = 58477826878957542L;
		private String templateListName;
		private float money;

		public String getTemplateListName() {
			return templateListName;
		}

		public void setTemplateListName(String templateListName) {
			this.templateListName = templateListName;
		}

		public float getMoney() {
			return money;
		}

		public void setMoney(float money) {
			this.money = money;
		}
	}

	/**
	 * Four string settings for the Weixin channel, stored and returned unchanged. Their field
	 * names are uppercase, so the setters use this. to tell field from parameter.
	 */
	public class NetWeixinPayEntity implements Serializable {
		private static final long serialVersionUID = 3645694792925405985L;
		private String APPID;
		private String APPSECRET;
		private String MCHID;
		private String KEY;

		public String getAPPID() {
			return APPID;
		}

		public void setAPPID(String APPID) {
			this.APPID = APPID;
		}

		public String getMCHID() {
			return MCHID;
		}

		public void setMCHID(String MCHID) {
			this.MCHID = MCHID;
		}

		public String getKEY() {
			return KEY;
		}

		public void setKEY(String KEY) {
			this.KEY = KEY;
		}

		public String getAPPSECRET() {
			return APPSECRET;
		}

		public void setAPPSECRET(String APPSECRET) {
			this.APPSECRET = APPSECRET;
		}
	}

	/**
	 * Alipay settings: a PID string and an RSA private and public key pair, each kept as a plain
	 * string.
	 */
	public class NetAlipayEntity implements Serializable {
		private static final long serialVersionUID = 880704470841923482L;
		private String AliPayPID;
		private String RSAprivateKey;
		private String RSApublicKey;

		public String getAliPayPID() {
			return AliPayPID;
		}

		public void setAliPayPID(String aliPayPID) {
			// The parameter differs only in the case of its first letter, so a bare name assigns
			// the field.
			AliPayPID = aliPayPID;
		}

		public String getRSApublicKey() {
			return RSApublicKey;
		}

		public void setRSApublicKey(String RSApublicKey) {
			this.RSApublicKey = RSApublicKey;
		}

		public String getRSAprivateKey() {
			return RSAprivateKey;
		}

		public void setRSAprivateKey(String RSAprivateKey) {
			this.RSAprivateKey = RSAprivateKey;
		}
	}
}
