/*
 * A serializable bean for one execution: its own state, plus the ids that link it to its process
 * instance, its parent, its super execution and its root instance. Three extra string fields are
 * kept for narrowing a search. Sort and order come from BaseEntity, and every field stays null
 * until a setter assigns it.
 */
package com.welvono.hbpm.api.entity;

/**
 * An execution, copied from the engine's Execution; processDefinitionKey, processDefinitionId and processBusinessKey are filters only.
 */
public class HbpmExecution extends BaseEntity {

	private static final long serialVersionUID = 434098205243707435L;

	private String id;

	private String name;

	private String tenantId;

	private String description;

	/**
	 * A boxed Boolean rather than boolean, so null stays distinct from false and a search bean can
	 * leave the flag unset. A caller that unboxes it without a null check gets a
	 * NullPointerException.
	 */
	private Boolean suspended;

	/**
	 * Same three states as suspended: null, true or false.
	 */
	private Boolean ended;

	private String activityId;

	private String processInstanceId;

	/**
	 * parentId and superExecutionId are independent fields. Nothing here checks one against the
	 * other, so any combination, including both null, is stored as given.
	 */
	private String parentId;

	private String superExecutionId;

	private String rootProcessInstanceId;

	private String processDefinitionKey;

	private String processDefinitionId;

	/**
	 * processBusinessKey sits beside processInstanceId with no rule tying the two, so a bean may
	 * carry a key that belongs to a different instance.
	 */
	private String processBusinessKey;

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

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getSuspended() {
		return suspended;
	}

	public void setSuspended(Boolean suspended) {
		this.suspended = suspended;
	}

	public Boolean getEnded() {
		return ended;
	}

	public void setEnded(Boolean ended) {
		this.ended = ended;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getSuperExecutionId() {
		return superExecutionId;
	}

	public void setSuperExecutionId(String superExecutionId) {
		this.superExecutionId = superExecutionId;
	}

	public String getRootProcessInstanceId() {
		return rootProcessInstanceId;
	}

	public void setRootProcessInstanceId(String rootProcessInstanceId) {
		this.rootProcessInstanceId = rootProcessInstanceId;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getProcessBusinessKey() {
		return processBusinessKey;
	}

	public void setProcessBusinessKey(String processBusinessKey) {
		this.processBusinessKey = processBusinessKey;
	}
}
