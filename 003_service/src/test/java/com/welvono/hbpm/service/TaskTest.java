/*
 * Covers the task service on the leave process. It queries Apply by filters and Approve by
 * candidate user, and works a task through owner, variables, claim, delegation, resolve and
 * completion. It also jumps a task to another node and checks the lines a task listener writes to
 * standard error. Each test starts its own instance with its own business key.
 */
package com.welvono.hbpm.service;

import static org.junit.Assert.*;

import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.entity.HbpmTask;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmExecutionService;
import com.welvono.hbpm.api.service.HbpmHistoricTaskService;
import com.welvono.hbpm.api.service.HbpmProcessInstanceService;
import com.welvono.hbpm.api.service.HbpmTaskService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.delegate.event.ActivitiEvent;
import org.activiti.engine.delegate.event.ActivitiEventListener;
import org.activiti.engine.delegate.event.ActivitiEventType;
import org.junit.Test;

public class TaskTest extends HbpmTestBase {

	private final HbpmTaskService service = bean(HbpmTaskService.class);

	@Test
	public void tasksAreQueriedByFilters() {
		HbpmProcessInstance pi = startLeave("task-1");
		HbpmTask filter = new HbpmTask();
		// Each like filter is a substring: ask-1 in task-1, ppl in Apply, lic in alice.
		filter.setProcessInstanceBusinessKeyLike("ask-1");
		filter.setNameLike("ppl");
		filter.setAssigneeLike("lic");
		filter.setTaskDefinitionKey("apply");
		filter.setActive(true);
		// unassigned false keeps only assigned tasks, and Apply is assigned to alice.
		filter.setUnassigned(false);
		filter.setSort("createTime");
		filter.setOrder("desc");
		HbpmPage<HbpmTask> page = service.getTaskPageList(new HbpmPage<HbpmTask>(), filter);
		assertEquals(1, page.getTotal());
		HbpmTask task = page.getRows().get(0);
		assertEquals("Apply", task.getName());
		assertEquals("alice", task.getAssignee());
		assertEquals(pi.getId(), service.getTaskById(task.getId()).getProcessInstanceId());

		service.doCompleteTask(task.getId(), null, null);
		filter = new HbpmTask();
		filter.setProcessInstanceId(pi.getId());
		// Approve has the candidates boss and hr. alice took part but is not a candidate, so
		// filtering by her returns nothing.
		filter.setCandidateUser("hr");
		List<HbpmTask> list = service.getTaskList(filter);
		assertEquals("approve", list.get(0).getTaskDefinitionKey());
		// The candidate ids are sorted before comparing, so their order does not matter.
		assertEquals(Arrays.asList("boss", "hr"), sorted(service.getCandidateUserIdList(list.get(0).getId())));
		filter.setCandidateUser("alice");
		assertTrue(service.getTaskList(filter).isEmpty());
	}

	@Test
	public void workedTaskMovesTheProcessOn() {
		HbpmProcessInstance pi = startLeave("task-2");
		String applyId = tasksOf(pi).get(0).getId();
		service.setOwner(applyId, "olga");
		service.setVariable(applyId, "days", 2);
		service.setVariables(applyId, Collections.singletonMap("reason", "rest"));
		assertEquals("rest", service.getVariable(applyId, "reason"));
		assertEquals("olga", service.getTaskById(applyId).getOwner());
		// Variables passed on completion are stored on the process instance, where the execution
		// service reads them by instance id.
		service.doCompleteTask(applyId, Collections.<String, Object>singletonMap("approved", true), null);
		assertEquals(true, bean(HbpmExecutionService.class).getVariable(pi.getId(), "approved"));

		String approveId = tasksOf(pi).get(0).getId();
		service.doClaimTask(approveId, "boss");
		assertEquals("boss", service.getTaskById(approveId).getAssignee());
		// The assignee becomes hr before delegating. Delegation moves it to carl and resolving
		// returns it to hr, as the later asserts check.
		service.setAssignee(approveId, "hr");
		service.doDelegateTask(approveId, "carl");
		HbpmTask delegated = service.getTaskById(approveId);
		assertEquals("PENDING", delegated.getDelegationState());
		assertEquals("carl", delegated.getAssignee());
		HbpmTask filter = new HbpmTask();
		filter.setProcessInstanceId(pi.getId());
		// The filter takes lowercase pending, although the task reports PENDING.
		filter.setDelegationState("pending");
		assertEquals(1, service.getTaskList(filter).size());

		service.doResolveTask(approveId, null, null);
		assertEquals("RESOLVED", service.getTaskById(approveId).getDelegationState());
		assertEquals("hr", service.getTaskById(approveId).getAssignee());
		service.doCompleteTask(approveId, null, null);
		// Completing Approve ends the process, so the runtime lookup returns null.
		assertNull(bean(HbpmProcessInstanceService.class).getProcessInstanceById(pi.getId()));
	}

