/*
 * Immutable, serializable id and value pair that is fixed in the constructor; it has getters and
 * no setters.
 */
package com.alneren.paymentsdk.entity;

import java.io.Serializable;

/**
 * @Description:选择框条目（id与显示的值）
 *
 */

public class ScrollNiceStringEntity implements Serializable {
	private static final long serialVersionUID = 1650285738924410537L;
	private String id;
	private String value;

	public ScrollNiceStringEntity(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
