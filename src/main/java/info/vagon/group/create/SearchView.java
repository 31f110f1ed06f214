/*
 * Inflates the search layout, attaches SearchEditorListener to the number field, and adds the top
 * and bottom bars. In this view the keyboard action is the only input wired to search.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.EditText;

import info.vagon.R;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.bar.BottomBar;
import info.vagon.ui.bar.TopBar;

/**
 * visual representation of tracking start screen
 *
 */
public final class SearchView implements ViewProvider {

    /**
     * Package-visible so that SearchEditorListener can call searchTrucks.
     */
    SearchPresenter presenter;
    private UiHelper uiHelper = UiHelper.getInstance();
    private View view;
    private EditText input;


    public SearchView(SearchPresenter presenter) {
        this.presenter = presenter;
        view = uiHelper.inflate(R.layout.view_screen_search);
        input = (EditText) view.findViewById(R.id.view_search_trucks_edittext);
        input.setOnEditorActionListener(new SearchEditorListener(this));
        new TopBar(view);
        new BottomBar(view);
    }

    @Override
    public View getView() {
        return view;
    }
}
