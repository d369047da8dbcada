/*
 * Queries over historic tasks: paged and unpaged list queries, each given an HbpmHistoricTask, and
 * a lookup by task id.
 */
package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmHistoricTask;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;

public interface HbpmHistoricTaskService {

	HbpmPage<HbpmHistoricTask> getHistoricTaskPageList(HbpmPage<HbpmHistoricTask> hbpmPage,
			HbpmHistoricTask hbpmHistoricTask);

	List<HbpmHistoricTask> getHistoricTaskList(HbpmHistoricTask hbpmHistoricTask);

	HbpmHistoricTask getHistoricTaskById(String taskId);
}
