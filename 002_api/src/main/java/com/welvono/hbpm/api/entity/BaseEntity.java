package com.welvono.hbpm.api.entity;

import java.io.Serializable;

/**
 * Base of every query entity: sort and order name the sort field and its direction (asc or desc).
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 4371257431375131704L;

	private String sort;

	private String order;

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
