/*
 * Serializable row for one department: an int id, a name, two counts stored as strings and an int
 * bgColor. It has an empty constructor, one that fills all five fields, and a plain getter and
 * setter for each field.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:老师端系部收费详情列表
 *
 */

public class DepartmentShowEntity implements Serializable{
	/**
	 * A fixed serialVersionUID keeps previously serialized rows readable, as long as field changes
	 * stay compatible.
	 */
	private static final long serialVersionUID = 4963373055881865477L;
	private int departmentId;
	private String departmentName;
	/**
	 * Counts are strings, so callers must parse them before doing arithmetic; nothing here checks
	 * that they are numeric.
	 */
	private String mustPayNum;
	private String unPaidNum;
	private int bgColor;
	/**
	 * Leaves both strings null and both ints 0 until the setters are called.
	 */
	public DepartmentShowEntity() {
	}
	public DepartmentShowEntity(int departmentId, String departmentName, String mustPayNum, String unPaidNum,
			int bgColor) {
		this.departmentId = departmentId;
		this.departmentName = departmentName;
		this.mustPayNum = mustPayNum;
		this.unPaidNum = unPaidNum;
		this.bgColor = bgColor;
	}
	public int getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public String getMustPayNum() {
		return mustPayNum;
	}
	public void setMustPayNum(String mustPayNum) {
		this.mustPayNum = mustPayNum;
	}
	public String getUnPaidNum() {
		return unPaidNum;
	}
	public void setUnPaidNum(String unPaidNum) {
		this.unPaidNum = unPaidNum;
	}
	public int getBgColor() {
		return bgColor;
	}
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}
}
