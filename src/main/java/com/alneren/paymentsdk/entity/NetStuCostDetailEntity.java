/*
 * Holds a student's cost detail for one payment plan: ids, an int year, a template name, float
 * payable and paid totals, an int status, and a list of line items. The line-item type is a
 * non-static inner class with its own name and payable amount.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:学生端缴费详情解析
 */

public class NetStuCostDetailEntity implements Serializable {
	private static final long serialVersionUID = 7930665369260759631L;
	private String PaymentMainID;
	private String StudentID;
	private int Year;
	private String TemplateMainName;
	private float Payable;
	private float Paid;
	/**
	 * A plain int whose code meanings are not defined in this class; callers must agree on them.
	 */
	private int PayStatus;
	/**
	 * Null until set; nothing checks that the items' payable amounts add up to the outer Payable.
	 */
	private List<CostDetail> costDetail;

	public String getPaymentMainID() {
		return PaymentMainID;
	}

	public void setPaymentMainID(String paymentMainID) {
		PaymentMainID = paymentMainID;
	}

	public String getStudentID() {
		return StudentID;
	}

	public void setStudentID(String studentID) {
		StudentID = studentID;
	}

	public int getYear() {
		return Year;
	}

	public void setYear(int year) {
		Year = year;
	}

	public String getTemplateMainName() {
		return TemplateMainName;
	}

	public void setTemplateMainName(String templateMainName) {
		TemplateMainName = templateMainName;
	}

	public float getPayable() {
		return Payable;
	}

	public void setPayable(float payable) {
		Payable = payable;
	}

	public float getPaid() {
		return Paid;
	}

	public void setPaid(float paid) {
		Paid = paid;
	}

	public int getPayStatus() {
		return PayStatus;
	}

	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}

	public List<CostDetail> getCostDetail() {
		return costDetail;
	}

	public void setCostDetail(List<CostDetail> costDetail) {
		this.costDetail = costDetail;
	}

	/**
	 * Inner class: each item needs an enclosing detail object, and serializing an item also writes
	 * that object.
	 */
	public class CostDetail implements Serializable {
		private static final long serialVersionUID = 2021960952790615203L;
		private String TemplateListName;
		/**
		 * A float per item, so summing items can give small rounding differences.
		 */
		private float Payable;

		public String getTemplateListName() {
			return TemplateListName;
		}

		public void setTemplateListName(String templateListName) {
			TemplateListName = templateListName;
		}

		public float getPayable() {
			return Payable;
		}

		public void setPayable(float payable) {
			Payable = payable;
		}
	}
}
