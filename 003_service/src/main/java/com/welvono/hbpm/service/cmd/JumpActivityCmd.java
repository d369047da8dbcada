/*
 * Moves a running process instance from the given task to another activity of the same process
 * definition. It runs as a command inside the Activiti command context. It checks that the target
 * exists, deletes the current task and publishes a custom task-deletion event. It then points the
 * task's execution at the target and has the engine continue from there. The constructor casts the
 * task to TaskEntityImpl, so it must be one.
 */
package com.welvono.hbpm.service.cmd;

import com.welvono.hbpm.service.event.impl.ActivitiTaskDeleteEventImpl;

import org.activiti.bpmn.model.FlowElement;
import org.activiti.engine.ActivitiException;
import org.activiti.engine.delegate.event.ActivitiEventType;
import org.activiti.engine.impl.context.Context;
import org.activiti.engine.impl.interceptor.Command;
import org.activiti.engine.impl.interceptor.CommandContext;
import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.activiti.engine.impl.persistence.entity.ExecutionEntityManager;
import org.activiti.engine.impl.persistence.entity.TaskEntityImpl;
import org.activiti.engine.impl.util.ProcessDefinitionUtil;
import org.activiti.engine.task.Task;

/**
 * <p> Description: 节点跳转</p>
 */
public class JumpActivityCmd implements Command<Void> {

	private String toActivityId;
	private TaskEntityImpl currTask;

	public JumpActivityCmd(Task currTask, String toActivityId) {
		super();
		this.currTask = (TaskEntityImpl) currTask;
		this.toActivityId = toActivityId;
	}

	@Override
	public Void execute(CommandContext commandContext) {

		ExecutionEntityManager executionEntityManager = commandContext.getExecutionEntityManager();

		// The target is resolved only within the definition this task belongs to, so an activity
		// id from another process yields null and the exception below.
		org.activiti.bpmn.model.Process process = ProcessDefinitionUtil.getProcess(currTask.getProcessDefinitionId());
		FlowElement toElement = process.getFlowElement(toActivityId);
		if (toElement == null)
			throw new ActivitiException("节点ID：" + toActivityId + "在流程定义中不存在！");

		// The execution is looked up before the task is deleted, so that it can still be
		// redirected afterwards.
		ExecutionEntity execution = executionEntityManager.findById(currTask.getExecutionId());
		commandContext.getTaskEntityManager().deleteTask(currTask, "手动任务调转，删除原任务", false, false);

		// 发送任务删除事件
		ActivitiTaskDeleteEventImpl taskDeleteEvent = new ActivitiTaskDeleteEventImpl(currTask,
				ActivitiEventType.CUSTOM);
		taskDeleteEvent.setProcessDefinitionId(currTask.getProcessInstance().getProcessDefinitionId());
		taskDeleteEvent.setProcessInstanceId(currTask.getProcessInstanceId());
		taskDeleteEvent.setExecutionId(currTask.getExecutionId());
		commandContext.getEventDispatcher().dispatchEvent(taskDeleteEvent);

		// Setting the current flow element before planning the operation makes the engine resume
		// at the target activity instead of the one that held the deleted task.
		execution.setCurrentFlowElement(toElement);
		Context.getAgenda().planContinueProcessOperation(execution);

		return null;
	}
}
