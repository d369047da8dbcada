package com.welvono.hbpm.agent.api.service.org;

import java.util.List;

/**
 * 流程组织相关易解Service
 * 用于获取流程组织相关数据以及流程设计中人员组件实现、部门组件、岗位组件的可获取人员的计算
 */
public interface HbpmOrgService {
    /**
     * 根据名称匹配用户
     * name 用户名称
     * @return String id 用户id
     */
    public String getUserId(String name);

    /**
     * 根据用户id获取用户名称
     * id 用户id
     * @return String 用户名称
     */
    public String getUserName(String id);

    /**
     * 根据部门名称匹配部门下用户id
     * deptName 部门名称
     * @return List<String> userid 用户id
     */
    public List<String> getUserIdListByDeptId(String deptName);

    /**
     * 根据岗位id匹配岗位下用户id
     * @param postId 岗位id
     * @return List<String> userid 用户id
     */
    public List<String> getUserIdListByPostId(String postId);

}
