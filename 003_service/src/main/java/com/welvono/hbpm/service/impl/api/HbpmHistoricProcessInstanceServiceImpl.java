/*
 * Serves queries over finished and running process instances recorded in Activiti history. Like
 * the other query services, list methods build a fresh history query and let formatQuery apply
 * filter fields and optional sorting. Each engine result is converted into an
 * HbpmHistoricProcessInstance, and the paged form also records the total number of matches.
 * formatFilterQuery turns each set filter field into one query restriction, and all restrictions
 * combine, so more set fields narrow the result.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmHistoricProcessInstance;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmHistoricProcessInstanceService;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.impl.HistoricProcessInstanceQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * HistoricProcessInstance实现类
 */
@HService
public class HbpmHistoricProcessInstanceServiceImpl extends HbpmBaseService<HbpmHistoricProcessInstance, HistoricProcessInstanceQuery>
		implements HbpmHistoricProcessInstanceService {
	/**
	 * Accepted sort names, including the time fields startTime, endTime and duration, built once
	 * when the class loads.
	 */
	private static Map<String, QueryProperty> hisPiProperties = new HashMap<String, QueryProperty>();

	static {
		hisPiProperties.put("processInstanceId", HistoricProcessInstanceQueryProperty.PROCESS_INSTANCE_ID_);
		hisPiProperties.put("processDefinitionId", HistoricProcessInstanceQueryProperty.PROCESS_DEFINITION_ID);
		hisPiProperties.put("businessKey", HistoricProcessInstanceQueryProperty.BUSINESS_KEY);
		hisPiProperties.put("startTime", HistoricProcessInstanceQueryProperty.START_TIME);
		hisPiProperties.put("endTime", HistoricProcessInstanceQueryProperty.END_TIME);
		hisPiProperties.put("duration", HistoricProcessInstanceQueryProperty.DURATION);
		hisPiProperties.put("tenantId", HistoricProcessInstanceQueryProperty.TENANT_ID);
	}

	@Autowired
	private HistoryService historyService;

	/**
	 * 分页查询
	 */
	@Override
	public HbpmPage<HbpmHistoricProcessInstance> getHistoricProcessInstancePageList(HbpmPage<HbpmHistoricProcessInstance> pageInfo, HbpmHistoricProcessInstance filter) {
		HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery();
		// 格式化查询条件
		formatQuery(query, filter, hisPiProperties);
		// The page object supplies the offset and row limit; for example posStart 0 and pageSize
		// 10 return the first ten matches in the chosen order.
		List<HistoricProcessInstance> list = query.listPage(pageInfo.getPosStart(), pageInfo.getPageSize());
		List<HbpmHistoricProcessInstance> retList = new ArrayList<HbpmHistoricProcessInstance>();
		HbpmHistoricProcessInstance hd = null;
		for (HistoricProcessInstance d : list) {
			hd = new HbpmHistoricProcessInstance();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, HistoricProcessInstance.class);
			retList.add(hd);
		}

		pageInfo.setRows(retList);
		// The total comes from a separate count over the same filters and is narrowed to int.
		pageInfo.setTotal((int) query.count());
		return pageInfo;
	}

	/**
	 * 查询列表
	 */

	@Override
	public List<HbpmHistoricProcessInstance> getHistoricProcessInstanceList(HbpmHistoricProcessInstance filter) {
		HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery();
		// 格式化查询条件
		formatQuery(query, filter, hisPiProperties);
		List<HistoricProcessInstance> list = query.list();
		List<HbpmHistoricProcessInstance> retList = new ArrayList<HbpmHistoricProcessInstance>();
		HbpmHistoricProcessInstance hd = null;
		for (HistoricProcessInstance d : list) {
			hd = new HbpmHistoricProcessInstance();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, HistoricProcessInstance.class);
			retList.add(hd);
		}
		return retList;
	}

	/**
	 * 根据ID查询对象
	 */
	@Override
	public HbpmHistoricProcessInstance getHistoricProcessInstanceById(String id) {
		// The id is matched as a process instance id, and null comes back when none is found.
		HistoricProcessInstance d = historyService.createHistoricProcessInstanceQuery().processInstanceId(id).singleResult();
		HbpmHistoricProcessInstance hd = null;
		if (d != null) {
			hd = new HbpmHistoricProcessInstance();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, HistoricProcessInstance.class);
		}
		return hd;
	}

	// 格式化filter查询条件
	@Override
	public void formatFilterQuery(HistoricProcessInstanceQuery query, HbpmHistoricProcessInstance filter) {

		// Here the filter's id field is used as the process instance id.
		if (filter.getId() != null) {
			query.processInstanceId(filter.getId());
		}

		if (filter.getProcessDefinitionKey() != null) {
			query.processDefinitionKey(filter.getProcessDefinitionKey());
		}
		if (filter.getProcessDefinitionId() != null) {
			query.processDefinitionId(filter.getProcessDefinitionId());
		}
		if (filter.getBusinessKey() != null) {
			query.processInstanceBusinessKey(filter.getBusinessKey());
		}
		// involvedUser matches instances the given user is involved in, while startUserId below
		// maps to startedBy and matches only the user who started the instance.
		if (filter.getInvolvedUser() != null) {
			query.involvedUser(filter.getInvolvedUser());
		}
		// Selects subprocess instances whose calling parent instance has this id.
		if (filter.getSuperProcessInstanceId() != null) {
			query.superProcessInstanceId(filter.getSuperProcessInstanceId());
		}
		// The finished and started bounds can be combined into ranges; for example, setting both
		// startedAfter and startedBefore keeps instances started between the two dates.
		if (filter.getFinishedAfter() != null) {
			query.finishedAfter(filter.getFinishedAfter());
		}
		if (filter.getFinishedBefore() != null) {
			query.finishedBefore(filter.getFinishedBefore());
		}

		if (filter.getStartedAfter() != null) {
			query.startedAfter(filter.getStartedAfter());
		}

		if (filter.getStartedBefore() != null) {
			query.startedBefore(filter.getStartedBefore());
		}

		if (filter.getStartUserId() != null) {
			query.startedBy(filter.getStartUserId());
		}

		// This Boolean has three states: null adds no condition, true keeps only ended instances
		// and false keeps only those still running.
		if (filter.getFinished() != null) {
			if (filter.getFinished()) {
				query.finished();
			} else {
				query.unfinished();
			}
		}

	}
}
