/*
 * Holds a department-level cost summary: float totals for payable and paid, and a list of
 * per-department entries. Each entry carries a name, a string id, a total count, a paid count and
 * an int bg value. The entry type is a non-static inner class, so each entry belongs to one
 * enclosing summary object.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:老师端系部缴费统计解析
 *
 */

public class NetDepartmentCostEntity implements Serializable{
	private static final long serialVersionUID = 7122889875672523444L;
	private float Payable;
	private float Paid;
	/**
	 * Null until it is set; nothing here checks that the entries' counts add up to the outer
	 * totals.
	 */
	private List<NetDepartmentDetalEntity> departmentDetal;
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
	public List<NetDepartmentDetalEntity> getDepartmentDetal() {
		return departmentDetal;
	}
	public void setDepartmentDetal(List<NetDepartmentDetalEntity> departmentDetal) {
		this.departmentDetal = departmentDetal;
	}
	/**
	 * Inner class: creating an entry needs an outer instance, and serializing an entry also writes
	 * that outer summary.
	 */
	public class NetDepartmentDetalEntity implements Serializable {
		private static final long serialVersionUID = 4105845193506459545L;
		private String departmentName;
		/**
		 * Stored as a string, unlike the int departmentId in DepartmentShowEntity, so copying
		 * between the two needs parsing.
		 */
		private String departmentId;
		private int TotalCount;
		private int PayCount;
		/**
		 * Plain int with no range check; its meaning is set by whoever fills it in.
		 */
		private int bg;
		public String getDepartmentName() {
			return departmentName;
		}
		public void setDepartmentName(String departmentName) {
			this.departmentName = departmentName;
		}
		public String getDepartmentId() {
			return departmentId;
		}
		public void setDepartmentId(String departmentId) {
			this.departmentId = departmentId;
		}
		public int getTotalCount() {
			return TotalCount;
		}
		public void setTotalCount(int totalCount) {
			TotalCount = totalCount;
		}
		public int getPayCount() {
			return PayCount;
		}
		public void setPayCount(int payCount) {
			PayCount = payCount;
		}
		public int getBg() {
			return bg;
		}
		public void setBg(int bg) {
			this.bg = bg;
		}
		
	}
}
