/*
 * Mutable description of a group to create: title, code, type, destination and a raw list of child
 * names. joinChildren flattens that list into one comma-separated string.
 */
package info.vagon.entity;

import java.util.List;

public final class NewGroup extends Entity {

	private String title;
	private String code;
	private String type;
	private String destination;
	/**
	 * Raw list, so any element type can be stored, but joinChildren treats every element as a
	 * String.
	 */
	private List children;

	public final String getTitle() {

		return title;
	}

	public final void setTitle(String title) {

		this.title = title;
	}

	public final void setChildren(List children) {

		this.children = children;
	}

	public final String getCode() {

		return code;
	}

	public final void setCode(String code) {

		this.code = code;
	}

	public final String getType() {

		return type;
	}

	public final void setType(String type) {

		this.type = type;
	}

	public final String getDestination() {

		return destination;
	}

	public final void setDestination(String destination) {

		this.destination = destination;
	}

	public final String joinChildren() {

		String resultString = "";
		// Unchecked cast, so a non-String element only fails here with ClassCastException during
		// iteration. A null list also fails here.
		for (String _name : (List<String>) this.children) {
			resultString += _name + ",";
		}
		// Removes the trailing comma. For example ["x","y"] gives "x,y" and an empty list gives
		// "".
		if (resultString.length() > 0)
			resultString = resultString.substring(0, resultString.length() - 1);
		return resultString;
	}
}
