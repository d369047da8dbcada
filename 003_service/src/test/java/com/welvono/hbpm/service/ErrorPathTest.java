/*
 * Pins down how the services fail. A sort outside the allowed fields, or an order other than
 * lowercase asc or desc, raises HbpmException naming the value. An unsupported delegation state in
 * a filter throws. Lookups by an unknown id return null, except in the process definition service,
 * which lets the engine's not-found exception through.
 */
package com.welvono.hbpm.service;

import static org.junit.Assert.*;

import com.welvono.hbpm.api.entity.HbpmDeployment;
import com.welvono.hbpm.api.entity.HbpmTask;
import com.welvono.hbpm.api.exception.HbpmException;
import com.welvono.hbpm.api.service.*;

import org.activiti.engine.ActivitiObjectNotFoundException;
import org.junit.Test;

public class ErrorPathTest extends HbpmTestBase {

	@Test
	public void sortOutsideTheMapAndOrderOtherThanAscOrDescThrow() {
		HbpmDeploymentService service = bean(HbpmDeploymentService.class);
		HbpmDeployment filter = new HbpmDeployment();
		filter.setSort("bogus");
		try {
			service.getDeploymentList(filter);
			fail();
		} catch (HbpmException e) {
			assertTrue(e.getMessage().contains("'bogus'"));
		}
		filter.setSort("name");
		// Order is case-sensitive: ASC is rejected, while the lowercase desc used elsewhere is
		// accepted.
		filter.setOrder("ASC");
		try {
			service.getDeploymentList(filter);
			fail();
		} catch (HbpmException e) {
			assertTrue(e.getMessage().contains("'ASC'"));
		}
	}

	@Test(expected = HbpmException.class)
	public void delegationStateOtherThanPendingOrResolvedThrows() {
		HbpmTask filter = new HbpmTask();
		// The filter accepts only lowercase pending or resolved, even though a task reports its
		// state as PENDING, so this uppercase value throws.
		filter.setDelegationState("PENDING");
		bean(HbpmTaskService.class).getTaskList(filter);
	}

	@Test
	public void unknownIdsAreAnsweredAsEachByIdCallAnswers() {
		assertNull(bean(HbpmDeploymentService.class).getDeploymentById("none"));
		assertNull(bean(HbpmProcessInstanceService.class).getProcessInstanceById("none"));
		assertNull(bean(HbpmExecutionService.class).getExecutionById("none"));
		assertNull(bean(HbpmTaskService.class).getTaskById("none"));
		assertNull(bean(HbpmHistoricTaskService.class).getHistoricTaskById("none"));
		assertNull(bean(HbpmHistoricProcessInstanceService.class).getHistoricProcessInstanceById("none"));
		try {
			bean(HbpmProcessDefinitionService.class).getProcessDefinitionById("none");
			fail();
		} catch (ActivitiObjectNotFoundException expected) {
		}
	}
}
