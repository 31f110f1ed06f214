/*
 * Status subclass that adds a raw list of report items and a group id.
 */
package info.vagon.model;

import java.util.List;

public final class GroupReport extends Status {

	public List items;

	public int groupId;
}
