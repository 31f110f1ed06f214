/*
 * Shows a list of Station operation records, one row per item, each bound by
 * CellViews.bindOperationCell with alternating backgrounds.
 */
package info.vagon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import info.vagon.model.Station;

import java.util.List;

public final class TruckOperationAdapter extends BaseAdapter {

    /**
     * Raw list; each element is cast to Station when it is bound.
     */
    private List items;

    public TruckOperationAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // position % 2 > 0 is true for odd positions, which get the grey background.
        return CellViews.bindOperationCell(convertView, position % 2 > 0, (Station) getItem(position));
    }
}
