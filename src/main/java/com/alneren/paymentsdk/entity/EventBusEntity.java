/*
 * Immutable EventBus event: a name that subscribers compare, such as "payResult", paired with a
 * value of any type.
 */
package com.alneren.paymentsdk.entity;

/**
 * @Description:EventBus事件（事件名与值）
 *
 */

public class EventBusEntity {
	private String activityName;
	private Object value;

	public EventBusEntity(String activityName, Object value) {
		this.activityName = activityName;
		this.value = value;
	}

	public String getActivityName() {
		return activityName;
	}

	public Object getValue() {
		return value;
	}
}