	@Test
	public void jumpDeletesTheTaskAndEntersTheTarget() {
		HbpmProcessInstance pi = startLeave("task-3");
		String applyId = tasksOf(pi).get(0).getId();
		// A jump to an unknown node must throw and leave Apply in place.
		try {
			service.doJumpTask(applyId, "nowhere");
			fail("unknown node id must throw");
		} catch (RuntimeException expected) {
			assertEquals("apply", service.getTaskById(applyId).getTaskDefinitionKey());
		}
		String applyExecutionId = service.getTaskById(applyId).getExecutionId();
		final List<String> deletedIn = new ArrayList<>();
		// Records the execution id of each CUSTOM event. The jump should send exactly one, for the
		// execution that held Apply.
		ActivitiEventListener recorder = new ActivitiEventListener() {
			public void onEvent(ActivitiEvent event) {
				deletedIn.add(event.getExecutionId());
			}

			public boolean isFailOnException() {
				return false;
			}
		};
		RuntimeService runtime = bean(RuntimeService.class);
		// Registered only around the jump and removed in finally, so it sees no events from other
		// tests.
		runtime.addEventListener(recorder, ActivitiEventType.CUSTOM);
		try {
			service.doJumpTask(applyId, "approve");
		} finally {
			runtime.removeEventListener(recorder);
		}
		assertEquals(Collections.singletonList(applyExecutionId), deletedIn);
		assertNull(service.getTaskById(applyId));
		// The jump deletes the task with its own delete reason, which history keeps.
		assertEquals("手动任务调转，删除原任务", bean(HbpmHistoricTaskService.class).getHistoricTaskById(applyId).getDeleteReason());
		List<HbpmTask> tasks = tasksOf(pi);
		assertEquals(1, tasks.size());
		assertEquals("approve", tasks.get(0).getTaskDefinitionKey());
	}

	@Test
	public void listenerLogsCreatedCompletedAndJumpDeletedTasks() {
		// The listener writes to System.err, so this stream is sent to a buffer during the test
		// and restored in finally.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setErr(new PrintStream(out, true));
		try {
			HbpmProcessInstance pi = startLeave("task-4");
			String applyId = tasksOf(pi).get(0).getId();
			service.doCompleteTask(applyId, null, null);
			String approveId = tasksOf(pi).get(0).getId();
			// Jumping from Approve back to Apply deletes Approve, and the listener logs that as a
			// deletion.
			service.doJumpTask(approveId, "apply");
			String log = out.toString();
			assertTrue(log, log.contains("创建的任务：Apply，taskId:" + applyId));
			assertTrue(log, log.contains("完成的任务：Apply，taskId:" + applyId));
			assertTrue(log, log.contains("删除的任务：Approve，taskId:" + approveId));
		} finally {
			System.setErr(err);
		}
	}

	/**
	 * Sorts in place and returns the same list, so the list passed in must be mutable.
	 */
	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}
}
