/*
 * A serializable bean for one runtime task. It holds identity, people, process links, timing, form
 * key, variables, delegation state and a suspended flag. Many more fields sit beside these for
 * narrowing a search: like-suffixed strings, candidate and involvement users, date bounds and
 * flags. Sort and order are inherited from BaseEntity. The class is only accessors, so it never
 * checks one field against another.
 */
package com.welvono.hbpm.api.entity;

import java.util.Date;
import java.util.Map;

/**
 * A task, copied from the engine's Task, with delegationState as the enum's name; the fields after suspended are filters only.
 */
public class HbpmTask extends BaseEntity {

	private static final long serialVersionUID = 2687635328174246392L;

	private String id;

	private String name;

	private String description;

	/**
	 * A boxed Integer, so an unset priority (null) is distinct from 0.
	 */
	private Integer priority;

	private String owner;

	private String assignee;

	private String processInstanceId;

	private String executionId;

	private String processDefinitionId;

	/**
	 * Each Date field here is a mutable object shared with the caller, because setters and getters
	 * neither copy it in nor copy it out.
	 */
	private Date createTime;

	private String taskDefinitionKey;

	private Date dueDate;

	private String category;

	private String parentTaskId;

	private String tenantId;

	private String formKey;

	/**
	 * taskLocalVariables and processVariables are two separate maps, both held by reference. For
	 * serialization to succeed, each map and all of its values must be serializable.
	 */
	private Map<String, Object> taskLocalVariables;

	private Map<String, Object> processVariables;

	private Date claimTime;

	/**
	 * Kept as a String, not an enum type, so any text is accepted and null means no state was set.
	 */
	private String delegationState;

	/**
	 * Three states: null, true or false. Unboxing it without a null check throws a
	 * NullPointerException.
	 */
	private Boolean suspended;

	private String nameLike;

	/**
	 * assignee, assigneeLike and unassigned are stored independently, so a bean can hold a
	 * combination that contradicts itself; this class does not reject it.
	 */
	private String assigneeLike;

	/**
	 * A boxed Boolean; null leaves the flag unset.
	 */
	private Boolean unassigned;

	/**
	 * candidateUser, involvedUser and candidateOrAssigned are three separate strings, none derived
	 * from another.
	 */
	private String candidateUser;

	private String involvedUser;

	/**
	 * The business key is held in both an exact field and a like-suffixed field, and both may be
	 * set together.
	 */
	private String processInstanceBusinessKey;

	/**
	 * createdBefore and createdAfter are not compared with each other or with createTime, so an
	 * inverted range is kept as given.
	 */
	private Date createdBefore;

	private Date createdAfter;

	private String taskDefinitionKeyLike;

	/**
	 * The due bounds follow the same rule. They can also be set together with withoutDueDate,
	 * since nothing here checks them against it.
	 */
	private Date dueBefore;

	private Date dueAfter;

	private Boolean withoutDueDate;

	/**
	 * A boxed Boolean separate from suspended; setting one does not change the other.
	 */
	private Boolean active;

	private String processInstanceBusinessKeyLike;

	private String processDefinitionKey;

	private String processDefinitionKeyLike;

	private String candidateOrAssigned;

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
	 * Returns the stored map itself, so changes made through the result show up in this bean.
	 */
	public Map<String, Object> getTaskLocalVariables() {
		return taskLocalVariables;
	}

	public void setTaskLocalVariables(Map<String, Object> taskLocalVariables) {
		this.taskLocalVariables = taskLocalVariables;
	}

	/**
	 * Likewise returns the live reference, not a copy.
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

	public String getDelegationState() {
		return delegationState;
	}

	public void setDelegationState(String delegationState) {
		this.delegationState = delegationState;
	}

	public Boolean getSuspended() {
		return suspended;
	}

	public void setSuspended(Boolean suspended) {
		this.suspended = suspended;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getAssigneeLike() {
		return assigneeLike;
	}

	public void setAssigneeLike(String assigneeLike) {
		this.assigneeLike = assigneeLike;
	}

	public Boolean getUnassigned() {
		return unassigned;
	}

	public void setUnassigned(Boolean unassigned) {
		this.unassigned = unassigned;
	}

	public String getCandidateUser() {
		return candidateUser;
	}

	public void setCandidateUser(String candidateUser) {
		this.candidateUser = candidateUser;
	}

	public String getInvolvedUser() {
		return involvedUser;
	}

	public void setInvolvedUser(String involvedUser) {
		this.involvedUser = involvedUser;
	}

	public String getProcessInstanceBusinessKey() {
		return processInstanceBusinessKey;
	}

	public void setProcessInstanceBusinessKey(String processInstanceBusinessKey) {
		this.processInstanceBusinessKey = processInstanceBusinessKey;
	}

	public Date getCreatedBefore() {
		return createdBefore;
	}

	public void setCreatedBefore(Date createdBefore) {
		this.createdBefore = createdBefore;
	}

	public Date getCreatedAfter() {
		return createdAfter;
	}

	public void setCreatedAfter(Date createdAfter) {
		this.createdAfter = createdAfter;
	}

	public String getTaskDefinitionKeyLike() {
		return taskDefinitionKeyLike;
	}

	public void setTaskDefinitionKeyLike(String taskDefinitionKeyLike) {
		this.taskDefinitionKeyLike = taskDefinitionKeyLike;
	}

	public Date getDueBefore() {
		return dueBefore;
	}

	public void setDueBefore(Date dueBefore) {
		this.dueBefore = dueBefore;
	}

	public Date getDueAfter() {
		return dueAfter;
	}

	public void setDueAfter(Date dueAfter) {
		this.dueAfter = dueAfter;
	}

	public Boolean getWithoutDueDate() {
		return withoutDueDate;
	}

	public void setWithoutDueDate(Boolean withoutDueDate) {
		this.withoutDueDate = withoutDueDate;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public String getProcessInstanceBusinessKeyLike() {
		return processInstanceBusinessKeyLike;
	}

	public void setProcessInstanceBusinessKeyLike(String processInstanceBusinessKeyLike) {
		this.processInstanceBusinessKeyLike = processInstanceBusinessKeyLike;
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

	public String getCandidateOrAssigned() {
		return candidateOrAssigned;
	}

	public void setCandidateOrAssigned(String candidateOrAssigned) {
		this.candidateOrAssigned = candidateOrAssigned;
	}
}
