/*
 * Light list row for one payment plan: an id, an int year, a template name and an int status. It
 * shares these names with NetStuCostDetailEntity but has no amounts or line items.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:学生端缴费列表解析
 */

public class NetStuCostListEntity implements Serializable {
	private static final long serialVersionUID = 3410725269811464912L;
	private String PaymentMainID;
	private int Year;
	private String TemplateMainName;
	/**
	 * Status is a raw int, and no mapping to meanings exists here.
	 */
	private int PayStatus;

	public String getPaymentMainID() {
		return PaymentMainID;
	}

	public void setPaymentMainID(String paymentMainID) {
		PaymentMainID = paymentMainID;
	}

	public String getTemplateMainName() {
		return TemplateMainName;
	}

	public void setTemplateMainName(String templateMainName) {
		TemplateMainName = templateMainName;
	}

	public int getPayStatus() {
		return PayStatus;
	}

	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}

	public int getYear() {
		return Year;
	}

	public void setYear(int year) {
		Year = year;
	}

}
