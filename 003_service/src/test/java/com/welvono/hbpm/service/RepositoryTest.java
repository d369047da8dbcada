/*
 * Queries the repository side: the deployment made from the bundled process files when the context
 * starts, the leave definition in it, and that definition's stored XML and diagram. It relies on
 * leave having been deployed once, so the latest version is 1 and a single deployment matches.
 */
package com.welvono.hbpm.service;

import static org.junit.Assert.*;

import com.welvono.hbpm.api.entity.HbpmDeployment;
import com.welvono.hbpm.api.entity.HbpmProcessDefinition;
import com.welvono.hbpm.api.page.HbpmPage;
import com.welvono.hbpm.api.service.HbpmDeploymentService;
import com.welvono.hbpm.api.service.HbpmProcessDefinitionService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RepositoryTest extends HbpmTestBase {

	@Test
	public void deploymentsMadeAtStartAreQueriedFilteredAndSorted() {
		HbpmDeploymentService service = bean(HbpmDeploymentService.class);
		HbpmDeployment filter = new HbpmDeployment();
		// Spring's auto-deployment is named SpringAutoDeployment, and this substring matches that
		// name.
		filter.setNameLike("AutoDeploy");
		filter.setSort("deployTime");
		filter.setOrder("desc");
		List<HbpmDeployment> list = service.getDeploymentList(filter);
		assertEquals(1, list.size());
		assertEquals("SpringAutoDeployment", list.get(0).getName());
		assertNotNull(list.get(0).getDeploymentTime());

		HbpmPage<HbpmDeployment> page = service.getDeploymentPageList(new HbpmPage<HbpmDeployment>(1, 5), filter);
		assertEquals(1, page.getTotal());
		assertEquals(list.get(0).getId(), service.getDeploymentById(page.getRows().get(0).getId()).getId());

		// An exact name is added on top of nameLike; the filters are combined, so nothing matches.
		filter.setName("no such deployment");
		assertTrue(service.getDeploymentList(filter).isEmpty());
	}

	@Test
	public void definitionsAreQueriedByFilters() {
		HbpmProcessDefinitionService service = bean(HbpmProcessDefinitionService.class);
		HbpmProcessDefinition latest = service.getLatestProcessDefinitionByKey("leave");
		assertEquals("Leave request", latest.getName());
		assertEquals(Integer.valueOf(1), latest.getVersion());
		assertFalse(latest.getSuspended());

		HbpmProcessDefinition filter = new HbpmProcessDefinition();
		// keyLike is a substring match. Together with not suspended, latest and this deployment,
		// exactly one definition remains.
		filter.setKeyLike("eav");
		filter.setSuspended(false);
		filter.setLatest(true);
		filter.setDeploymentId(latest.getDeploymentId());
		filter.setSort("version");
		HbpmPage<HbpmProcessDefinition> page = service.getProcessDefinitionPageList(new HbpmPage<HbpmProcessDefinition>(), filter);
		assertEquals(1, page.getTotal());
		assertEquals(latest.getId(), service.getProcessDefinitionById(page.getRows().get(0).getId()).getId());

		// Only the suspended flag changes, and the definition is active, so the result is empty.
		filter.setSuspended(true);
		assertTrue(service.getProcessDefinitionList(filter).isEmpty());
	}

	@Test
	public void resourcesAreTheBpmnAndItsDiagram() {
		HbpmProcessDefinitionService service = bean(HbpmProcessDefinitionService.class);
		String id = service.getLatestProcessDefinitionByKey("leave").getId();
		// The xml resource is the BPMN source, decoded as UTF-8 to look for the process element.
		String xml = new String(service.getProcessDefinitionResource(id, "xml").getBytes(), StandardCharsets.UTF_8);
		assertTrue(xml.contains("<process id=\"leave\""));
		// The image resource is the diagram, checked by the PNG signature in its first four bytes.
		byte[] png = service.getProcessDefinitionResource(id, "image").getBytes();
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
	}
}
