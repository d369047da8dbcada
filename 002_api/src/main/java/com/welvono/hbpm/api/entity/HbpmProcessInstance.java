/*
 * A serializable bean for one running process instance. It combines definition details (name, key,
 * version), instance state (suspended, ended, activity) and the ids linking it to parent, super
 * execution and root instance, with variables and start facts. Two more fields are kept for
 * narrowing a search. Sort and order come from BaseEntity. Every field starts null, and the class
 * derives no value from any other.
 */
package com.welvono.hbpm.api.entity;

import java.util.Date;
import java.util.Map;

/**
 * A running process instance, copied from the engine's ProcessInstance; involvedUser and superProcessInstanceId are filters only.
 */
public class HbpmProcessInstance extends BaseEntity {

	private static final long serialVersionUID = 3787459155863482163L;

	private String id;

	private String name;

	/**
	 * localizedName and localizedDescription are separate fields beside name and description.
	 * Neither pair is filled from the other, so each must be set on its own.
	 */
	private String localizedName;

	private String tenantId;

	private String description;

	private String localizedDescription;

	private String deploymentId;

	/**
	 * A boxed Boolean: null, true and false are three distinct states, and unboxing null throws a
	 * NullPointerException.
	 */
	private Boolean suspended;

	private String processDefinitionId;

	private String processDefinitionName;

	private String processDefinitionKey;

	/**
	 * A boxed Integer, so a missing version (null) is distinct from version 0.
	 */
	private Integer processDefinitionVersion;

	private String businessKey;

	/**
	 * Held by reference. For Java serialization to work, the map implementation and every value it
	 * holds must be serializable; a single non-serializable value makes writing the whole bean
	 * fail.
	 */
	private Map<String, Object> processVariables;

	/**
	 * A mutable Date stored and returned as the same object, so changing it outside the bean
	 * changes the bean.
	 */
	private Date startTime;

	private String startUserId;

	/**
	 * Independent of suspended, so any combination of the two flags, including both null, can be
	 * stored.
	 */
	private Boolean ended;

	private String activityId;

	/**
	 * processInstanceId is a separate field from id; nothing here copies one into the other or
	 * checks that they match.
	 */
	private String processInstanceId;

	private String parentId;

	/**
	 * superExecutionId and rootProcessInstanceId are plain strings; no reference to the related
	 * objects is held.
	 */
	private String superExecutionId;

	private String rootProcessInstanceId;

	private String involvedUser;

	private String superProcessInstanceId;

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

	public String getLocalizedName() {
		return localizedName;
	}

	public void setLocalizedName(String localizedName) {
		this.localizedName = localizedName;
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

	public String getLocalizedDescription() {
		return localizedDescription;
	}

	public void setLocalizedDescription(String localizedDescription) {
		this.localizedDescription = localizedDescription;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	public Boolean getSuspended() {
		return suspended;
	}

	public void setSuspended(Boolean suspended) {
		this.suspended = suspended;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getProcessDefinitionName() {
		return processDefinitionName;
	}

	public void setProcessDefinitionName(String processDefinitionName) {
		this.processDefinitionName = processDefinitionName;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public Integer getProcessDefinitionVersion() {
		return processDefinitionVersion;
	}

	public void setProcessDefinitionVersion(Integer processDefinitionVersion) {
		this.processDefinitionVersion = processDefinitionVersion;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, Object> getProcessVariables() {
		return processVariables;
	}

	/**
	 * Keeps the caller's map as is; null is accepted and clears the variables.
	 */
	public void setProcessVariables(Map<String, Object> processVariables) {
		this.processVariables = processVariables;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getStartUserId() {
		return startUserId;
	}

	public void setStartUserId(String startUserId) {
		this.startUserId = startUserId;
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

	public String getInvolvedUser() {
		return involvedUser;
	}

	public void setInvolvedUser(String involvedUser) {
		this.involvedUser = involvedUser;
	}

	public String getSuperProcessInstanceId() {
		return superProcessInstanceId;
	}

	public void setSuperProcessInstanceId(String superProcessInstanceId) {
		this.superProcessInstanceId = superProcessInstanceId;
	}
}
