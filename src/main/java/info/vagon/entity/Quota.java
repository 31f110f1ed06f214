/*
 * Holds a Group together with a page number and a result limit. The limit has no setter and is
 * changed only by resetLimit.
 */
package info.vagon.entity;

import info.vagon.model.Group;

public final class Quota extends Entity {

	private Group group;

	/**
	 * Starts at 0 and becomes 10 only after resetLimit is called. No other code here assigns it.
	 */
	private int limit;
	private int page;

	public final Group getGroup() {

		return group;
	}

	public final void setPage(int page) {

		this.page = page;
	}

	public final void setGroup(Group group) {

		this.group = group;
	}

	public final int getLimit() {

		return limit;
	}

	public final void resetLimit() {

		this.limit = 10;
	}

	public final int getPage() {

		return page;
	}
}
