/*
 * Serves runtime execution lookups and variable access through the Activiti runtime service. List
 * methods create an execution query and let formatQuery apply filters from the HbpmExecution
 * fields and optional sorting. Each engine Execution is then turned into an HbpmExecution, and the
 * paged form also stores the total count in the page object. The four variable methods pass
 * straight through to the runtime service with the given execution id.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmExecution;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmExecutionService;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.impl.ExecutionQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.activiti.engine.runtime.Execution;
import org.activiti.engine.runtime.ExecutionQuery;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Execution实现类
 */
@HService
public class HbpmExecutionServiceImpl extends HbpmBaseService<HbpmExecution, ExecutionQuery> implements HbpmExecutionService {
	/**
	 * Sort names accepted in the filter's sort field; the base class rejects any other name.
	 */
	private static Map<String, QueryProperty> exeProperties = new HashMap<String, QueryProperty>();
	static {
		exeProperties.put("processDefinitionId", ExecutionQueryProperty.PROCESS_DEFINITION_ID);
		exeProperties.put("processDefinitionKey", ExecutionQueryProperty.PROCESS_DEFINITION_KEY);
		exeProperties.put("processInstanceId", ExecutionQueryProperty.PROCESS_INSTANCE_ID);
		exeProperties.put("tenantId", ExecutionQueryProperty.TENANT_ID);
	}
	@Autowired
	private RuntimeService runtimeService;
	/**
	 * 分页查询
	 */
	@Override
	public HbpmPage<HbpmExecution> getExecutionPageList(HbpmPage<HbpmExecution> pageInfo, HbpmExecution filter) {
		ExecutionQuery query = runtimeService.createExecutionQuery();
		// 格式化查询条件
		formatQuery(query, filter, exeProperties);
		// The page object supplies the offset and row limit for this page, while the total below
		// counts every match.
		List<Execution> list = query.listPage(pageInfo.getPosStart(), pageInfo.getPageSize());
		List<HbpmExecution> retList = new ArrayList<HbpmExecution>();
		HbpmExecution hd = null;
		for (Execution d : list) {
			hd = new HbpmExecution();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, Execution.class);
			retList.add(hd);
		}

		pageInfo.setRows(retList);
		// The count runs as a separate query after the page is read, so it uses the same filters
		// without the limit.
		pageInfo.setTotal((int) query.count());
		return pageInfo;
	}
	/**
	 * 查询列表
	 */

	@Override
	public List<HbpmExecution> getExecutionList(HbpmExecution filter) {
		ExecutionQuery query = runtimeService.createExecutionQuery();
		// 格式化查询条件
		formatQuery(query, filter, exeProperties);
		List<Execution> list = query.list();
		List<HbpmExecution> retList = new ArrayList<HbpmExecution>();
		HbpmExecution hd = null;
		for (Execution d : list) {
			hd = new HbpmExecution();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, Execution.class);
			retList.add(hd);
		}
		return retList;
	}

	/**
	 * 根据ID查询对象
	 */
	@Override
	public HbpmExecution getExecutionById(String id) {
		// Returns null when no execution has this id.
		Execution d = runtimeService.createExecutionQuery().executionId(id).singleResult();
		HbpmExecution hd = null;
		if (d != null) {
			hd = new HbpmExecution();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, Execution.class);
		}
		return hd;
	}
	@Override
	public void setVariable(String executionId, String variableName, Object value) {
		runtimeService.setVariable(executionId, variableName, value);
	}
	@Override
	public void setVariables(String executionId, Map<String, ? extends Object> variables) {
		runtimeService.setVariables(executionId, variables);
	}
	@Override
	public Map<String, Object> getVariables(String executionId) {
		// Returns the variables visible from the execution, including those of parent scopes.
		return runtimeService.getVariables(executionId);
	}
	@Override
	public Object getVariable(String executionId, String variableName) {
		return runtimeService.getVariable(executionId, variableName);
	}

	// 格式化filter查询条件
	@Override
	public void formatFilterQuery(ExecutionQuery query, HbpmExecution filter) {
		
		// Each condition is added only when its field is non-null, so unset fields leave the query
		// unrestricted; an empty string is still applied as a value.
		if(filter.getId()!=null) {
			query.executionId(filter.getId());
		}
		
		if(filter.getProcessInstanceId()!=null) {
			query.processInstanceId(filter.getProcessInstanceId());
		}
		if(filter.getProcessDefinitionKey()!=null) {
			query.processDefinitionKey(filter.getProcessDefinitionKey());
		}
		if(filter.getProcessDefinitionId()!=null) {
			query.processDefinitionId(filter.getProcessDefinitionId());
		}
		// The filter's business-key field is matched against the business key of the owning
		// process instance.
		if(filter.getProcessBusinessKey()!=null) {
			query.processInstanceBusinessKey(filter.getProcessBusinessKey());
		}
		if(filter.getActivityId()!=null) {
			query.activityId(filter.getActivityId());
		}
		// parentId limits the results to direct child executions of that execution.
		if(filter.getParentId()!=null){
			query.parentId(filter.getParentId());
		}

	}
}
