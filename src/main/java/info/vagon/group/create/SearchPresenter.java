package info.vagon.group.create;

/**
 * интерфейс для начала отслеживания отдельного truck по заданному номеру
 *
 */
public interface SearchPresenter {
    /**
     * Receives the raw text; the caller does the validation.
     */
    void searchTrucks(String textEntered);
}
