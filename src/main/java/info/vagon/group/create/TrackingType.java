/*
 * Lists the tracking types a group can have, each holding its full, short and groups-list title
 * resources, the name used in API requests and a numeric code. The codes do not follow declaration
 * order (the view-only type is code 0 though declared last), so ordinal() and code differ and
 * lookups from stored values must go through fromCode. The presenter's type list supplies the
 * order shown in the type spinner.
 */
package info.vagon.group.create;

import info.vagon.R;

public enum TrackingType {
    TRACKING_TYPE_PERMANENT(R.string.view_group_create_type_1, R.string.view_group_create_type_1_short, R.string.view_group_create_type_1_groups, "", 2),
    TRACKING_TYPE_ONCE(R.string.view_group_create_type_2, R.string.view_group_create_type_2_short, R.string.view_group_create_type_2_groups, "one", 1),
    TRACKING_TYPE_TRIP(R.string.view_group_create_type_3, R.string.view_group_create_type_3_short, R.string.view_group_create_type_3_groups, "trip", 3),
    TRACKING_TYPE_TRIP_PLUS(R.string.view_group_create_type_4, R.string.view_group_create_type_4_short, R.string.view_group_create_type_4_groups, "tripplus", 4),
    TRACKING_TYPE_VIEW(R.string.view_group_create_type_5, R.string.view_group_create_type_5_short, R.string.view_group_create_type_5_groups, "onlyview", 0);
    int titleRes;
    private int shortTitleRes;
    private int groupsTitleRes;
    String apiName;
    private int code;

    TrackingType(int title, int shortTitle, int groupsTitle, String name, int c) {
        titleRes = title;
        shortTitleRes = shortTitle;
        groupsTitleRes = groupsTitle;
        apiName = name;
        code = c;
    }

    /**
     * Linear search over all constants; an unknown code such as 5 returns null, so callers must
     * handle null.
     */
    public static TrackingType fromCode(int c) {
        for (TrackingType t : values()) {
            if (t.code == c) {
                return t;
            }
        }
        return null;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getShortTitleRes() {
        return shortTitleRes;
    }

    public final String getApiName() {
        return apiName;
    }
}
