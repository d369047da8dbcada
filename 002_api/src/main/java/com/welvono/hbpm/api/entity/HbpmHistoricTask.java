/*
 * A serializable bean for one historic task. It holds the task's identity, its people, its links
 * to the process instance, execution and definition, its timing facts, and its local and process
 * variables. A long list of like-suffixed strings, flags and date bounds sits beside these for
 * narrowing a search. Sort and order come from BaseEntity, and every field is null until set,
 * since the class has only plain accessors.
 */
package com.welvono.hbpm.api.entity;

import java.util.Date;
import java.util.Map;

/**
 * A historic task, copied from the engine's HistoricTaskInstance; the fields after time are filters only.
 */
public class HbpmHistoricTask extends BaseEntity {

	private static final long serialVersionUID = 4195269513192211573L;

	private String id;

	private String name;

	private String description;

	/**
	 * A boxed Integer, so an unset priority (null) is distinct from priority 0.
	 */
	private Integer priority;

	/**
	 * owner and assignee are separate fields, and taskOwner, declared further down, is a third.
	 * None of them is copied into another, so setting one leaves the others null.
	 */
	private String owner;

	private String assignee;

	private String processInstanceId;

	private String executionId;

	private String processDefinitionId;

	private Date createTime;

	private String taskDefinitionKey;

	private Date dueDate;

	private String category;

	/**
	 * Only the parent task's id is kept, not the parent object, so following it needs a separate
	 * lookup by that id.
	 */
	private String parentTaskId;

	private String tenantId;

	private String formKey;

	/**
	 * This map and processVariables below are two separate maps, each held by reference. A caller
	 * that wants both sets of values must fill and read each map on its own.
	 */
	private Map<String, Object> taskLocalVariables;

	private Map<String, Object> processVariables;

	/**
	 * The task's dates (claimTime, startTime, endTime, createTime, dueDate) are mutable Date
	 * objects, and none of them is copied on set or get.
	 */
	private Date claimTime;

	private Date startTime;

	private String deleteReason;

	private Date endTime;

	/**
	 * A boxed Long, so null (not set) differs from 0. This field and workTimeInMillis are
	 * independent, and neither is computed here from startTime or endTime.
	 */
	private Long durationInMillis;

	private Long workTimeInMillis;

	/**
	 * A plain stored Date with no link to the other time fields; nothing here fills it from them.
	 */
	private Date time;

	/**
	 * processBusinessKey and processBusinessKeyLike can both be set at once; this class does not
	 * choose between them or reject the pair.
	 */
	private String processBusinessKey;

	private String processBusinessKeyLike;

	private String processDefinitionKey;

	private String processDefinitionKeyLike;

	private String processDefinitionName;

	private String processDefinitionNameLike;

	private String taskNameLike;

	private String taskDescriptionLike;

	private String taskDefinitionKeyLike;

	private String taskAssigneeLike;

	private String taskOwner;

	private String taskOwnerLike;

	private String taskInvolvedUser;

	/**
	 * finished and processFinished are separate three-state flags (null, true, false). One can be
	 * true while the other is false or unset.
	 */
	private Boolean finished;

	private Boolean processFinished;

	/**
	 * The due-date bounds are not compared, so after may be later than before. Nothing here stops
	 * them from being set together with withoutDueDate.
	 */
	private Date dueDateAfter;

	private Date dueDateBefore;

	/**
	 * A boxed Boolean, so null leaves the flag unset. Unboxing it without a null check throws a
	 * NullPointerException.
	 */
	private Boolean withoutDueDate;

	/**
	 * The created bounds are stored independently of createTime, and neither bound is checked
	 * against the other.
	 */
	private Date taskCreatedBefore;

	private Date taskCreatedAfter;

	/**
	 * The completed bounds follow the same rule: either may be null, and an inverted pair is kept
	 * as given.
	 */
	private Date taskCompletedBefore;

	private Date taskCompletedAfter;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getTaskDefinitionKey() {
		return taskDefinitionKey;
	}

