/*
 * Lists carriages in pages of ten and adds one paging row after them while more may exist. Binding
 * that row asks the page listener for the next page. Paging starts on only when the first list has
 * at least ten entries, and disablePaging turns it off.
 */
package info.vagon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import info.vagon.model.Parcel;

import java.util.List;

public final class TruckListAdapter extends BaseAdapter {

    private boolean showLoadMore;
    private List trucks;
    private PageLoadListener pageLoader;
    TruckSelectListener selectListener;

    public TruckListAdapter(List trucks, PageLoadListener listener, TruckSelectListener selectListener) {
        this.trucks = trucks;
        this.pageLoader = listener;
        this.selectListener = selectListener;
        // The paging row is offered only when the initial list holds a full page of 10 or more.
        this.showLoadMore = this.trucks.size() >= 10;
    }

    public final Parcel getTruck(int position) {
        return position < trucks.size() ? (Parcel) trucks.get(position) : null;
    }

    public final void disablePaging() {
        showLoadMore = false;
    }

    @Override
    public final int getCount() {
        return trucks.size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public final Object getItem(int i) {
        return getTruck(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // The page number is the truck count divided by 10, rounded up: 20 trucks ask for page 2,
        // and 25 ask for page 3. The request fires each time the paging row is bound.
        if (getTruck(position) == null) pageLoader.onPageNeeded(trucks.size() / 10 + (trucks.size() % 10 == 0 ? 0 : 1));
        // the listener is created but never attached to the view
        new TruckClickListener(this, position);
        return CellViews.bindTruckCell(convertView, position % 2 > 0, getTruck(position));
    }
}
