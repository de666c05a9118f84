/*
 * Serializable record of one class and its department, plus a checked flag that starts false and
 * changes only through setChecked.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:班级解析
 *
 */

public class NetClassEntity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps streams written by an earlier build of this class readable;
	 * changing the number makes those stored or passed copies fail to deserialize.
	 */
	private static final long serialVersionUID = -6211587392504637781L;
	private String classId;
	private String className;
	private String departmentId;
	private String departmentName;
	/**
	 * Not part of the class's identity: two records with the same ids can differ only in this
	 * flag.
	 */
	private boolean checked;

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
