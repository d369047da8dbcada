/*
 * Serves deployment lookups from the Activiti repository: paged lists, full lists and lookups by
 * id. Each list call builds a new deployment query and lets formatQuery add name filters and
 * optional sorting. It runs the query and converts each engine Deployment into an HbpmDeployment.
 * The paged variant fills the caller's page object with both the rows and the total count of
 * matches.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmDeployment;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmDeploymentService;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;
import com.welvono.hutils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.impl.DeploymentQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.DeploymentQuery;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Bpmn Deploy实现类
 */
@HService
public class HbpmDeploymentServiceImpl extends HbpmBaseService<HbpmDeployment, DeploymentQuery> implements HbpmDeploymentService {
	/**
	 * Allowed sort names mapped to engine sort columns, filled once when the class loads and
	 * shared by all instances.
	 */
	private static Map<String, QueryProperty> deployProperties = new HashMap<String, QueryProperty>();
	static {
		deployProperties.put("id", DeploymentQueryProperty.DEPLOYMENT_ID);
		deployProperties.put("name", DeploymentQueryProperty.DEPLOYMENT_NAME);
		deployProperties.put("deployTime", DeploymentQueryProperty.DEPLOY_TIME);
		deployProperties.put("tenantId", DeploymentQueryProperty.DEPLOYMENT_TENANT_ID);
	}
	@Autowired
	private RepositoryService repositoryService;
	/**
	 * 分页查询
	 */
	@Override
	public HbpmPage<HbpmDeployment> getDeploymentPageList(HbpmPage<HbpmDeployment> pageInfo, HbpmDeployment filter) {
		DeploymentQuery query = repositoryService.createDeploymentQuery();
		// 格式化查询条件
		formatQuery(query, filter, deployProperties);
		// posStart is the offset of the first row and pageSize the row limit; for example 20 and
		// 10 return the 21st through 30th matches.
		List<Deployment> list = query.listPage(pageInfo.getPosStart(), pageInfo.getPageSize());
		List<HbpmDeployment> retList = new ArrayList<HbpmDeployment>();
		HbpmDeployment hd = null;
		for (Deployment d : list) {
			hd = new HbpmDeployment();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, Deployment.class);
			retList.add(hd);
		}

		pageInfo.setRows(retList);
		// count() runs the same filters without paging, so the total covers all matches, not just
		// this page, and is narrowed to int.
		pageInfo.setTotal((int) query.count());
		return pageInfo;
	}
	/**
	 * 查询列表
	 */

	@Override
	public List<HbpmDeployment> getDeploymentList(HbpmDeployment filter) {
		DeploymentQuery query = repositoryService.createDeploymentQuery();
		// 格式化查询条件
		formatQuery(query, filter, deployProperties);
		List<Deployment> list = query.list();
		List<HbpmDeployment> retList = new ArrayList<HbpmDeployment>();
		HbpmDeployment hd = null;
		for (Deployment d : list) {
			hd = new HbpmDeployment();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, Deployment.class);
			retList.add(hd);
		}
		return retList;
	}

	/**
	 * 根据ID查询对象
	 */
	@Override
	public HbpmDeployment getDeploymentById(String id) {
		// Returns null when no deployment has this id.
		Deployment d = repositoryService.createDeploymentQuery().deploymentId(id).singleResult();
		HbpmDeployment hd = null;
		if (d != null) {
			hd = new HbpmDeployment();
			// 将对象属性拷贝到类似属性的对象中
			HbpmEntityUtils.copyProperties(hd, d, Deployment.class);
		}
		return hd;
	}

	// 格式化filter查询条件
	@Override
	public void formatFilterQuery(DeploymentQuery query, HbpmDeployment filter) {
		// A null or empty string adds no condition.
		if (StringUtil.isNotEmpty(filter.getName())) {
			query.deploymentName(filter.getName());
		}
		if (StringUtil.isNotEmpty(filter.getNameLike())) {
			// The value is wrapped in wildcards, so "order" becomes "%order%" and matches any name
			// that contains it.
			query.deploymentNameLike("%" + filter.getNameLike() + "%");
		}
	}

}
