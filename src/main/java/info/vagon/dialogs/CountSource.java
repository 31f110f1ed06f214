package info.vagon.dialogs;

/**
 * A root screen of the bottom bar: 0 groups, 1 search, 2 settings.
 */
public interface CountSource {
    /**
     * The screen's fixed index. GroupListScreen returns 0 and SearchScreen returns 1.
     */
    int getCount();
}
