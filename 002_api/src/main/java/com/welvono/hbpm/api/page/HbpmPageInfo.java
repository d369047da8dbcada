/*
 * Holds paging parameters in two forms, a 1-based page with a row count or a direct start offset,
 * both ending up in posStart. setPage and setRows recompute posStart as (page - 1) * rows, while
 * setStart copies start into posStart, so the setter called last decides posStart.
 */
package com.welvono.hbpm.api.page;

import com.welvono.hlog.Log;
import com.welvono.hlog.LogFactory;

import java.io.Serializable;

public class HbpmPageInfo implements Serializable {
	
	private static final long serialVersionUID = 4376790871947859206L;

	protected static final Log LOG = LogFactory.getLog(HbpmPageInfo.class);

	public static final int DEFAULT_PAGE_SIZE = 20;

	private int posStart = 0;

	private int start = 0;

	private int page = 1;

	private int rows = DEFAULT_PAGE_SIZE;

	static {
		LOG.debug("BaseQuery.DEFAULT_PAGE_SIZE=" + DEFAULT_PAGE_SIZE);
	}

	public HbpmPageInfo() {

	}

	/**
	 * Only rows is set here; posStart stays 0 until setPage or setRows runs.
	 */
	public HbpmPageInfo(int rows) {
		this.rows = rows;
	}

	public int getPosStart() {
		return posStart;
	}

	public void setPosStart(int posStart) {
		this.posStart = posStart;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
		this.posStart = start;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
		this.setPosStart((page - 1) * rows);
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
		this.setPosStart((page - 1) * this.getRows());
	}
}
