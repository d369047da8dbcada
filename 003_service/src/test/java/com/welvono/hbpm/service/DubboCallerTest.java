/*
 * Drives the services through a Dubbo reference to the local provider that the shared context
 * exports, as a remote caller would. It starts a leave instance, reads a date variable back,
 * delegates a task and jumps it, and checks that a bad sort comes back as HbpmException. Each
 * remote() call builds a new reference, so the only state the test shares is the context that
 * HbpmTestBase starts.
 */
package com.welvono.hbpm.service;

import static org.junit.Assert.*;

import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.entity.HbpmTask;
import com.welvono.hbpm.api.exception.HbpmException;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmExecutionService;
import com.welvono.hbpm.api.service.HbpmProcessInstanceService;
import com.welvono.hbpm.api.service.HbpmTaskService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.Test;

/**
 * Calls the exported services as a remote caller does: a Dubbo reference to dubbo://127.0.0.1.
 */
public class DubboCallerTest extends HbpmTestBase {

	/**
	 * Builds a direct-URL reference that needs no registry, to the port in hbpm.dubbo.port or
	 * 20880. Retries are 0, so a failing call such as the bad jump is made only once.
	 */
	private static <T> T remote(Class<T> type) {
		ReferenceConfig<T> reference = new ReferenceConfig<>();
		reference.setInterface(type);
		reference.setUrl("dubbo://127.0.0.1:" + context.getEnvironment().getProperty("hbpm.dubbo.port", "20880"));
		reference.setRetries(0);
		reference.setTimeout(30000);
		return reference.get();
	}

	@Test
	public void callerStartsWorksAndJumpsOverDubbo() {
		Date due = new Date();
		Map<String, Object> variables = new HashMap<>();
		variables.put("applicant", "dora");
		variables.put("due", due);
		HbpmProcessInstance pi = remote(HbpmProcessInstanceService.class).startProcessByProcessDefinitionKey("leave",
				"dubbo-1", variables);
		assertEquals("dubbo-1", pi.getBusinessKey());
		// The Date has to come back from the remote call equal to the value that was sent.
		assertEquals(due, remote(HbpmExecutionService.class).getVariables(pi.getId()).get("due"));

		HbpmTaskService tasks = remote(HbpmTaskService.class);
		HbpmTask filter = new HbpmTask();
		filter.setProcessInstanceId(pi.getId());
		HbpmPage<HbpmTask> page = tasks.getTaskPageList(new HbpmPage<HbpmTask>(1, 10), filter);
		assertEquals(1, page.getTotal());
		String applyId = page.getRows().get(0).getId();
		tasks.doDelegateTask(applyId, "eve");
		assertEquals("PENDING", tasks.getTaskById(applyId).getDelegationState());

		// A jump to an unknown node must fail without removing the task, which the later jump to
		// approve still needs.
		try {
			tasks.doJumpTask(applyId, "nowhere");
			fail();
		} catch (RuntimeException expected) {
			assertNotNull(tasks.getTaskById(applyId));
		}
		tasks.doJumpTask(applyId, "approve");
		assertNull(tasks.getTaskById(applyId));
		assertEquals("approve", tasks.getTaskList(filter).get(0).getTaskDefinitionKey());

		// The sort check raises HbpmException, and it has to reach the caller as that type with a
		// message naming the value.
		filter.setSort("bogus");
		try {
			tasks.getTaskList(filter);
			fail();
		} catch (HbpmException e) {
			assertTrue(e.getMessage().contains("'bogus'"));
		}
	}
}
