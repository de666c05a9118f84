/*
 * Identifies one payment template by a string id, an int year and a name, each with a plain getter
 * and setter.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:缴费模板解析
 *
 */

public class NetTemplateEntity implements Serializable {
	private static final long serialVersionUID = -3870082920939448097L;
	private String TemplateMainID;
	/**
	 * An int defaulting to 0 when never set, with no range check.
	 */
	private int Year;
	private String TemplateMainName;

	public String getTemplateMainID() {
		return TemplateMainID;
	}

	public void setTemplateMainID(String templateMainID) {
		TemplateMainID = templateMainID;
	}

	public String getTemplateMainName() {
		return TemplateMainName;
	}

	public void setTemplateMainName(String templateMainName) {
		TemplateMainName = templateMainName;
	}

	public int getYear() {
		return Year;
	}

	public void setYear(int year) {
		Year = year;
	}

}
