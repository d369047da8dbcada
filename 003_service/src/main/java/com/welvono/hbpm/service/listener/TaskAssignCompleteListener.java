/*
 * Logs task lifecycle events raised by the Activiti engine. It reads the event type and, for task
 * creation, completion or a custom delete event, takes the task from the event and logs its name
 * and id. Other events are logged by type only.
 */
package com.welvono.hbpm.service.listener;

import com.welvono.hbpm.service.event.ActivitiTaskDeleteEvent;
import com.welvono.hbpm.service.event.impl.ActivitiTaskDeleteEventImpl;
import com.welvono.hlog.Log;
import com.welvono.hlog.LogFactory;

import org.activiti.engine.delegate.event.ActivitiEvent;
import org.activiti.engine.delegate.event.ActivitiEventListener;
import org.activiti.engine.delegate.event.ActivitiEventType;
import org.activiti.engine.delegate.event.impl.ActivitiEntityEventImpl;
import org.activiti.engine.impl.persistence.entity.TaskEntity;
import org.springframework.stereotype.Component;

@Component("taskAssignCompleteListener")
public class TaskAssignCompleteListener implements ActivitiEventListener {

	private Log log = LogFactory.getLog(TaskAssignCompleteListener.class);

	@Override
	public void onEvent(ActivitiEvent event) {
		log.info("事件类型:" + event.getType()+", event:"+ event.getClass());
		TaskEntity task = null;
		if (ActivitiEventType.TASK_CREATED == event.getType()) {
			// Creation and completion events carry the task as their entity.
			task = (TaskEntity)((ActivitiEntityEventImpl)event).getEntity();
			log.info("创建的任务："+task.getName()+"，taskId:"+task.getId());
		} else if (ActivitiEventType.TASK_COMPLETED == event.getType()) {
			task = (TaskEntity)((ActivitiEntityEventImpl)event).getEntity();
			log.info("完成的任务："+task.getName()+"，taskId:"+task.getId());
		}else if(ActivitiEventType.CUSTOM == event.getType() && event instanceof ActivitiTaskDeleteEvent) {
			task = (TaskEntity)((ActivitiTaskDeleteEventImpl)event).getEntity();
			log.info("删除的任务："+task.getName()+"，taskId:"+task.getId());
		}
	}
	
	@Override
	public boolean isFailOnException() {
		// Returning false makes the engine log an exception thrown by this listener instead of
		// failing the operation that raised the event.
		return false;
	}
	
	

}
