/*
 * Exposes running Activiti process instances as HbpmProcessInstance objects: paged and full lists,
 * lookup by id, and starting new instances by definition id or key. Queries come from the injected
 * RuntimeService, so they only see instances the runtime still holds. The list methods pass the
 * query, filter and static sort-name map to the inherited formatQuery, then copy each engine
 * result into a new API entity with HbpmEntityUtils.copyProperties. The start methods copy the
 * single new instance the same way.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmProcessInstanceService;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.impl.ProcessInstanceQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.runtime.ProcessInstanceQuery;
import org.springframework.beans.factory.annotation.Autowired;

@HService
public class HbpmProcessInstanceServiceImpl extends HbpmBaseService<HbpmProcessInstance, ProcessInstanceQuery> implements
		HbpmProcessInstanceService {

	/**
	 * Maps sort names to Activiti's process-instance QueryProperty constants, where "id" stands
	 * for the process instance id. It is filled once at class load and then only read.
	 */
	private static Map<String, QueryProperty> pinstProperties = new HashMap<String, QueryProperty>();
	static {
		pinstProperties.put("processDefinitionId",ProcessInstanceQueryProperty.PROCESS_DEFINITION_ID);
		pinstProperties.put("processDefinitionKey",ProcessInstanceQueryProperty.PROCESS_DEFINITION_KEY);
		pinstProperties.put("id",ProcessInstanceQueryProperty.PROCESS_INSTANCE_ID);
		pinstProperties.put("tenantId",ProcessInstanceQueryProperty.TENANT_ID);
	}
	
	@Autowired
	private RuntimeService runtimeService;
	
	/**
	 * Follows the same paging contract as the other services here: listPage starts at
	 * getPosStart() and takes up to getPageSize() rows, while total comes from count() over all
	 * matches.
	 */
	@Override
	public HbpmPage<HbpmProcessInstance> getProcessInstancePageList(HbpmPage<HbpmProcessInstance> pageInfo,
			HbpmProcessInstance filter){
		ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery();
		formatQuery(query,filter,pinstProperties);
		List<ProcessInstance> list = query.listPage(pageInfo.getPosStart(),
				pageInfo.getPageSize());
		List<HbpmProcessInstance> retList = new ArrayList<HbpmProcessInstance>();
		HbpmProcessInstance hd = null;
		for (ProcessInstance d : list) {
			hd = new HbpmProcessInstance();
			HbpmEntityUtils.copyProperties(hd, d, ProcessInstance.class);
			retList.add(hd);
		}
		pageInfo.setRows(retList);
		pageInfo.setTotal((int) query.count());
		return pageInfo;
	}
	
	@Override
	public List<HbpmProcessInstance> getProcessInstanceList(HbpmProcessInstance filter){
		ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery();
		formatQuery(query,filter,pinstProperties);
		List<ProcessInstance> list = query.list();
		List<HbpmProcessInstance> retList = new ArrayList<HbpmProcessInstance>();
		HbpmProcessInstance hd = null;
		for (ProcessInstance d : list) {
			hd = new HbpmProcessInstance();
			HbpmEntityUtils.copyProperties(hd, d, ProcessInstance.class);
			retList.add(hd);
		}
		return retList;
	}

	@Override
	public HbpmProcessInstance getProcessInstanceById(String id){
		// singleResult() gives null when no instance has this id, and the method then returns
		// null.
		ProcessInstance d = runtimeService.createProcessInstanceQuery().processInstanceId(id).singleResult();
		HbpmProcessInstance hd = null;
		if (d != null) {
			hd = new HbpmProcessInstance();
			HbpmEntityUtils.copyProperties(hd, d, ProcessInstance.class);
		}
		return hd;
	}
	
	/**
	 * Starts a new instance of the exact definition version named by the id. businessKey and
	 * variables are handed to the engine unchanged, and the engine's result is copied into the
	 * returned entity.
	 */
	@Override
	public HbpmProcessInstance startProcessByProcessDefinitionId(String processDefinitionId, String businessKey,
			Map<String, Object> variables){
		ProcessInstance pi = runtimeService.startProcessInstanceById(processDefinitionId, businessKey, variables);
		HbpmProcessInstance hd = new HbpmProcessInstance();
		HbpmEntityUtils.copyProperties(hd, pi, ProcessInstance.class);
		return hd;
	}
	
	/**
	 * Works like the id variant, except that the engine resolves the key to the latest version of
	 * that definition before starting.
	 */
	@Override
	public HbpmProcessInstance startProcessByProcessDefinitionKey(String processDefinitionKey, String businessKey,
			Map<String, Object> variables){
		ProcessInstance pi=runtimeService.startProcessInstanceByKey(processDefinitionKey, businessKey, variables);
		HbpmProcessInstance hd = new HbpmProcessInstance();
		HbpmEntityUtils.copyProperties(hd, pi, ProcessInstance.class);
		return hd;
	}

	/**
	 * Each non-null filter field adds one exact-match restriction, and there are no like variants.
	 * suspended is tri-state: true keeps suspended instances and false keeps active ones. The
	 * filter must not be null.
	 */
	@Override
	public void formatFilterQuery(ProcessInstanceQuery query,
			HbpmProcessInstance filter) {
		if(filter.getProcessInstanceId()!=null){
			query.processInstanceId(filter.getProcessInstanceId());
		}
		if(filter.getProcessDefinitionKey()!=null){
			query.processDefinitionKey(filter.getProcessDefinitionKey());
		}
		if(filter.getProcessDefinitionId()!=null){
			query.processDefinitionId(filter.getProcessDefinitionId());
		}
		if(filter.getBusinessKey()!=null){
			query.processInstanceBusinessKey(filter.getBusinessKey());
		}
		if(filter.getSuspended()!=null){
			if(filter.getSuspended())
				query.suspended();
			else
				query.active();
		}
		if(filter.getInvolvedUser()!=null){
			query.involvedUser(filter.getInvolvedUser());
		}
		if(filter.getSuperProcessInstanceId()!=null){
			query.superProcessInstanceId(filter.getSuperProcessInstanceId());
		}
	}
	
}
