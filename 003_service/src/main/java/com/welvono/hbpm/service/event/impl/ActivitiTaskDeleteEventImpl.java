/*
 * Task-deletion event that carries the deleted entity and an engine event type, so listeners can
 * tell it apart from built-in entity events by its class.
 */
package com.welvono.hbpm.service.event.impl;

import com.welvono.hbpm.service.event.ActivitiTaskDeleteEvent;

import org.activiti.engine.delegate.event.ActivitiEventType;
import org.activiti.engine.delegate.event.impl.ActivitiEntityEventImpl;

/**
 * <p> Description: 任务删除事件实现</p>
 */
public class ActivitiTaskDeleteEventImpl extends ActivitiEntityEventImpl implements ActivitiTaskDeleteEvent {
	public ActivitiTaskDeleteEventImpl(Object entity, ActivitiEventType type) {
		super(entity, type);
	}
}
