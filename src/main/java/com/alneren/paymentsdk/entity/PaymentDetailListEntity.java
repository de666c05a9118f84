/*
 * Serializable row of class payment counts: a string id, a class name, and int paid and unpaid
 * counts. It has an empty constructor and one that fills all four fields.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:老师端收费详情统计列表
 *
 */

public class PaymentDetailListEntity implements Serializable{

	private static final long serialVersionUID = -2379458047400324077L;
	private String id;
	private String className;
	/**
	 * Counts are ints, unlike the string counts in DepartmentShowEntity, so moving values between
	 * the two needs conversion.
	 */
	private int paidNum;
	private int unPaidNum;
	/**
	 * Leaves the id and name null and both counts 0.
	 */
	public PaymentDetailListEntity() {
	}
	public PaymentDetailListEntity(String id, String className, int paidNum, int unPaidNum) {
		this.id = id;
		this.className = className;
		this.paidNum = paidNum;
		this.unPaidNum = unPaidNum;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public int getPaidNum() {
		return paidNum;
	}
	public void setPaidNum(int paidNum) {
		this.paidNum = paidNum;
	}
	public int getUnPaidNum() {
		return unPaidNum;
	}
	public void setUnPaidNum(int unPaidNum) {
		this.unPaidNum = unPaidNum;
	}
}
