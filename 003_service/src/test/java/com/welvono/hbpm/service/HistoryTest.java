/*
 * Checks the history services' filters against instances that each test walks through itself. One
 * test completes Apply and finds it among the finished historic tasks, with Approve among the
 * unfinished ones. The other starts an instance under an authenticated user and drives it to the
 * end. The before field is the lower bound for the after filters, and used as an upper bound it
 * excludes every row.
 */
package com.welvono.hbpm.service;

import static org.junit.Assert.*;

import com.welvono.hbpm.api.entity.HbpmHistoricProcessInstance;
import com.welvono.hbpm.api.entity.HbpmHistoricTask;
import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmHistoricProcessInstanceService;
import com.welvono.hbpm.api.service.HbpmHistoricTaskService;
import com.welvono.hbpm.api.service.HbpmTaskService;

import java.util.Date;

import org.activiti.engine.impl.identity.Authentication;
import org.junit.Test;

public class HistoryTest extends HbpmTestBase {

	/**
	 * Set when JUnit builds the instance for each test, one second back, so everything the test
	 * creates falls after it and nothing before it.
	 */
	private final Date before = new Date(System.currentTimeMillis() - 1000);

	@Test
	public void historicTasksAreFilteredByStateNameAndDates() {
		HbpmHistoricTaskService service = bean(HbpmHistoricTaskService.class);
		HbpmProcessInstance pi = startLeave("history-1");
		String applyId = tasksOf(pi).get(0).getId();
		// Completing Apply ends its historic row and creates Approve, which gives one finished and
		// one unfinished task.
		bean(HbpmTaskService.class).doCompleteTask(applyId, null, null);

		HbpmHistoricTask filter = new HbpmHistoricTask();
		filter.setProcessInstanceId(pi.getId());
		filter.setFinished(true);
		// A substring match: ppl hits Apply but not Approve.
		filter.setTaskNameLike("ppl");
		filter.setTaskCreatedAfter(before);
		filter.setSort("startTime");
		HbpmPage<HbpmHistoricTask> page = service.getHistoricTaskPageList(new HbpmPage<HbpmHistoricTask>(), filter);
		assertEquals(1, page.getTotal());
		assertEquals(applyId, page.getRows().get(0).getId());
		assertNotNull(service.getHistoricTaskById(applyId).getEndTime());

		// With the name filter cleared, the one unfinished task left is Approve.
		filter.setFinished(false);
		filter.setTaskNameLike(null);
		assertEquals("Approve", service.getHistoricTaskList(filter).get(0).getName());
		filter.setTaskCreatedBefore(before);
		assertTrue(service.getHistoricTaskList(filter).isEmpty());
	}

	@Test
	public void historicProcessesAreFilteredByStarterStateAndDates() {
		HbpmHistoricProcessInstanceService service = bean(HbpmHistoricProcessInstanceService.class);
		HbpmProcessInstance pi;
		// The engine records the start user from the thread's authenticated id. It is set around
		// the start and cleared in finally, so later starts on this thread have no user.
		Authentication.setAuthenticatedUserId("starter");
		try {
			pi = startLeave("history-2");
		} finally {
			Authentication.setAuthenticatedUserId(null);
		}
		HbpmHistoricProcessInstance filter = new HbpmHistoricProcessInstance();
		filter.setStartUserId("starter");
		filter.setStartedAfter(before);
		filter.setFinished(false);
		filter.setSort("startTime");
		HbpmPage<HbpmHistoricProcessInstance> page = service.getHistoricProcessInstancePageList(
				new HbpmPage<HbpmHistoricProcessInstance>(), filter);
		assertEquals(1, page.getTotal());
		assertEquals("history-2", page.getRows().get(0).getBusinessKey());

		HbpmTaskService tasks = bean(HbpmTaskService.class);
		// Two completions, Apply and then Approve, reach the end event and finish the instance.
		tasks.doCompleteTask(tasksOf(pi).get(0).getId(), null, null);
		tasks.doCompleteTask(tasksOf(pi).get(0).getId(), null, null);
		filter.setFinished(true);
		assertEquals(1, service.getHistoricProcessInstanceList(filter).size());
		assertEquals("end", service.getHistoricProcessInstanceById(pi.getId()).getEndActivityId());
		filter.setFinishedBefore(before);
		assertTrue(service.getHistoricProcessInstanceList(filter).isEmpty());
	}
}
