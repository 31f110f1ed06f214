package info.vagon.platform;

/**
 * Refreshable that does nothing
 */
public final class NoopRefreshable implements Refreshable {

    /**
     * Lazily created and not synchronized, so it must be accessed from a single thread.
     */
    private static NoopRefreshable instance;

    @Override
    public void refresh() {
    }

    /**
     * Static instance accessor
     * @return shared instance of noop class
     */
    public static NoopRefreshable getInstance() {
        if (instance == null) {
            instance = new NoopRefreshable();
        }
        return instance;
    }
}
