/*
 * Carries one page of a paged query both ways: callers set page and pageSize, and the results come
 * back in total and rows. posStart, the offset of the page's first row, is recomputed as (page -
 * 1) * pageSize whenever page or pageSize is set. Setting posStart directly leaves page unchanged.
 */
package com.welvono.hbpm.api.page;

import java.io.Serializable;
import java.util.List;

public class HbpmPage<T extends Serializable> implements Serializable {
	
	private static final long serialVersionUID = 8236962327413704935L;

	public static final int DEFAULT_PAGE_SIZE = 20;
	
	private int total;
	
	private List<T> rows;

	private int posStart = 0;

	private int page = 1;

	private int pageSize = DEFAULT_PAGE_SIZE;

	public HbpmPage() {
	}

	public HbpmPage(int total, List<T> rows) {
		this.total = total;
		this.rows = rows;
	}

	public HbpmPage(int page, int pageSize) {
		this.page = page;
		this.pageSize = pageSize;
		// Example: page 3 with pageSize 20 gives posStart (3 - 1) * 20 = 40.
		this.posStart = (page - 1) * pageSize;
	}

	public int getPosStart() {
		return posStart;
	}

	public void setPosStart(int posStart) {
		this.posStart = posStart;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		this.setPosStart((page - 1) * pageSize);
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
		this.setPosStart((page - 1) * this.getPageSize());
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<T> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

}
