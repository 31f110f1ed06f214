package info.vagon.adapter;

import android.view.View;

/**
 * Hands the truck at its position to the adapter's select listener.
 */
final class TruckClickListener implements View.OnClickListener {

    final TruckListAdapter owner;

    private final int position;

    TruckClickListener(TruckListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The truck is read at click time, by the position fixed when this listener was made.
        owner.selectListener.onTruckSelected(owner.getTruck(position));
    }
}
