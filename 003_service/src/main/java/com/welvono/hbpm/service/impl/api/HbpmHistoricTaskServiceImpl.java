/*
 * Exposes Activiti's historic task records as HbpmHistoricTask objects for paged lists, full lists
 * and single lookups. Each list method creates a fresh HistoricTaskInstanceQuery from the injected
 * HistoryService. It hands that query, the caller's filter and the shared sort-name map to the
 * inherited formatQuery, runs the query, and copies every engine result into a new API entity
 * through HbpmEntityUtils.copyProperties. formatFilterQuery turns each non-null filter field into
 * the matching query restriction. The static map is filled once at class load and is only read
 * afterwards.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmHistoricTask;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmHistoricTaskService;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.impl.HistoricTaskInstanceQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.springframework.beans.factory.annotation.Autowired;

@HService
public class HbpmHistoricTaskServiceImpl extends
		HbpmBaseService<HbpmHistoricTask, HistoricTaskInstanceQuery> implements
		HbpmHistoricTaskService {

	/**
	 * Maps caller-facing field names to Activiti's historic-task QueryProperty constants, the
	 * values engine queries accept for ordering, and is passed to formatQuery on each list call.
	 * Both "start" and "startTime" map to START, so either name selects the same column.
	 */
	private static Map<String, QueryProperty> hisTaskProperties = new HashMap<String, QueryProperty>();

	static {
		hisTaskProperties.put("deleteReason",
				HistoricTaskInstanceQueryProperty.DELETE_REASON);
		hisTaskProperties.put("duration",
				HistoricTaskInstanceQueryProperty.DURATION);
		hisTaskProperties.put("endTime", HistoricTaskInstanceQueryProperty.END);
		hisTaskProperties.put("executionId",
				HistoricTaskInstanceQueryProperty.EXECUTION_ID);
		hisTaskProperties.put("taskInstanceId",
				HistoricTaskInstanceQueryProperty.HISTORIC_TASK_INSTANCE_ID);
		hisTaskProperties.put("processDefinitionId",
				HistoricTaskInstanceQueryProperty.PROCESS_DEFINITION_ID);
		hisTaskProperties.put("processInstanceId",
				HistoricTaskInstanceQueryProperty.PROCESS_INSTANCE_ID);
		hisTaskProperties.put("start",
				HistoricTaskInstanceQueryProperty.START);
		hisTaskProperties.put("assignee",
				HistoricTaskInstanceQueryProperty.TASK_ASSIGNEE);
		hisTaskProperties.put("taskDefinitionKey",
				HistoricTaskInstanceQueryProperty.TASK_DEFINITION_KEY);
		hisTaskProperties.put("description",
				HistoricTaskInstanceQueryProperty.TASK_DESCRIPTION);
		hisTaskProperties.put("dueDate",
				HistoricTaskInstanceQueryProperty.TASK_DUE_DATE);
		hisTaskProperties.put("name", HistoricTaskInstanceQueryProperty.TASK_NAME);
		hisTaskProperties.put("owner",
				HistoricTaskInstanceQueryProperty.TASK_OWNER);
		hisTaskProperties.put("priority",
				HistoricTaskInstanceQueryProperty.TASK_PRIORITY);
		hisTaskProperties.put("tenantId",
				HistoricTaskInstanceQueryProperty.TENANT_ID_);
		hisTaskProperties.put("startTime",
				HistoricTaskInstanceQueryProperty.START);

	}

	/**
	 * Source of every query in this class; it is the only engine service used here.
	 */
	@Autowired
	private HistoryService historyService;

	/**
	 * Fills and returns the same pageInfo object. listPage reads getPosStart() as the index of the
	 * first row and getPageSize() as the maximum number of rows, so posStart 20 and pageSize 10
	 * yield rows 21 to 30. count() then runs on the same configured query, so total is the number
	 * of all matches, not just the rows on this page.
	 */
	@Override
	public HbpmPage<HbpmHistoricTask> getHistoricTaskPageList(
			HbpmPage<HbpmHistoricTask> pageInfo, HbpmHistoricTask filter) {
		HistoricTaskInstanceQuery query = historyService
				.createHistoricTaskInstanceQuery();
		formatQuery(query, filter, hisTaskProperties);
		List<HistoricTaskInstance> list = query.listPage(
				pageInfo.getPosStart(), pageInfo.getPageSize());
		List<HbpmHistoricTask> retList = new ArrayList<HbpmHistoricTask>();
		HbpmHistoricTask hd = null;
		for (HistoricTaskInstance d : list) {
			hd = new HbpmHistoricTask();
			HbpmEntityUtils.copyProperties(hd, d, HistoricTaskInstance.class);
			retList.add(hd);
		}
		pageInfo.setRows(retList);
		pageInfo.setTotal((int) query.count());
		return pageInfo;
	}

	/**
	 * Applies the same filtering as the paged method, but list() returns every match at once, with
	 * no paging and no total.
	 */
	@Override
	public List<HbpmHistoricTask> getHistoricTaskList(HbpmHistoricTask filter) {
		HistoricTaskInstanceQuery query = historyService
				.createHistoricTaskInstanceQuery();
		formatQuery(query, filter, hisTaskProperties);
		List<HistoricTaskInstance> list = query.list();
		List<HbpmHistoricTask> retList = new ArrayList<HbpmHistoricTask>();
		HbpmHistoricTask hd = null;
		for (HistoricTaskInstance d : list) {
			hd = new HbpmHistoricTask();
			HbpmEntityUtils.copyProperties(hd, d, HistoricTaskInstance.class);
			retList.add(hd);
		}
		return retList;
	}

	/**
	 * Looks up one task by its id. singleResult() yields null when no task matches, and in that
	 * case null is returned instead of an empty entity.
	 */
	@Override
	public HbpmHistoricTask getHistoricTaskById(String id) {
		HistoricTaskInstance d = historyService
				.createHistoricTaskInstanceQuery().taskId(id).singleResult();
		HbpmHistoricTask hd = null;
		if (d != null) {
			hd = new HbpmHistoricTask();
			HbpmEntityUtils.copyProperties(hd, d, HistoricTaskInstance.class);
		}
		return hd;
	}

	/**
	 * Overrides a hook declared in a supertype. Each non-null filter field adds one restriction,
	 * and all added restrictions must hold together, so an all-null filter leaves the query
	 * unrestricted. filter itself must not be null, since its getters are called directly.
	 */
	@Override
	public void formatFilterQuery(HistoricTaskInstanceQuery query,
			HbpmHistoricTask filter) {
		if (filter.getId() != null)
			query.taskId(filter.getId());
		if (filter.getProcessInstanceId() != null)
			query.processInstanceId(filter.getProcessInstanceId());
		if (filter.getProcessBusinessKey() != null)
			query.processInstanceBusinessKey(filter.getProcessBusinessKey());
		// Like filters are wrapped in % on both sides, so "abc" becomes "%abc%" and matches any
		// value that contains abc.
		if (filter.getProcessBusinessKeyLike() != null)
			query.processInstanceBusinessKeyLike("%"
					+ filter.getProcessBusinessKeyLike() + "%");
		if (filter.getProcessDefinitionKey() != null)
			query.processDefinitionKey(filter.getProcessDefinitionKey());
		if (filter.getProcessDefinitionKeyLike() != null)
			query.processDefinitionKeyLike("%"
					+ filter.getProcessDefinitionKeyLike() + "%");
		if (filter.getProcessDefinitionId() != null)
			query.processDefinitionId(filter.getProcessDefinitionId());
		if (filter.getProcessDefinitionName() != null)
			query.processDefinitionName(filter.getProcessDefinitionName());
		if (filter.getProcessDefinitionNameLike() != null)
			query.processDefinitionNameLike("%"
					+ filter.getProcessDefinitionNameLike() + "%");
		if (filter.getExecutionId() != null)
			query.executionId(filter.getExecutionId());
		if (filter.getName() != null)
			query.taskName(filter.getName());
		if (filter.getTaskNameLike() != null)
			query.taskNameLike("%" + filter.getTaskNameLike() + "%");
		if (filter.getDescription() != null)
			query.taskDescription(filter.getDescription());
		if (filter.getTaskDescriptionLike() != null)
			query.taskDescriptionLike("%" + filter.getTaskDescriptionLike()
					+ "%");
		if (filter.getTaskDefinitionKey() != null)
			query.taskDefinitionKey(filter.getTaskDefinitionKey());
		if (filter.getTaskDefinitionKeyLike() != null)
			query.taskDefinitionKeyLike("%" + filter.getTaskDefinitionKeyLike()
					+ "%");
		if (filter.getAssignee() != null)
			query.taskAssignee(filter.getAssignee());
		if (filter.getTaskAssigneeLike() != null)
			query.taskAssigneeLike("%" + filter.getTaskAssigneeLike() + "%");
		if (filter.getTaskOwner() != null)
			query.taskOwner(filter.getTaskOwner());
		if (filter.getTaskOwnerLike() != null)
			query.taskOwnerLike("%" + filter.getTaskOwnerLike() + "%");
		if (filter.getTaskInvolvedUser() != null)
			query.taskInvolvedUser(filter.getTaskInvolvedUser());
		// Tri-state: null adds nothing, true keeps only finished tasks, and false keeps only
		// unfinished ones.
		if (filter.getFinished() != null) {
			if (filter.getFinished())
				query.finished();
			else
				query.unfinished();
		}
		// Follows the same tri-state rule, but tests the state of the task's process instance
		// rather than the task itself.
		if (filter.getProcessFinished() != null) {
			if (filter.getProcessFinished())
				query.processFinished();
			else
				query.processUnfinished();
		}
		if (filter.getParentTaskId() != null)
			query.taskParentTaskId(filter.getParentTaskId());
		if (filter.getDueDate() != null)
			query.taskDueDate(filter.getDueDate());
		if (filter.getDueDateAfter() != null)
			query.taskDueAfter(filter.getDueDateAfter());
		if (filter.getDueDateBefore() != null)
			query.taskDueBefore(filter.getDueDateBefore());
		// Only true applies withoutTaskDueDate; false acts like null and adds no restriction.
		if (filter.getWithoutDueDate() != null&&filter.getWithoutDueDate())
			query.withoutTaskDueDate();
		if (filter.getTaskCreatedBefore() != null)
			query.taskCreatedBefore(filter.getTaskCreatedBefore());
		if (filter.getTaskCreatedAfter() != null)
			query.taskCreatedAfter(filter.getTaskCreatedAfter());
		if (filter.getTaskCompletedBefore() != null)
			query.taskCompletedBefore(filter.getTaskCompletedBefore());
		if (filter.getTaskCompletedAfter() != null)
			query.taskCompletedAfter(filter.getTaskCompletedAfter());
	}

}
