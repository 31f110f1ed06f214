/*
 * Regions a group can be tracked in, each with a full title resource, a short title resource and a
 * string code; fromCode maps a code back to its region.
 */
package info.vagon.group.create;

import info.vagon.R;

public enum TrackingRegion {

    TRACKING_REGION_UKRAINE(R.string.view_group_create_region_1, R.string.view_group_create_region_1_short, "ua"),
    TRACKING_REGION_UKRAINE_ROADS(R.string.view_group_create_region_2, R.string.view_group_create_region_2_short, "uaroads"),
    TRACKING_REGION_RUSSIA(R.string.view_group_create_region_3, R.string.view_group_create_region_3_short, "sng");

    int titleRes;
    private int shortTitleRes;
    String code;

    private TrackingRegion(int titleRes, int shortTitleRes, String code) {
        this.titleRes = titleRes;
        this.shortTitleRes = shortTitleRes;
        this.code = code;
    }

    /**
     * Returns null when no region has the given code.
     */
    public static TrackingRegion fromCode(String c) {
        for (TrackingRegion r : values()) {
            // equals is called on each region's own code, so a null argument matches no region and
            // the method returns null.
            if (r.code.equals(c)) {
                return r;
            }
        }
        return null;
    }

    public int getTitleRes() {
        return titleRes;
    }

}
