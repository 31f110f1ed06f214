package info.vagon.platform;

/**
 * Something that can be refreshed
 */
public interface Refreshable {
    /**
     * Cancels the work under way, so that nothing more is delivered.
     */
    void refresh();
}
