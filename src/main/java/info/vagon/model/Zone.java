package info.vagon.model;

import info.vagon.group.create.TrackingRegion;
import info.vagon.group.create.TrackingType;

/**
 * Kind of a group: tracked in a region, or custom.
 */
public enum Zone {

	GROUP_TYPE_REGION,
	GROUP_TYPE_CUSTOM;

	/**
	 * A group of an unknown tracking type, or with no region, is custom.
	 */
	public static Zone of(int tp, TrackingRegion region) {

		// A known type with a null region is custom too. Only a known type together with a region
		// is GROUP_TYPE_REGION.
		return TrackingType.fromCode(tp) == null || region == null ? GROUP_TYPE_CUSTOM : GROUP_TYPE_REGION;
	}
}
