/*
 * Checks how the page classes turn a one-based page number and a page size into the zero-based
 * first row, and that HbpmPageInfo lets an explicit start override that result.
 */
package com.welvono.hbpm.api.page;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HbpmPageTest {

	@Test
	public void pagePosStartFollowsPageAndPageSizeInEitherOrder() {
		assertEquals(40, new HbpmPage<String>(3, 20).getPosStart());
		HbpmPage<String> page = new HbpmPage<>();
		page.setPage(3);
		page.setPageSize(10);
		// (3 - 1) * 10 = 20, so the offset is worked out again when the size is set after the
		// page.
		assertEquals(20, page.getPosStart());
		page.setPage(2);
		assertEquals(10, page.getPosStart());
	}

	@Test
	public void pageInfoPosStartFollowsPageAndRowsUntilAnExplicitStart() {
		HbpmPageInfo info = new HbpmPageInfo(5);
		// With no page set the offset is 0; page 3 with the 5 rows given to the constructor gives
		// (3 - 1) * 5 = 10.
		assertEquals(0, info.getPosStart());
		info.setPage(3);
		assertEquals(10, info.getPosStart());
		info.setRows(20);
		assertEquals(40, info.getPosStart());
		info.setStart(7);
		assertEquals(7, info.getPosStart());
	}
}
