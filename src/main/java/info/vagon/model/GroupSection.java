package info.vagon.model;

import info.vagon.group.create.TrackingRegion;

import java.util.List;

/**
 * One section of the group list: the groups of a region, each tracking type led by its subtotal
 * row.
 */
public final class GroupSection {

	public TrackingRegion region;

	/**
	 * Both fields are public and set directly, with no copy or check.
	 */
	public List items;
}
