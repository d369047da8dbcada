/*
 * Exposes Activiti process definitions as HbpmProcessDefinition objects for paged and full lists,
 * lookups by id or by key, and reads of a definition's diagram or XML as bytes. The list methods
 * build a ProcessDefinitionQuery from the injected RepositoryService. They pass it, the filter and
 * the static sort-name map to the inherited formatQuery, then copy each engine result into a new
 * API entity through HbpmEntityUtils.copyProperties. formatFilterQuery translates the filter into
 * query restrictions.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.HbpmProcessDefinition;
import com.welvono.hbpm.api.entity.HbpmProcessDefinitionResource;
import com.welvono.hbpm.api.exception.HbpmException;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmProcessDefinitionService;
import com.welvono.hbpm.service.utils.HbpmEntityUtils;
import com.welvono.hdubbo.annotation.HService;
import com.welvono.hutils.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.impl.ProcessDefinitionQueryProperty;
import org.activiti.engine.query.QueryProperty;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.repository.ProcessDefinitionQuery;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HService
public class HbpmProcessDefinitionServiceImpl extends
		HbpmBaseService<HbpmProcessDefinition, ProcessDefinitionQuery>
		implements HbpmProcessDefinitionService {

	/**
	 * Maps field names accepted for ordering to Activiti's process-definition QueryProperty
	 * constants. It is filled once at class load and passed to formatQuery.
	 */
	private static final Map<String, QueryProperty> pdfProperties = new HashMap<String, QueryProperty>();
	static {
		pdfProperties.put("id",
				ProcessDefinitionQueryProperty.PROCESS_DEFINITION_ID);
		pdfProperties.put("key",
				ProcessDefinitionQueryProperty.PROCESS_DEFINITION_KEY);
		pdfProperties.put("category",
				ProcessDefinitionQueryProperty.PROCESS_DEFINITION_CATEGORY);
		pdfProperties.put("name",
				ProcessDefinitionQueryProperty.PROCESS_DEFINITION_NAME);
		pdfProperties.put("version",
				ProcessDefinitionQueryProperty.PROCESS_DEFINITION_VERSION);
		pdfProperties.put("deploymentId",
				ProcessDefinitionQueryProperty.DEPLOYMENT_ID);
		pdfProperties.put("tenantId",
				ProcessDefinitionQueryProperty.PROCESS_DEFINITION_TENANT_ID);
	}

	@Autowired
	private RepositoryService repositoryService;

	/**
	 * Returns the caller's pageInfo with two values set. Its rows become the slice that starts at
	 * getPosStart() and holds at most getPageSize() entries. Its total becomes count() of the same
	 * query, which counts all matches regardless of the page.
	 */
	@Override
	public HbpmPage<HbpmProcessDefinition> getProcessDefinitionPageList(
			HbpmPage<HbpmProcessDefinition> pageInfo,
			HbpmProcessDefinition filter) {
		ProcessDefinitionQuery query = repositoryService
				.createProcessDefinitionQuery();
		formatQuery(query, filter, pdfProperties);
		List<ProcessDefinition> list = query.listPage(pageInfo.getPosStart(),
				pageInfo.getPageSize());
		List<HbpmProcessDefinition> retList = new ArrayList<HbpmProcessDefinition>();
		HbpmProcessDefinition hpd = null;
		for (ProcessDefinition pd : list) {
			hpd = new HbpmProcessDefinition();
			HbpmEntityUtils.copyProperties(hpd, pd, ProcessDefinition.class);
			retList.add(hpd);
		}
		pageInfo.setRows(retList);
		pageInfo.setTotal((int) query.count());
		return pageInfo;
	}

	@Override
	public List<HbpmProcessDefinition> getProcessDefinitionList(
			HbpmProcessDefinition filter) {
		ProcessDefinitionQuery query = repositoryService
				.createProcessDefinitionQuery();
		formatQuery(query, filter, pdfProperties);
		List<ProcessDefinition> list = query.list();
		List<HbpmProcessDefinition> retList = new ArrayList<HbpmProcessDefinition>();
		HbpmProcessDefinition hpd = null;
		for (ProcessDefinition pd : list) {
			hpd = new HbpmProcessDefinition();
			HbpmEntityUtils.copyProperties(hpd, pd, ProcessDefinition.class);
			retList.add(hpd);
		}
		return retList;
	}

	@Override
	public HbpmProcessDefinition getProcessDefinitionById(
			String processDefinitionId) {
		ProcessDefinition pd = repositoryService
				.getProcessDefinition(processDefinitionId);
		HbpmProcessDefinition hpd = null;
		if (pd != null) {
			hpd = new HbpmProcessDefinition();
			HbpmEntityUtils.copyProperties(hpd, pd, ProcessDefinition.class);
		}
		return hpd;
	}

	/**
	 * latestVersion() restricts the key to its highest deployed version, so with versions 1, 2 and
	 * 3 only version 3 is returned. null comes back when the key has no definition.
	 */
	@Override
	public HbpmProcessDefinition getLatestProcessDefinitionByKey(
			String processDefinitionKey) {
		ProcessDefinition pd = repositoryService
				.createProcessDefinitionQuery()
				.processDefinitionKey(processDefinitionKey).latestVersion()
				.singleResult();
		HbpmProcessDefinition hpd = null;
		if (pd != null) {
			hpd = new HbpmProcessDefinition();
			HbpmEntityUtils.copyProperties(hpd, pd, ProcessDefinition.class);
		}
		return hpd;
	}

	/**
	 * resourceType selects the stream: "image" reads the process diagram and "xml" reads the
	 * process model. It must not be null, and any other value leaves resourceStream null before it
	 * is read. The whole stream is read into memory, and an IOException while reading becomes an
	 * HbpmException with a fixed message.
	 */
	@Override
	public HbpmProcessDefinitionResource getProcessDefinitionResource(
			String processDefinitionId, String resourceType) {
		InputStream resourceStream = null;
		if (resourceType.equals("image"))
			resourceStream = repositoryService
					.getProcessDiagram(processDefinitionId);
		else if (resourceType.equals("xml"))
			resourceStream = repositoryService.getProcessModel(processDefinitionId);
		HbpmProcessDefinitionResource resource = new HbpmProcessDefinitionResource();
		resource.setProcessDefinitionId(processDefinitionId);
		resource.setResourceType(resourceType);
		try {
			byte[] bytes = IOUtils.toByteArray(resourceStream);
			resource.setBytes(bytes);
		} catch (IOException e) {
			throw new HbpmException("读取资源失败！");
		}
		return resource;
	}

	/**
	 * Adds a restriction only for filter fields that are set. String fields count as set when
	 * StringUtil.isNotEmpty accepts them, the others when they are non-null. Key and name likes
	 * are wrapped as "%value%". A suspended value of true selects suspended definitions and false
	 * selects active ones. latest applies latestVersion only when it is true.
	 */
	@Override
	public void formatFilterQuery(ProcessDefinitionQuery query,
			HbpmProcessDefinition filter) {
		if(StringUtil.isNotEmpty(filter.getKey())){
			query.processDefinitionKey(filter.getKey());
		}
		if(StringUtil.isNotEmpty(filter.getKeyLike())){
			query.processDefinitionKeyLike("%"+filter.getKeyLike()+"%");
		}
		if(StringUtil.isNotEmpty(filter.getName())){
			query.processDefinitionName(filter.getName());
		}
		if(StringUtil.isNotEmpty(filter.getNameLike())){
			query.processDefinitionNameLike("%"+filter.getNameLike()+"%");
		}
		if(filter.getSuspended()!=null){
			if(filter.getSuspended())
				query.suspended();
			else
				query.active();
		}
		if(filter.getVersion()!=null){
			query.processDefinitionVersion(filter.getVersion());
		}
		if(filter.getLatest()!=null&&filter.getLatest()){
			query.latestVersion();
		}
		if(StringUtil.isNotEmpty(filter.getDeploymentId())){
			query.deploymentId(filter.getDeploymentId());
		}
	}

}
