/*
 * A serializable bean that holds one deployment's identity, name, key, time, category and tenant,
 * next to the nameLike field. It has no logic beyond plain get and set. Because it extends
 * BaseEntity, the same object also carries a sort field and a sort direction. Every field starts
 * null until its setter is called.
 */
package com.welvono.hbpm.api.entity;

import java.util.Date;

/**
 * A deployment, copied from the engine's Deployment; nameLike is a filter only.
 */
public class HbpmDeployment extends BaseEntity {

	private static final long serialVersionUID = 1820801989368220983L;

	private String id;

	private String name;

	private String key;

	/**
	 * The Date is stored and returned by reference, not copied, so a caller that later changes the
	 * Date object it passed in, or got back, changes this bean's value as well.
	 */
	private Date deploymentTime;

	private String category;

	private String tenantId;

	private String nameLike;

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

	public Date getDeploymentTime() {
		return deploymentTime;
	}

	public void setDeploymentTime(Date deploymentTime) {
		this.deploymentTime = deploymentTime;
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

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}
}
