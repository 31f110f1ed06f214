/*
 * Supplies TruckScreenView with the carriage being shown and with its list of operations.
 */
package info.vagon.group.create;

import info.vagon.model.Carriage;

import java.util.List;

public interface TruckPresenter {
    Carriage getTruckData();

    List getOperations();
}
