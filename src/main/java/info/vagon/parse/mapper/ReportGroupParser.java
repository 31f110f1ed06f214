/*
 * Builds a Group together with its carriages from a report element. The carriages come from
 * CarriagesParser, and the name and id are read from the group child.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Group;
import info.vagon.model.Parcel;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

import java.util.List;

public final class ReportGroupParser implements Extractor {

	private static ReportGroupParser instance;

	private ReportGroupParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new ReportGroupParser();
		return instance;
	}

	/**
	 * Строит группу из отклика API вместе со списком её вагонов
	 * 
	 * @throws ParseException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final Object extract(ResultReader reportReader, String elementName) throws ParseException {

		// The group is filled only with its carriages, name and id, so fields such as count or
		// region stay unset.
		Group group = new Group();

		// Вагоны группы
		List<Parcel> carriages = (List<Parcel>) CarriagesParser.getInstance().extract(reportReader, "group");
		// CarriagesParser runs on the reader before it is narrowed, because it does its own
		// optChild("group"). Calling it after the narrowing below would make it search for a group
		// inside group.
		group.setTrucks(carriages);

		reportReader = reportReader.optChild("group");
		// The name comes from group_name here, not from a name child as in GroupParser. A missing
		// name or id throws even after the carriages were parsed.
		group.setName(reportReader.getString("group_name"));
		group.setId(reportReader.getInt("id"));

		return group;
	}
}
