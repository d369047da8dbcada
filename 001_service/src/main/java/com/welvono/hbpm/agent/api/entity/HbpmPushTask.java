package com.welvono.hbpm.agent.api.entity;

import java.io.Serializable;

/**
 * 推送任务: the task that HbpmPushTaskService hands to a business system.
 */
public class HbpmPushTask implements Serializable {

	private static final long serialVersionUID = 5120373284417725193L;

}
