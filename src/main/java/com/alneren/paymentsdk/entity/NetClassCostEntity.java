/*
 * Holds a class-level cost summary: float totals for payable and paid, and a list of per-class
 * entries, each with a name, an id and paid and unpaid counts. The entry type is a non-static
 * inner class, so every entry is bound to an enclosing summary object.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:老师端班级缴费统计解析
 *
 */

public class NetClassCostEntity implements Serializable{
	private static final long serialVersionUID = -3347447660001298556L;
	/**
	 * Amounts are floats, so sums of money can pick up small binary rounding errors.
	 */
	private float Payable;
	private float Paid;
	/**
	 * Null until it is set; check for null before iterating.
	 */
	private List<NetClassDetailEntity> classDetal;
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
	public List<NetClassDetailEntity> getClassDetal() {
		return classDetal;
	}
	public void setClassDetal(List<NetClassDetailEntity> classDetal) {
		this.classDetal = classDetal;
	}

	/**
	 * Because this class is inner, creating an entry needs an outer instance, and serializing an
	 * entry also writes that outer summary through the hidden reference.
	 */
	public class NetClassDetailEntity implements Serializable{
		private static final long serialVersionUID = 3715216945953778934L;
		private String className;
		private String classId;
		/**
		 * The field name is uppercase while the setter parameter is lowercase, so the setter
		 * assigns without a this. prefix.
		 */
		private int PayCount;
		private int unPayCount;

		public String getClassName() {
			return className;
		}
		public void setClassName(String className) {
			this.className = className;
		}
		public String getClassId() {
			return classId;
		}
		public void setClassId(String classId) {
			this.classId = classId;
		}
		public int getUnPayCount() {
			return unPayCount;
		}
		public void setUnPayCount(int unPayCount) {
			this.unPayCount = unPayCount;
		}
		public int getPayCount() {
			return PayCount;
		}
		public void setPayCount(int payCount) {
			PayCount = payCount;
		}
	}
}
