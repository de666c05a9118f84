/*
 * Flat serializable profile of one student: a code, a name, a gender, and the ids plus short and
 * full names of the class, department and division, with the grade given only as an id. All
 * thirteen fields are strings with plain getters and setters and no validation, so any of them may
 * be null until assigned.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:学生信息解析
 *
 */

public class NetStuInfoEntity implements Serializable {
	private static final long serialVersionUID = 2722823789348554791L;
	private String StudentCode;
	private String Name;
	private String Gender;
	/**
	 * Ids are strings, so comparing them with int ids elsewhere, as in DepartmentShowEntity, needs
	 * parsing.
	 */
	private String ClassID;
	private String GradeID;
	private String DepartmentID;
	private String DivisionID;
	/**
	 * Short and full names are set independently; nothing here keeps them consistent with each
	 * other or with the ids.
	 */
	private String ClassShortName;
	private String ClassFullName;
	private String DepartmentShortName;
	private String DepartmentFullName;
	private String DivisionShortName;
	private String DivisionFullName;

	public String getStudentCode() {
		return StudentCode;
	}

	public void setStudentCode(String studentCode) {
		StudentCode = studentCode;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getClassID() {
		return ClassID;
	}

	public void setClassID(String classID) {
		ClassID = classID;
	}

	public String getGradeID() {
		return GradeID;
	}

	public void setGradeID(String gradeID) {
		GradeID = gradeID;
	}

	public String getDepartmentID() {
		return DepartmentID;
	}

	public void setDepartmentID(String departmentID) {
		DepartmentID = departmentID;
	}

	public String getDivisionID() {
		return DivisionID;
	}

	public void setDivisionID(String divisionID) {
		DivisionID = divisionID;
	}

	public String getClassShortName() {
		return ClassShortName;
	}

	public void setClassShortName(String classShortName) {
		ClassShortName = classShortName;
	}

	public String getClassFullName() {
		return ClassFullName;
	}

	public void setClassFullName(String classFullName) {
		ClassFullName = classFullName;
	}

	public String getDepartmentShortName() {
		return DepartmentShortName;
	}

	public void setDepartmentShortName(String departmentShortName) {
		DepartmentShortName = departmentShortName;
	}

	public String getDepartmentFullName() {
		return DepartmentFullName;
	}

	public void setDepartmentFullName(String departmentFullName) {
		DepartmentFullName = departmentFullName;
	}

	public String getDivisionShortName() {
		return DivisionShortName;
	}

	public void setDivisionShortName(String divisionShortName) {
		DivisionShortName = divisionShortName;
	}

	public String getDivisionFullName() {
		return DivisionFullName;
	}

	public void setDivisionFullName(String divisionFullName) {
		DivisionFullName = divisionFullName;
	}
}
