package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmTask;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;
import java.util.Map;

public interface HbpmTaskService {

	HbpmPage<HbpmTask> getTaskPageList(HbpmPage<HbpmTask> hbpmPage, HbpmTask hbpmTask);

	List<HbpmTask> getTaskList(HbpmTask hbpmTask);

	HbpmTask getTaskById(String taskId);

	List<String> getCandidateUserIdList(String taskId);

	/**
	 * The variables are stored on the process; the transient variables last only for this call.
	 */
	void doCompleteTask(String taskId, Map<String, Object> variables, Map<String, Object> transientVariables);

	void doClaimTask(String taskId, String userId);

	void doDelegateTask(String taskId, String userId);

	/**
	 * Takes the same two maps as doCompleteTask.
	 */
	void doResolveTask(String taskId, Map<String, Object> variables, Map<String, Object> transientVariables);

	/**
	 * Moves the task's execution to the node toActivityId: the task is deleted and the node entered.
	 */
	void doJumpTask(String taskId, String toActivityId);

	/**
	 * Assignee and owner are set separately, each by user id.
	 */
	void setAssignee(String taskId, String assignee);

	void setOwner(String taskId, String owner);

	void setVariable(String taskId, String variableName, Object value);

	/**
	 * Accepts values of any type; setVariable sets a single name.
	 */
	void setVariables(String taskId, Map<String, ? extends Object> variables);

	Object getVariable(String taskId, String variableName);

}
