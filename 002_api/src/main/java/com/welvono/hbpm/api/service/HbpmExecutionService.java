/*
 * Operations on executions: paged, list and by-id queries, plus reading and writing the variables
 * of one execution, given its id, either by single name or as a whole map.
 */
package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmExecution;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;
import java.util.Map;

public interface HbpmExecutionService {

	HbpmPage<HbpmExecution> getExecutionPageList(HbpmPage<HbpmExecution> hbpmPage, HbpmExecution hbpmExecution);

	List<HbpmExecution> getExecutionList(HbpmExecution hbpmExecution);

	HbpmExecution getExecutionById(String executionId);

	void setVariable(String executionId, String variableName, Object value);

	void setVariables(String executionId, Map<String, ? extends Object> variables);

	Map<String, Object> getVariables(String executionId);

	Object getVariable(String executionId, String variableName);

}
