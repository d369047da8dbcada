/*
 * A serializable bean describing one historic process instance: its identity, the definition it
 * ran from, its business key and variables, and start and end facts. A group of date, user and
 * flag fields is kept alongside for narrowing a search. Sort and order are inherited from
 * BaseEntity. The class only stores values; it derives nothing, and it checks no field against
 * another.
 */
package com.welvono.hbpm.api.entity;

import java.util.Date;
import java.util.Map;

/**
 * A historic process instance, copied from the engine's HistoricProcessInstance; the fields after superProcessInstanceId are filters only.
 */
public class HbpmHistoricProcessInstance extends BaseEntity {

	private static final long serialVersionUID = 990120612517596917L;

	private String id;

	private String name;

	private String tenantId;

	private String description;

	private String deploymentId;

	private String processDefinitionId;

	private String processDefinitionName;

	private String processDefinitionKey;

	/**
	 * A boxed Integer, so an unknown version (null) is distinct from version 0.
	 */
	private Integer processDefinitionVersion;

	private String businessKey;

	/**
	 * Held by reference, so the bean and whoever built the map share one map. For Java
	 * serialization of the bean to succeed, the map and every value in it must themselves be
	 * serializable; otherwise writing the bean throws NotSerializableException.
	 */
	private Map<String, Object> processVariables;

	/**
	 * Date objects are mutable and are neither copied in nor copied out, so changing a Date
	 * obtained from a getter alters this bean.
	 */
	private Date startTime;

	private String startUserId;

	private String deleteReason;

	private Date endTime;

	/**
	 * A boxed Long: null means no duration was set, which is different from a duration of 0.
	 */
	private Long durationInMillis;

	private String endActivityId;

	private String startActivityId;

	private String superProcessInstanceId;

	private String involvedUser;

	/**
	 * finishedAfter and finishedBefore are stored independently, with no check that one precedes
	 * the other, so an inverted pair is kept exactly as given.
	 */
	private Date finishedAfter;

	private Date finishedBefore;

	/**
	 * The started bounds follow the same rule as the finished bounds: either or both may be null,
	 * and they are not compared.
	 */
	private Date startedAfter;

	private Date startedBefore;

	/**
	 * Three states: null leaves the flag unset, while true and false are distinct values. Unboxing
	 * it without a null check throws a NullPointerException.
	 */
	private Boolean finished;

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

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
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
	 * Returns the stored map itself, not a copy; edits through the returned reference are seen by
	 * every holder of this bean.
	 */
	public Map<String, Object> getProcessVariables() {
		return processVariables;
	}

	/**
	 * Keeps the caller's map, not a copy of it; passing null clears the variables.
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

	public String getEndActivityId() {
		return endActivityId;
	}

	public void setEndActivityId(String endActivityId) {
		this.endActivityId = endActivityId;
	}

	public String getStartActivityId() {
		return startActivityId;
	}

	public void setStartActivityId(String startActivityId) {
		this.startActivityId = startActivityId;
	}

	public String getSuperProcessInstanceId() {
		return superProcessInstanceId;
	}

	public void setSuperProcessInstanceId(String superProcessInstanceId) {
		this.superProcessInstanceId = superProcessInstanceId;
	}

	public String getInvolvedUser() {
		return involvedUser;
	}

	public void setInvolvedUser(String involvedUser) {
		this.involvedUser = involvedUser;
	}

	public Date getFinishedAfter() {
		return finishedAfter;
	}

	public void setFinishedAfter(Date finishedAfter) {
		this.finishedAfter = finishedAfter;
	}

	public Date getFinishedBefore() {
		return finishedBefore;
	}

	public void setFinishedBefore(Date finishedBefore) {
		this.finishedBefore = finishedBefore;
	}

	public Date getStartedAfter() {
		return startedAfter;
	}

	public void setStartedAfter(Date startedAfter) {
		this.startedAfter = startedAfter;
	}

	public Date getStartedBefore() {
		return startedBefore;
	}

	public void setStartedBefore(Date startedBefore) {
		this.startedBefore = startedBefore;
	}

	public Boolean getFinished() {
		return finished;
	}

	public void setFinished(Boolean finished) {
		this.finished = finished;
	}
}
