package com.welvono.hbpm.service.event;

import org.activiti.engine.delegate.event.ActivitiEntityEvent;

/**
 * <p> Description: 任务删除事件</p>
 */
public interface ActivitiTaskDeleteEvent extends ActivitiEntityEvent {
}
