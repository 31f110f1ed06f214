/*
 * Builds one Group from the current element. It reads id, count, tp and the creation date directly
 * and the name from the name child. It then derives the region, zone and tracking type from those
 * values.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Group;
import info.vagon.group.create.TrackingRegion;
import info.vagon.model.Zone;
import info.vagon.group.create.TrackingType;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

/**
 * Парсит одну группу из элемента XML-отклика API
 */
public final class GroupParser implements Extractor {

	private static GroupParser instance;

	private GroupParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new GroupParser();
		return instance;
	}

	@Override
	public final Object extract(ResultReader reader, String elementName) throws ParseException {

		Group group = new Group();
		// Each required read throws ParseException if it fails, so one missing field aborts the
		// whole group.
		group.setId(reader.getInt("id"));
		group.setName(reader.optChild("name").getString("name"));
		group.setCount(reader.getInt("count"));
		group.setTp(reader.getInt("tp"));
		group.setDateCreate(reader.getString("dt_create"));

		// Order matters here. The region and tp must already be set on the group, because Zone.of
		// and TrackingType.fromCode read them back through the getters.
		group.setRegion(TrackingRegion.fromCode(reader.getString("region")));
		group.setZone(Zone.of(group.getTp(), group.getRegion()));
		group.setTrackingType(TrackingType.fromCode(group.getTp()));

		return group;
	}
}
