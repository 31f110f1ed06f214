/*
 * Binds model objects into reusable list row views: group rows and their subtotal rows, carriage
 * rows with a paging row at the end, and operation rows. Each bind method inflates a layout only
 * when no view is handed in, or, for carriage rows, when the handed-in view holds the other
 * layout. It then sets every property it varies, in both branches, so a recycled row never keeps
 * state from the row it showed before. The adapters in this package call these methods from their
 * getView methods.
 */
package info.vagon.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.vagon.R;
import info.vagon.model.Group;
import info.vagon.model.Parcel;
import info.vagon.model.Station;
import info.vagon.platform.UiHelper;
import info.vagon.group.create.TrackingType;

public final class CellViews {

    /**
     * Fetched once when the class loads and used for inflating layouts and reading strings.
     */
    private static UiHelper resources = UiHelper.getInstance();

    /**
     * A group with a name is a normal row. A group with a null name is a subtotal row for its
     * tracking type, whose figures come from groupCount and carriageCount worked out by the
     * caller.
     */
    public static View bindGroupCell(View item, Group group, int groupCount, int carriageCount) {
        if (item == null) {
            item = resources.inflate(R.layout.cell_group);
        }

        TextView title = (TextView) item.findViewById(R.id.cell_group_title);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        if (group.getName() != null) {
            // a reused view may be a hidden view-only subtotal row
            item.setVisibility(View.VISIBLE);
            title.setText(group.getName() + " (" + group.getCount() + ")");
            int color = UiHelper.getInstance().getColor(R.color.white);
            item.findViewById(R.id.cell_group_root).setBackgroundColor(color);
            titleParams.topMargin = titleParams.bottomMargin = UiHelper.getInstance().dpToPx(10.0F);
            title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            title.setTextColor(android.graphics.Color.parseColor("#000000"));
        } else {
            // Subtotal rows for the view-only tracking type are hidden with GONE, so they take no
            // space in the list.
            int visibility = group.getTrackingType() == TrackingType.TRACKING_TYPE_VIEW ? View.GONE : View.VISIBLE;
            item.setVisibility(visibility);
            // Example: 2 named groups of this type holding 8 carriages give the short type title
            // followed by " (2/8)".
            title.setText(resources.getString(group.getTrackingType().getShortTitleRes()) + " (" + groupCount + "/" + carriageCount + ")");
            int color = UiHelper.getInstance().getColor(R.color.cell_bg_grey);
            item.findViewById(R.id.cell_group_root).setBackgroundColor(color);
            titleParams.topMargin = titleParams.bottomMargin = UiHelper.getInstance().dpToPx(3.0F);
            title.setTextColor(android.graphics.Color.parseColor("#888888"));
            title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // The margins were changed on the params object in place; setting it back makes the layout
        // apply them.
        title.setLayoutParams(titleParams);
        // The group is stored as the tag so a click handler can recover it from the view.
        item.setTag(group);

        return item;
    }

    /**
     * A null truck means the extra paging row at the end of the list. Tags mark which layout a
     * view holds: 1 for the paging row and 0 for a carriage row. Because the tag is read without a
     * null check, a reused view must come from this method.
     */
    public static View bindTruckCell(View item, boolean isEven, Parcel truck) {
        if (truck == null) {
            // The paging row is always inflated afresh, whatever view was handed in.
            item = resources.inflate(R.layout.cell_truck_paging);
            item.setTag(1);
        } else {
            // A paging view can't show a carriage, so it is replaced with a freshly inflated
            // carriage row.
            if (item == null || item.getTag().equals(1)) {
                item = resources.inflate(R.layout.cell_truck);
            }
            // The numeric fields below are turned into text by concatenation, since
            // TextView.setText(int) would treat an int as a string resource id.
            item.setTag(0);

            ((TextView) item.findViewById(R.id.cell_truck_number)).setText(truck.getNumber() + "");
            if (truck.getDate() != null) {
                ((TextView) item.findViewById(R.id.cell_truck_date)).setText(truck.getDate());
            } else {
                // a reused row may still show the date of another carriage
                ((TextView) item.findViewById(R.id.cell_truck_date)).setText("");
            }
            ((TextView) item.findViewById(R.id.cell_truck_station)).setText(truck.getStation());
            ((TextView) item.findViewById(R.id.cell_truck_operation)).setText(truck.getOperation());
            ((TextView) item.findViewById(R.id.cell_truck_cargo_code)).setText(truck.getCargoCode() + "");
            ((TextView) item.findViewById(R.id.cell_truck_dest_station)).setText(truck.getDestStation());
            ((TextView) item.findViewById(R.id.cell_truck_index)).setText(UiHelper.getInstance().getFormattedString(R.string.view_truck_index_template, truck.getIndex()));

            // set both ways, as the view may be reused from a row that hid it
            item.findViewById(R.id.cell_truck_cargo_code).setVisibility(truck.getCargoCode() == 0 ? View.GONE : View.VISIBLE);

            // Alternates backgrounds. Callers pass position % 2 > 0, so rows 1, 3, 5 are grey and
            // rows 0, 2, 4 are white.
            int bgRes = isEven ? R.color.cell_bg_grey : R.color.white;
            int color = UiHelper.getInstance().getColor(bgRes);
            item.findViewById(R.id.cell_truck_root).setBackgroundColor(color);
        }

        return item;
    }

    public static View bindOperationCell(View item, boolean isEven, Station operation) {
        if (item == null) {
            item = resources.inflate(R.layout.cell_truck_operation);
        }

        // Drops the last three characters of the date. The date must be non-null and at least
        // three characters long, or substring throws. Example: a 19-character value keeps its
        // first 16 characters.
        String date = operation.getDate().substring(0, operation.getDate().length() - 3);
        ((TextView) item.findViewById(R.id.cell_truck_operation_date)).setText(date);
        ((TextView) item.findViewById(R.id.cell_truck_operation_cargo)).setText(operation.getCargo() + "");
        ((TextView) item.findViewById(R.id.cell_truck_operation_name)).setText(operation.getOperationName());
        ((TextView) item.findViewById(R.id.cell_truck_operation_index)).setText(operation.getIndex());
        ((TextView) item.findViewById(R.id.cell_truck_operation_station_name)).setText(operation.getStationName());
        ((TextView) item.findViewById(R.id.cell_truck_operation_ap_station_name)).setText(operation.getApStationName());

        int bgRes = isEven ? R.color.cell_bg_grey : R.color.white;
        int color = UiHelper.getInstance().getColor(bgRes);
        item.findViewById(R.id.cell_truck_operation_root).setBackgroundColor(color);

        return item;
    }
}
