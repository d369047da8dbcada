/*
 * Deployment lookups: a paged query that takes and returns an HbpmPage, a list query, both given
 * an HbpmDeployment, and a fetch by id.
 */
package com.welvono.hbpm.api.service;

import com.welvono.hbpm.api.entity.HbpmDeployment;
import com.welvono.hbpm.api.page.HbpmPage;

import java.util.List;

public interface HbpmDeploymentService {

	HbpmPage<HbpmDeployment> getDeploymentPageList(HbpmPage<HbpmDeployment> hbpmPage, HbpmDeployment hbpmDeployment);

	List<HbpmDeployment> getDeploymentList(HbpmDeployment hbpmDeployment);

	HbpmDeployment getDeploymentById(String deploymentId);

}
