/*
 * Process instance operations: paged, list and by-id queries, and two ways to start an instance,
 * from a process definition id or from a definition key. Each start takes a business key and a map
 * of variables and returns an HbpmProcessInstance.
 */
package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;
import java.util.Map;

public interface HbpmProcessInstanceService {

	HbpmPage<HbpmProcessInstance> getProcessInstancePageList(HbpmPage<HbpmProcessInstance> hbpmPage,
			HbpmProcessInstance hbpmProcessInstance);

	List<HbpmProcessInstance> getProcessInstanceList(HbpmProcessInstance hbpmProcessInstance);

	HbpmProcessInstance getProcessInstanceById(String processInstanceId);

	HbpmProcessInstance startProcessByProcessDefinitionId(String processDefinitionId, String businessKey,
			Map<String, Object> variables);

	HbpmProcessInstance startProcessByProcessDefinitionKey(String processDefinitionKey, String businessKey,
			Map<String, Object> variables);
}