	public void setTaskDefinitionKey(String taskDefinitionKey) {
		this.taskDefinitionKey = taskDefinitionKey;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getParentTaskId() {
		return parentTaskId;
	}

	public void setParentTaskId(String parentTaskId) {
		this.parentTaskId = parentTaskId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}

	/**
	 * Hands back the live map, so edits made through it change this bean.
	 */
	public Map<String, Object> getTaskLocalVariables() {
		return taskLocalVariables;
	}

	public void setTaskLocalVariables(Map<String, Object> taskLocalVariables) {
		this.taskLocalVariables = taskLocalVariables;
	}

	/**
	 * Also returns the stored reference; no defensive copy is made.
	 */
	public Map<String, Object> getProcessVariables() {
		return processVariables;
	}

	public void setProcessVariables(Map<String, Object> processVariables) {
		this.processVariables = processVariables;
	}

	public Date getClaimTime() {
		return claimTime;
	}

	public void setClaimTime(Date claimTime) {
		this.claimTime = claimTime;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getDeleteReason() {
		return deleteReason;
	}

	public void setDeleteReason(String deleteReason) {
		this.deleteReason = deleteReason;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Long getDurationInMillis() {
		return durationInMillis;
	}

	public void setDurationInMillis(Long durationInMillis) {
		this.durationInMillis = durationInMillis;
	}

	public Long getWorkTimeInMillis() {
		return workTimeInMillis;
	}

	public void setWorkTimeInMillis(Long workTimeInMillis) {
		this.workTimeInMillis = workTimeInMillis;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getProcessBusinessKey() {
		return processBusinessKey;
	}

	public void setProcessBusinessKey(String processBusinessKey) {
		this.processBusinessKey = processBusinessKey;
	}

	public String getProcessBusinessKeyLike() {
		return processBusinessKeyLike;
	}

	public void setProcessBusinessKeyLike(String processBusinessKeyLike) {
		this.processBusinessKeyLike = processBusinessKeyLike;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionKeyLike() {
		return processDefinitionKeyLike;
	}

	public void setProcessDefinitionKeyLike(String processDefinitionKeyLike) {
		this.processDefinitionKeyLike = processDefinitionKeyLike;
	}

	public String getProcessDefinitionName() {
		return processDefinitionName;
	}

	public void setProcessDefinitionName(String processDefinitionName) {
		this.processDefinitionName = processDefinitionName;
	}

	public String getProcessDefinitionNameLike() {
		return processDefinitionNameLike;
	}

	public void setProcessDefinitionNameLike(String processDefinitionNameLike) {
		this.processDefinitionNameLike = processDefinitionNameLike;
	}

	public String getTaskNameLike() {
		return taskNameLike;
	}

	public void setTaskNameLike(String taskNameLike) {
		this.taskNameLike = taskNameLike;
	}

	public String getTaskDescriptionLike() {
		return taskDescriptionLike;
	}

	public void setTaskDescriptionLike(String taskDescriptionLike) {
		this.taskDescriptionLike = taskDescriptionLike;
	}

	public String getTaskDefinitionKeyLike() {
		return taskDefinitionKeyLike;
	}

	public void setTaskDefinitionKeyLike(String taskDefinitionKeyLike) {
		this.taskDefinitionKeyLike = taskDefinitionKeyLike;
	}

	public String getTaskAssigneeLike() {
		return taskAssigneeLike;
	}

	public void setTaskAssigneeLike(String taskAssigneeLike) {
		this.taskAssigneeLike = taskAssigneeLike;
	}

	public String getTaskOwner() {
		return taskOwner;
	}

	public void setTaskOwner(String taskOwner) {
		this.taskOwner = taskOwner;
	}

	public String getTaskOwnerLike() {
		return taskOwnerLike;
	}

	public void setTaskOwnerLike(String taskOwnerLike) {
		this.taskOwnerLike = taskOwnerLike;
	}

	public String getTaskInvolvedUser() {
		return taskInvolvedUser;
	}

	public void setTaskInvolvedUser(String taskInvolvedUser) {
		this.taskInvolvedUser = taskInvolvedUser;
	}

	public Boolean getFinished() {
		return finished;
	}

	public void setFinished(Boolean finished) {
		this.finished = finished;
	}

	public Boolean getProcessFinished() {
		return processFinished;
	}

	public void setProcessFinished(Boolean processFinished) {
		this.processFinished = processFinished;
	}

	public Date getDueDateAfter() {
		return dueDateAfter;
	}

	public void setDueDateAfter(Date dueDateAfter) {
		this.dueDateAfter = dueDateAfter;
	}

	public Date getDueDateBefore() {
		return dueDateBefore;
	}

	public void setDueDateBefore(Date dueDateBefore) {
		this.dueDateBefore = dueDateBefore;
	}

	public Boolean getWithoutDueDate() {
		return withoutDueDate;
	}

	public void setWithoutDueDate(Boolean withoutDueDate) {
		this.withoutDueDate = withoutDueDate;
	}

	public Date getTaskCreatedBefore() {
		return taskCreatedBefore;
	}

	public void setTaskCreatedBefore(Date taskCreatedBefore) {
		this.taskCreatedBefore = taskCreatedBefore;
	}

	public Date getTaskCreatedAfter() {
		return taskCreatedAfter;
	}

	public void setTaskCreatedAfter(Date taskCreatedAfter) {
		this.taskCreatedAfter = taskCreatedAfter;
	}

	public Date getTaskCompletedBefore() {
		return taskCompletedBefore;
	}

	public void setTaskCompletedBefore(Date taskCompletedBefore) {
		this.taskCompletedBefore = taskCompletedBefore;
	}

	public Date getTaskCompletedAfter() {
		return taskCompletedAfter;
	}

	public void setTaskCompletedAfter(Date taskCompletedAfter) {
		this.taskCompletedAfter = taskCompletedAfter;
	}
}
