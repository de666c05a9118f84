/*
 * Per-class payment summary: the amount owed and the amount paid as floats, plus one record per
 * student with that student's pay status. The nested record is a non-static inner class, so
 * serializing it also writes the enclosing summary.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:老师端班级学生缴费解析
 *
 */

public class NetStudentCostEntity implements Serializable {
	private static final long serialVersionUID = 2285140935186734418L;
	/**
	 * Kept as float, so a total such as 18000 prints as 18000.0 when concatenated into text.
	 */
	private float TotalMoney;
	private float PayMoney;
	private List<NetStudentDetailEntity> detail;

	public float getTotalMoney() {
		return TotalMoney;
	}

	public float getPayMoney() {
		return PayMoney;
	}

	public List<NetStudentDetailEntity> getDetail() {
		return detail;
	}

	public class NetStudentDetailEntity implements Serializable {
		private static final long serialVersionUID = -480046112532931762L;
		private String StudentId;
		private String StudentName;
		/**
		 * The raw integer status exactly as the reply carries it; no mapping happens here.
		 */
		private int PayStatus;

		public String getStudentId() {
			return StudentId;
		}

		public String getStudentName() {
			return StudentName;
		}

		public int getPayStatus() {
			return PayStatus;
		}
	}
}
