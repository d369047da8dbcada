/*
 * Queries over historic process instances: a page query that takes an HbpmPage carrying page and
 * pageSize and returns an HbpmPage, an unpaged list query and a lookup by process instance id.
 */
package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmHistoricProcessInstance;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;

public interface HbpmHistoricProcessInstanceService {

	HbpmPage<HbpmHistoricProcessInstance> getHistoricProcessInstancePageList(HbpmPage<HbpmHistoricProcessInstance> hbpmPage,
			HbpmHistoricProcessInstance hbpmHistoricProcessInstance);

	List<HbpmHistoricProcessInstance> getHistoricProcessInstanceList(
			HbpmHistoricProcessInstance hbpmHistoricProcessInstance);

	HbpmHistoricProcessInstance getHistoricProcessInstanceById(String processInstanceId);

}
