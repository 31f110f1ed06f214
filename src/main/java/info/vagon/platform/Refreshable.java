package info.vagon.platform;

/**
 * Something that can be refreshed
 */
public interface Refreshable {
    /**
     * Reloads whatever state the implementer shows.
     */
    void refresh();
}
