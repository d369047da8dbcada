/*
 * Exposes Activiti task operations to callers through the HbpmTask entity. Reads build a TaskQuery
 * from the engine's TaskService, let the inherited formatQuery apply the filter together with the
 * taskProperties map, and copy each engine Task into a new HbpmTask. formatFilterQuery turns each
 * non-null filter field into one query restriction. Writes pass straight to TaskService, except a
 * jump, which runs as a JumpActivityCmd through ManagementService. The two static tables are
 * filled once when the class loads and are shared by every instance.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmTask;
import com.welvono.hbpm.api.exception.HbpmException;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmTaskService;
import com.welvono.hbpm.service.cmd.JumpActivityCmd;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.activiti.engine.ManagementService;
import org.activiti.engine.TaskService;
import org.activiti.engine.impl.TaskQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.activiti.engine.task.DelegationState;
import org.activiti.engine.task.IdentityLink;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.springframework.beans.factory.annotation.Autowired;

@HService
public class HbpmTaskServiceImpl extends HbpmBaseService<HbpmTask,TaskQuery> implements HbpmTaskService {

	/**
	 * Maps entity field names to Activiti's task query properties. The table is passed to the
	 * inherited formatQuery on every list read.
	 */
	private static Map<String, QueryProperty> taskProperties = new HashMap<>();
	/**
	 * Fields to leave out of the generic property copy in copyProperties.
	 */
	private static Set<String> excludeProperties = new HashSet<>();
	
	static {
		taskProperties.put("id", TaskQueryProperty.TASK_ID);
		taskProperties.put("name", TaskQueryProperty.NAME);
		taskProperties.put("description", TaskQueryProperty.DESCRIPTION);
		taskProperties.put("dueDate", TaskQueryProperty.DUE_DATE);
		taskProperties.put("createTime", TaskQueryProperty.CREATE_TIME);
		taskProperties.put("priority", TaskQueryProperty.PRIORITY);
		taskProperties.put("executionId", TaskQueryProperty.EXECUTION_ID);
		taskProperties.put("processInstanceId", TaskQueryProperty.PROCESS_INSTANCE_ID);
		taskProperties.put("tenantId", TaskQueryProperty.TENANT_ID);
		
		// Task exposes the delegation state as an enum while HbpmTask stores text, so the generic
		// copy skips it and copyProperties sets it by hand.
		excludeProperties.add("DelegationState");
	}

	@Autowired
	private TaskService taskService;

	@Autowired
	private ManagementService managementService;

	/**
	 * Fills the given page object in place and returns it. Rows come from listPage(posStart,
	 * pageSize), so posStart 20 with pageSize 10 yields the 21st to 30th matching tasks. The total
	 * is a separate count over the same filtered query, so it covers all matches, not just this
	 * page.
	 */
	public HbpmPage<HbpmTask> getTaskPageList(HbpmPage<HbpmTask> pageInfo, HbpmTask filter){
		TaskQuery query = taskService.createTaskQuery();
		this.formatQuery(query, filter, taskProperties);
		// The engine query is executed here, after every filter has been applied.
		List<Task> list = query.listPage(pageInfo.getPosStart(), pageInfo.getPageSize());
		List<HbpmTask> retList = new ArrayList<>();
		HbpmTask hd = null;
		for(Task d : list ) {
			hd = new HbpmTask();
			this.copyProperties(hd, d);
			retList.add(hd);
		}
		pageInfo.setRows(retList);
		// The engine's long count is cast to int before it is stored.
		pageInfo.setTotal( (int)query.count());
		return pageInfo;
	}

	@Override
	public List<HbpmTask> getTaskList(HbpmTask filter) {
		TaskQuery query = taskService.createTaskQuery();
		this.formatQuery(query, filter, taskProperties);
		List<Task> list = query.list();
		List<HbpmTask> retList = new ArrayList<>();
		HbpmTask hd = null;
		for(Task d : list ) {
			hd = new HbpmTask();
			this.copyProperties(hd, d);
			retList.add(hd);
		}
		return retList;
	}

	@Override
	public HbpmTask getTaskById(String taskId) {
		Task d = taskService.createTaskQuery().taskId(taskId).singleResult();
		HbpmTask hd = null;
		if(d != null) {
			hd = new HbpmTask();
			this.copyProperties(hd, d);
		}
		
		return hd;
	}

	@Override
	public List<String> getCandidateUserIdList(String taskId) {
		List<IdentityLink> ils = taskService.getIdentityLinksForTask(taskId);
		List<String> userIdList = new ArrayList<>();
		for(IdentityLink il : ils ) {
			// Only candidate links for users are kept. A candidate link made for a group holds a
			// group id instead of a user id.
			if("candidate".equals(il.getType()) && il.getUserId() != null) {
				userIdList.add(il.getUserId());
			}
		}
		
		// Empty when the task has no user candidate links.
		return userIdList;
	}

	@Override
	public void doCompleteTask(String taskId, Map<String, Object> variables, Map<String, Object> transientVariables) {
		taskService.complete(taskId, variables, transientVariables);
	}

	@Override
	public void doClaimTask(String taskId, String userId) {
		taskService.claim(taskId, userId);
	}

	@Override
	public void doDelegateTask(String taskId, String userId) {
		taskService.delegateTask(taskId, userId);
	}

	@Override
	public void doResolveTask(String taskId, Map<String, Object> variables, Map<String, Object> transientVariables) {
		taskService.resolveTask(taskId, variables, transientVariables);
	}

	@Override
	public void doJumpTask(String taskId, String toActivityId) {
		Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
		// The task is looked up first because the command takes the Task object, not its id.
		// Running it through ManagementService makes it execute as an engine command.
		managementService.executeCommand(new JumpActivityCmd(task, toActivityId));
	}

	@Override
	public void setAssignee(String taskId, String userId) {
		taskService.setAssignee(taskId, userId);
	}

	@Override
	public void setOwner(String taskId, String userId) {
		taskService.setOwner(taskId, userId);
	}

	@Override
	public void setVariable(String taskId, String variableName, Object value) {
		taskService.setVariable(taskId, variableName, value);
	}

	@Override
	public void setVariables(String taskId, Map<String, ? extends Object> variables) {
		taskService.setVariables(taskId, variables);
	}

	@Override
	public Object getVariable(String taskId, String variableName) {
		return taskService.getVariable(taskId, variableName);
	}
	
	
	/**
	 * The generic copy fills every field except DelegationState. A null delegation state leaves
	 * the target field unset.
	 */
	private void copyProperties(HbpmTask target, Task source) {
		HbpmEntityUtils.copyProperties(target, source, Task.class,excludeProperties);
		if(source.getDelegationState() != null) {
			target.setDelegationState(source.getDelegationState().toString());
		}
	}

	@Override
	public void formatFilterQuery(TaskQuery query, HbpmTask filter) {
		if (filter.getName() != null) {
			// 任务的名称
			query.taskName(filter.getName());
		}
		if (filter.getNameLike() != null) {
	    // 使用模糊匹配的任务的名称
			query.taskNameLike("%" + filter.getNameLike() + "%");
	  }
		if (filter.getDescription() != null) {
	    // 任务的描述
			query.taskDescription(filter.getDescription());
	  }
		if (filter.getPriority() != null) {
	    // 优先级
			query.taskPriority(filter.getPriority());
		}
		if (filter.getAssignee() != null) {
	    // 使用某一特定用户分配的任务
			query.taskAssignee(filter.getAssignee());
	  }
		if (filter.getAssigneeLike() != null) {
			// 使用类似字符串匹配用户的任务
			query.taskAssigneeLike("%" + filter.getAssigneeLike() + "%");
	  }
		if (filter.getOwner() != null) {
			// 任务的拥有者
			query.taskOwner(filter.getOwner());
		}
		if (filter.getUnassigned() != null && filter.getUnassigned()) {
			// 没有指定处理人的任务
			query.taskUnassigned();
	  }
		if (filter.getDelegationState() != null) {
	    // 任务代理状态
			DelegationState state = getDelegationState(filter.getDelegationState());
			if(state != null){
				query.taskDelegationState(state);
			}
		}
		if (filter.getCandidateUser() != null) {
			// 任务等待执行的用户，或组中用户
			query.taskCandidateUser(filter.getCandidateUser());
		}
	  if (filter.getInvolvedUser() != null) {
	    // 参与者筛选任务,title for both assignee and owner    
	    query.taskInvolvedUser(filter.getInvolvedUser());
	  }
	  if (filter.getProcessInstanceId() != null) {
		// 与流程实例id相关的控制
	    query.processInstanceId(filter.getProcessInstanceId());
	  }
		if (filter.getProcessInstanceBusinessKey() != null) {
			// 与流程关联的业务主键的流程实例
	    query.processInstanceBusinessKey(filter.getProcessInstanceBusinessKey());
	  }
		if (filter.getExecutionId() != null) {
			// 与执行id相关的控制
			query.executionId(filter.getExecutionId());
		}
		if (filter.getCreatedBefore() != null) {
			// 在指定之前创建
	    query.taskCreatedBefore(filter.getCreatedBefore());
		}
		if (filter.getCreatedAfter() != null) {
			// 在指定之后创建
	    query.taskCreatedAfter(filter.getCreatedAfter());
	  }
		if (filter.getTaskDefinitionKey() != null) {
			query.taskDefinitionKey(filter.getTaskDefinitionKey());
		}
		if (filter.getTaskDefinitionKeyLike() != null) {
			query.taskDefinitionKeyLike("%" + filter.getTaskDefinitionKeyLike() + "%");
	  }
		if (filter.getDueDate() != null) {
			// 到期日控制
			query.taskDueDate(filter.getDueDate());
		}
		if (filter.getDueBefore() != null) {
			// 到期日控制
	    query.taskDueBefore(filter.getDueBefore());
	  }
		if (filter.getDueAfter() != null) {
			// 到期日控制
			query.taskDueAfter(filter.getDueAfter());
		}
		if (filter.getWithoutDueDate() != null && filter.getWithoutDueDate()) {
			// 查询任务的没有设置到期日默认值
			query.withoutTaskDueDate();
		}
		// Null leaves the suspension state unfiltered. True keeps only active tasks, and false
		// keeps only suspended ones.
		if (filter.getActive() != null) {
			if (filter.getActive()) {
				// 活动的任务
				query.active();
			} else {
				// 暂停的任务
				query.suspended();
	    }
		}
		if (filter.getProcessInstanceBusinessKeyLike() != null) {
			// 使用类似字符串匹配相关流程实例的业务关键字的任务
			query.processInstanceBusinessKeyLike("%" + filter.getProcessInstanceBusinessKeyLike() + "%");
	  }
		if (filter.getProcessDefinitionId() != null) {
			// 任务，与流程定义id流程相关的实例
			query.processDefinitionId(filter.getProcessDefinitionId());
		}
		if (filter.getProcessDefinitionKey() != null) {
			// 任务，流程定义关联的流程实例的关键
			query.processDefinitionKey(filter.getProcessDefinitionKey());
	  }
		if (filter.getProcessDefinitionKeyLike() != null) {
			// 使用类似字符串匹配流程关联的流程定义实例的业务关键字的任务
			query.processDefinitionKeyLike("%" + filter.getProcessDefinitionKeyLike() + "%");
		}
		if (filter.getCandidateOrAssigned() != null) {
			// 指定用户为候选人或处理人的任务
			query.taskCandidateOrAssigned(filter.getCandidateOrAssigned());
    }
		if (filter.getCategory() != null) {
			query.taskCategory(filter.getCategory());
    }
		
	}
	
	/**
	 * Accepts only "resolved" or "pending" and maps them to the enum. Other text, including
	 * upper-case "RESOLVED", throws HbpmException, because the match is exact against the
	 * lower-cased enum names. Null input returns null.
	 */
	protected DelegationState getDelegationState(String delegationState) {
	    if(delegationState != null) {
	      if(DelegationState.RESOLVED.name().toLowerCase().equals(delegationState)){
	        return DelegationState.RESOLVED;
	      }else if (DelegationState.PENDING.name().toLowerCase().equals(delegationState)) {
	        return  DelegationState.PENDING;
	      }else {
	        throw new HbpmException("delegationState值不正确: "+delegationState);
	      }
	    }
	    return null;
	  }

}
