/*
 * Shared base for the query services. formatQuery first lets the subclass apply its filter
 * conditions. It then sorts by the filter's sort and order fields, using a map of allowed sort
 * names that the caller passes in.
 */
package com.welvono.hbpm.service.impl.api;

import com.welvono.hbpm.api.entity.BaseEntity;
import com.welvono.hbpm.api.exception.HbpmException;
import com.welvono.hutils.StringUtil;

import java.util.Map;

import org.activiti.engine.impl.AbstractQuery;
import org.activiti.engine.query.Query;
import org.activiti.engine.query.QueryProperty;

/**
 * <p> Description: Hbpm Service基类</p>
 */
public abstract class HbpmBaseService<E extends BaseEntity, Q extends Query> {

	public void formatQuery(Q query, E filter, Map<String, QueryProperty> sortProperties) {
		formatFilterQuery(query, filter);//格式化filter查询条件
		formatSortQuery(query, filter, sortProperties);//格式化sort排序字段
	}


	/**
	 * 由具体的子类实现
	 *
	 * @param query
	 * @param filter
	 */
	public abstract void formatFilterQuery(Q query, E filter);

	/**
	 * 格式化sort排序字段
	 *
	 * @param query
	 * @param filter
	 * @param sortProperties
	 */
	private void formatSortQuery(Q query, E filter, Map<String, QueryProperty> sortProperties) {

		// An empty sort skips ordering entirely, while a sort name missing from the map raises
		// HbpmException.
		if (StringUtil.isNotEmpty(filter.getSort())) {
			QueryProperty qp = sortProperties.get(filter.getSort());
			if (qp == null) {
				throw new HbpmException("sort字段不是有效的排序字段： '" + filter.getSort() + "'");
			}
			// The default is written back into the filter, so the caller sees order "asc"
			// afterwards.
			if (filter.getOrder() == null) {//设置默认order排序为：asc
				filter.setOrder("asc");
			}

			((AbstractQuery) query).orderBy(qp);
			// Activiti needs asc() or desc() after orderBy, and any order other than exactly "asc"
			// or "desc" is rejected here; for example "ASC" is rejected.
			if (filter.getOrder().equals("asc")) {
				query.asc();
			} else if (filter.getOrder().equals("desc")) {
				query.desc();
			} else {//如果order字段不是有效的排序字段
				throw new HbpmException("order字段不是有效的排序方式： '" + filter.getOrder() + "'");
			}
		}
	}

}
