/*
 * Login reply: a token plus a NetUserInfo with role, department and class list, which are nested
 * as inner serializable classes. The tests read roleId and classInfo back from the NetUserInfo
 * that reaches the next screen as the "masterShow" extra.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:登录返回解析
 *
 */

public class NetLoginEntity implements Serializable {
	private static final long serialVersionUID = 5127369817398211466L;
	private String token;
	private NetUserInfo userInfo;

	public String getToken() {
		return token;
	}

	public NetUserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Non-static inner class, so each instance holds its enclosing NetLoginEntity, and serializing
	 * it writes that login entity too; the outer class must stay Serializable for this to work.
	 */
	public class NetUserInfo implements Serializable {
		private static final long serialVersionUID = -1526883046357510238L;
		private String roleId;
		private String departmentId;
		private String departmentName;
		/**
		 * The tests read index 1, so a teacher with several classes must get at least two entries
		 * here.
		 */
		private List<ClassInfos> classInfo;

		public String getRoleId() {
			return roleId;
		}

		public String getDepartmentId() {
			return departmentId;
		}

		public String getDepartmentName() {
			return departmentName;
		}

		public List<ClassInfos> getClassInfo() {
			return classInfo;
		}
	}

	public class ClassInfos implements Serializable {
		private static final long serialVersionUID = 3370957452418350163L;
		private String classId;
		private String className;

		public String getClassId() {
			return classId;
		}

		public String getClassName() {
			return className;
		}
	}
}
