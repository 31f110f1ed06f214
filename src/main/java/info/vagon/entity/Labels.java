/*
 * Holds a string group id and an array of tags, and joinTags renders the tags as one
 * comma-separated string.
 */
package info.vagon.entity;

public final class Labels extends Entity {

	private String groupId;
	private String[] tags;

	public final String getGroupId() {

		return groupId;
	}

	public final void setGroupId(String groupId) {

		this.groupId = groupId;
	}

	public final void setTags(String[] tags) {

		this.tags = tags;
	}

	/**
	 * Adds each tag and a comma, then cuts the last comma. For example {"a","b"} gives "a,b" and
	 * an empty array gives "". setTags must be called first.
	 */
	public final String joinTags() {

		String s = "";
		for (String tag : tags) {
			s += tag + ",";
		}
		if (s.length() > 0)
			s = s.substring(0, s.length() - 1);
		return s;
	}
}
