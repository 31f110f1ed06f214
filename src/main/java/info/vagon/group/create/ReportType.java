/*
 * Result types for items in server reports, each paired with the lower-case string that getValue
 * returns.
 */
package info.vagon.group.create;

public enum ReportType {
    
    REPORT_TYPE_ADDED("added"),
    REPORT_TYPE_SKIPPED("skipped"),
    REPORT_TYPE_DELETED("deleted"),
    REPORT_TYPE_ERROR("error");

    private String value;
    
    ReportType (String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
    
}
