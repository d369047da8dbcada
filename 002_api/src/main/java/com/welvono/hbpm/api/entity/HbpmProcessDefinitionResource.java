package com.welvono.hbpm.api.entity;

import java.io.Serializable;

/**
 * One resource of a process definition: resourceType "xml" (the BPMN) or "image" (the diagram PNG), with its bytes.
 */
public class HbpmProcessDefinitionResource implements Serializable {

	private static final long serialVersionUID = 396361666957758680L;

	private String processDefinitionId;

	private String resourceType;

	private byte[] bytes;

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
