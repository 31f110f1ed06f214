/*
 * Holds an int group id and an array of string values, and joinValues renders the values as one
 * comma-separated string.
 */
package info.vagon.entity;

public final class Listing extends Entity {

	/**
	 * The group the values belong to.
	 */
	private int groupId;
	private String[] values;

	public final int getGroupId() {

		return groupId;
	}

	public final void setValues(String[] values) {

		this.values = values;
	}

	public final void setGroupId(int groupId) {

		this.groupId = groupId;
	}

	/**
	 * Appends each value and a comma, then removes the trailing comma. For example {"1","2","3"}
	 * gives "1,2,3" and an empty array gives "". Iterating fails if values was never set.
	 */
	public final String joinValues() {

		String s = "";
		for (String value : values) {
			s += value + ",";
		}
		if (s.length() > 0)
			s = s.substring(0, s.length() - 1);
		return s;
	}
}
