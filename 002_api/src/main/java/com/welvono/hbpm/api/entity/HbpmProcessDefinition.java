/*
 * A serializable bean for one process definition: its identity, key and version, tenant and
 * category, resource names, and several boxed flags. keyLike, nameLike and latest are kept
 * alongside these. Sort and order are inherited from BaseEntity. The class holds values only and
 * checks nothing.
 */
package com.welvono.hbpm.api.entity;

/**
 * A process definition, copied from the engine's ProcessDefinition; keyLike, nameLike and latest are filters only.
 */
public class HbpmProcessDefinition extends BaseEntity {

	private static final long serialVersionUID = 222681842206352464L;

	private String id;

	private String name;

	private String key;

	/**
	 * A boxed Integer, so an unknown version (null) is distinct from 0.
	 */
	private Integer version;

	private String category;

	private String tenantId;

	private String description;

	/**
	 * resourceName and diagramResourceName are independent strings; either may be null without
	 * affecting the other.
	 */
	private String resourceName;

	private String deploymentId;

	private String diagramResourceName;

	/**
	 * Despite its name, this is a Boolean, not a key string. It has three states: null, true or
	 * false.
	 */
	private Boolean startFormKey;

	/**
	 * Like every Boolean field here, null means unset and must be checked before unboxing, or a
	 * NullPointerException follows.
	 */
	private Boolean graphicalNotation;

	/**
	 * Three states, so a search bean can leave suspension unset instead of forcing false.
	 */
	private Boolean suspended;

	/**
	 * Stored as a free string; nothing here parses or compares it.
	 */
	private String engineVersion;

	private String keyLike;

	private String nameLike;

	/**
	 * A boxed Boolean, so null is distinct from false. This class does not relate it to version.
	 */
	private Boolean latest;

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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	public String getDiagramResourceName() {
		return diagramResourceName;
	}

	public void setDiagramResourceName(String diagramResourceName) {
		this.diagramResourceName = diagramResourceName;
	}

	public Boolean getStartFormKey() {
		return startFormKey;
	}

	public void setStartFormKey(Boolean startFormKey) {
		this.startFormKey = startFormKey;
	}

	public Boolean getGraphicalNotation() {
		return graphicalNotation;
	}

	public void setGraphicalNotation(Boolean graphicalNotation) {
		this.graphicalNotation = graphicalNotation;
	}

	public Boolean getSuspended() {
		return suspended;
	}

	public void setSuspended(Boolean suspended) {
		this.suspended = suspended;
	}

	public String getEngineVersion() {
		return engineVersion;
	}

	public void setEngineVersion(String engineVersion) {
		this.engineVersion = engineVersion;
	}

	public String getKeyLike() {
		return keyLike;
	}

	public void setKeyLike(String keyLike) {
		this.keyLike = keyLike;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public Boolean getLatest() {
		return latest;
	}

	public void setLatest(Boolean latest) {
		this.latest = latest;
	}
}
