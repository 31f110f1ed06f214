package info.vagon.entity;

public final class Listing extends Entity {

	/**
	 * count is stored separately and is never checked against values.length.
	 */
	private int count;
	private String[] values;

	public final int getCount() {

		return count;
	}

	public final void setValues(String[] values) {

		this.values = values;
	}

	public final void setCount(int count) {

		this.count = count;
	}

	/**
	 * ["a","b","c"] gives "a,b,c"; an empty array gives "". Values must be set first.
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
