package com.welvono.hbpm.agent.api.service.task;

import com.welvono.hbpm.agent.api.entity.HbpmPushTask;

/**
 * 流程推送任务service
 */
public interface HbpmPushTaskService {
    //创建推送任务
    public void createTask(HbpmPushTask task);
    //删除/取消推送任务
    public void deleteTask(HbpmPushTask task);
}
