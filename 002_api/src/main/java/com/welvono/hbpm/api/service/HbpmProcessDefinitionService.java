package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmProcessDefinition;
import com.welvono.hbpm.api.entity.HbpmProcessDefinitionResource;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;

public interface HbpmProcessDefinitionService {

	/**
	 * Paged query; getProcessDefinitionList takes the same criteria unpaged.
	 */
	HbpmPage<HbpmProcessDefinition> getProcessDefinitionPageList(HbpmPage<HbpmProcessDefinition> hbpmPage,
			HbpmProcessDefinition hbpmProcessDefinition);

	List<HbpmProcessDefinition> getProcessDefinitionList(HbpmProcessDefinition hbpmProcessDefinition);

	HbpmProcessDefinition getProcessDefinitionById(String processDefinitionId);

	/**
	 * Takes a key rather than an id and returns a single definition.
	 */
	HbpmProcessDefinition getLatestProcessDefinitionByKey(String processDefinitionKey);

	/**
	 * Reads one resource of the definition given by id: resourceType "xml" (the BPMN) or "image" (the diagram).
	 */
	HbpmProcessDefinitionResource getProcessDefinitionResource(String processDefinitionId, String resourceType);

}
