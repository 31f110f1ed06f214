/*
 * Sends the search field's text to the presenter when the keyboard SEARCH action fires.
 */
package info.vagon.group.create;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorListener implements TextView.OnEditorActionListener {
    private final SearchView searchView;

    SearchEditorListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH counts here; DONE and hardware ENTER events return false, unlike
        // in the login listener.
        boolean enterPressed = actionId == EditorInfo.IME_ACTION_SEARCH;

        if (enterPressed) {
            searchView.presenter.searchTrucks(v.getText().toString());
            return true;
        }

        return false;
    }
}
