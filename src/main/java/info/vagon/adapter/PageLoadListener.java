/*
 * Asked by TruckListAdapter for a further page when its paging row is bound.
 */
package info.vagon.adapter;

public interface PageLoadListener {
    void onPageNeeded(int page);
}
