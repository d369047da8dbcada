/*
 * Exercises the runtime services. One test starts an instance by definition id and queries it by
 * its filters. The other finds the execution waiting at Apply and reads and writes its variables.
 * Each test starts its own instance with its own business key, so counts stay at one although the
 * context is shared.
 */
package com.welvono.hbpm.service;

import static org.junit.Assert.*;

import com.welvono.hbpm.api.entity.HbpmExecution;
import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmExecutionService;
import com.welvono.hbpm.api.service.HbpmProcessDefinitionService;
import com.welvono.hbpm.api.service.HbpmProcessInstanceService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RuntimeTest extends HbpmTestBase {

	@Test
	public void startedInstanceIsQueriedByItsFilters() {
		HbpmProcessInstanceService service = bean(HbpmProcessInstanceService.class);
		String definitionId = bean(HbpmProcessDefinitionService.class)
				.getLatestProcessDefinitionByKey("leave").getId();
		// Starts by the exact definition id rather than the key, and the returned instance has to
		// carry that id.
		HbpmProcessInstance pi = service.startProcessByProcessDefinitionId(definitionId, "runtime-1",
				Collections.singletonMap("applicant", "alice"));
		assertEquals("runtime-1", pi.getBusinessKey());
		assertEquals(definitionId, pi.getProcessDefinitionId());

		HbpmProcessInstance filter = new HbpmProcessInstance();
		filter.setBusinessKey("runtime-1");
		filter.setSuspended(false);
		// alice is involved as Apply's assignee, so this filter matches; bob, used later, is not
		// involved, so that filter matches nothing.
		filter.setInvolvedUser("alice");
		filter.setSort("id");
		HbpmPage<HbpmProcessInstance> page = service.getProcessInstancePageList(new HbpmPage<HbpmProcessInstance>(), filter);
		assertEquals(1, page.getTotal());
		assertEquals(pi.getId(), page.getRows().get(0).getId());
		assertEquals("runtime-1", service.getProcessInstanceById(pi.getId()).getBusinessKey());

		filter.setSuspended(true);
		assertTrue(service.getProcessInstanceList(filter).isEmpty());
		// Setting suspended back to null drops that filter, so only the involved user decides the
		// empty result.
		filter.setSuspended(null);
		filter.setInvolvedUser("bob");
		assertTrue(service.getProcessInstanceList(filter).isEmpty());
	}

	@Test
	public void executionVariablesWrittenAreReadBack() {
		HbpmExecutionService service = bean(HbpmExecutionService.class);
		HbpmProcessInstance pi = startLeave("runtime-2");
		assertEquals("alice", service.getVariable(pi.getId(), "applicant"));

		HbpmExecution filter = new HbpmExecution();
		filter.setProcessInstanceId(pi.getId());
		// Filtering by activity apply finds the one execution waiting at that task.
		filter.setActivityId("apply");
		List<HbpmExecution> list = service.getExecutionList(filter);
		assertEquals(1, list.size());
		String executionId = list.get(0).getId();
		assertEquals(pi.getId(), service.getExecutionById(executionId).getProcessInstanceId());
		assertEquals(1, service.getExecutionPageList(new HbpmPage<HbpmExecution>(), filter).getTotal());

		// setVariable and setVariables add to the execution's variables rather than replace them,
		// so the applicant given at start is still read back.
		service.setVariable(executionId, "days", 3);
		Map<String, Object> more = new HashMap<>();
		more.put("reason", "trip");
		service.setVariables(executionId, more);
		Map<String, Object> all = service.getVariables(executionId);
		// The boxed Integer 3 compares equal, so the value keeps its Integer type through storage.
		assertEquals(3, all.get("days"));
		assertEquals("trip", all.get("reason"));
		assertEquals("alice", all.get("applicant"));
	}
}
