/*
 * Base class the service tests extend so that they share one Spring context, built from Main's
 * Dubbo and Spring config files. It also gives them helpers that fetch beans, start a leave
 * instance and list that instance's open tasks.
 */
package com.welvono.hbpm.service;

import com.welvono.hbpm.api.entity.HbpmProcessInstance;
import com.welvono.hbpm.api.entity.HbpmTask;
import com.welvono.hbpm.api.service.HbpmProcessInstanceService;
import com.welvono.hbpm.api.service.HbpmTaskService;
import com.welvono.hbpm.service.run.Main;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts, once for all test classes, the context from the files that Main loads; the test
 * resources add processes/leave.bpmn (apply, assigned to ${applicant}, then approve).
 */
public abstract class HbpmTestBase {

	/**
	 * Static so that it outlives each test class. It is never closed, so the Dubbo provider it
	 * exports stays up for DubboCallerTest.
	 */
	protected static ClassPathXmlApplicationContext context;

	@BeforeClass
	public static void startContext() {
		// JUnit runs this before each subclass; the null check makes later classes reuse the first
		// context instead of building another.
		if (context == null) {
			context = new ClassPathXmlApplicationContext(Main.DEFAULT_DUBBO_CONFIG, Main.DEFAULT_SPRING_CONFIG);
			context.start();
		}
	}

	protected static <T> T bean(Class<T> type) {
		return context.getBean(type);
	}

	protected static HbpmProcessInstance startLeave(String businessKey) {
		// The applicant variable fills the ${applicant} assignee, so the first task goes to alice.
		return bean(HbpmProcessInstanceService.class).startProcessByProcessDefinitionKey("leave", businessKey,
				Collections.singletonMap("applicant", "alice"));
	}

	/**
	 * Lists the instance's open tasks. The leave process has one open at a time, so callers take
	 * index 0.
	 */
	protected static List<HbpmTask> tasksOf(HbpmProcessInstance pi) {
		HbpmTask filter = new HbpmTask();
		filter.setProcessInstanceId(pi.getId());
		return bean(HbpmTaskService.class).getTaskList(filter);
	}
}
