package info.vagon.group.create;

import info.vagon.entity.Stamp;
import info.vagon.carriage.api.CarriageRequests;
import info.vagon.http.CallbackBase;

/**
 * Загружаем данные по truck с заданным номером
*/
final class GroupCreateTask extends CallbackBase {
    /**
     * Requests the history for the entered number.
     */
    private final String number;
    protected final SearchScreen screen;

    GroupCreateTask(SearchScreen screen, String number) {
        this.screen = screen;
        this.number = number;
    }

    @Override
    public void onEvent() {
        final GroupCreateCallback callback = new GroupCreateCallback(this);
        Stamp stamp = new Stamp();
        // The number is parsed as a long; the EAN-8 check before this step keeps it numeric.
        stamp.setNumber(Long.parseLong(number));
        CarriageRequests.loadHistory(callback, asReceiver(), stamp);

    }


}
