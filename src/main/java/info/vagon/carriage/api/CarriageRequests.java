/*
 * Builds the rail service's request URLs and hands them to a shared HttpRequests executor. Each
 * public method calls Platform.init() and forms a path from the server address, an action segment
 * and usually the current session id from GroupCreateOptions. It then adds parameters through
 * UrlBuilder and returns what the executor gives back for an ApiRequest. That request pairs the
 * shared XmlResponse with an action-specific extractor and the two listeners. setExecutor must be
 * called before any request, and login is the one call without a session segment.
 */
package info.vagon.carriage.api;

import info.vagon.entity.Labels;
import info.vagon.entity.Listing;
import info.vagon.entity.NewGroup;
import info.vagon.entity.Pair;
import info.vagon.entity.Quota;
import info.vagon.entity.Stamp;
import info.vagon.carriage.data.entity.singleton.CarriageStore;
import info.vagon.carriage.data.entity.singleton.DeleteStore;
import info.vagon.carriage.data.entity.singleton.GroupCarriageStore;
import info.vagon.carriage.data.entity.singleton.HistoryStore;
import info.vagon.entity.singleton.Registry;
import info.vagon.carriage.data.entity.singleton.SessionStore;
import info.vagon.parse.mapper.CarriageParser;
import info.vagon.parse.mapper.GroupCarriagesParser;
import info.vagon.parse.mapper.ReportGroupParser;
import info.vagon.parse.mapper.ReportItemsParser;
import info.vagon.parse.mapper.ReportParser;
import info.vagon.parse.mapper.SessionParser;
import info.vagon.group.GroupCreateOptions;
import info.vagon.platform.Listener;
import info.vagon.platform.Platform;
import info.vagon.platform.Refreshable;
import info.vagon.http.ApiRequest;
import info.vagon.http.Extractor;
import info.vagon.http.HttpRequests;
import info.vagon.http.RequestType;
import info.vagon.http.url.UrlBuilder;
import info.vagon.group.create.TrackingType;

public final class CarriageRequests {

    /**
     * Stays null until setExecutor runs; every request method dereferences it.
     */
    private static HttpRequests executor;
    /**
     * One reader shared by every request; XmlResponse.child parses each response body into a new
     * reader, so this one only starts the parse.
     */
    private static XmlResponse responseParser = new XmlResponse();
    private static String server = "http://rail-service.example/";

    /**
     * Path example: session id S gives the server address followed by carrgroups/session_id/S/.
     */
    public static final Refreshable loadGroups(Listener receiver, Listener errorReceiver) {
        Platform.init();
        StringBuilder url = new StringBuilder(server + "carrgroups/session_id/");
        url.append(GroupCreateOptions.getInstance().getSessionId());
        url.append("/");
        final UrlBuilder urlbuilder = new UrlBuilder(url.toString());
        return executor.execute(buildRequest(urlbuilder, GroupCarriagesParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    public static final Refreshable addCarriages(Listener receiver, Listener errorReceiver, Labels carriages) {
        Platform.init();
        StringBuilder url = new StringBuilder(server + "carradd/session_id/");
        url.append(GroupCreateOptions.getInstance().getSessionId());
        url.append("/");
        final UrlBuilder urlbuilder = new UrlBuilder(url.toString());
        CarriageStore.getInstance();
        // Carriage tags are sent as one encoded value under the name carriages. The group id is
        // added only when it is non-null and non-empty.
        urlbuilder.appendEncoded(carriages.joinTags(), "carriages");
        if (carriages.getGroupId() != null && !carriages.getGroupId().equals("")) {
            urlbuilder.appendEncoded(carriages.getGroupId(), "id_group");
        }
        return executor.execute(buildRequest(urlbuilder, ReportParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    public static final Refreshable addCarriagesToGroup(Listener receiver, Listener errorReceiver, NewGroup group) {
        Platform.init();
        StringBuilder url = new StringBuilder(server + "carradd/session_id/");
        url.append(GroupCreateOptions.getInstance().getSessionId());
        url.append("/");
        // The path grows by up to three segments: the group code unless the type is onlyview, the
        // type unless it is empty, and the destination only for the trip and trip-plus types.
        // Example: type onlyview gives session_id/S/onlyview/.
        url.append(group.getType().equals("onlyview") ? "" : group.getCode() + "/");
        url.append(group.getType().equals("") ? "" : group.getType() + "/");
        url.append(group.getType().equals(TrackingType.TRACKING_TYPE_TRIP.getApiName())
                || group.getType().equals(TrackingType.TRACKING_TYPE_TRIP_PLUS.getApiName()) ? group.getDestination() + "/" : "");
        final UrlBuilder urlbuilder = new UrlBuilder(url.toString());
        GroupCarriageStore.getInstance();
        urlbuilder.appendEncoded(group.joinChildren(), "carriages");
        if (group.getTitle() != null && !group.getTitle().equals("")) {
            urlbuilder.appendEncoded(group.getTitle(), "group_name");
        }
        return executor.execute(buildRequest(urlbuilder, ReportParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    public static final Refreshable loadCarriages(Listener receiver, Listener errorReceiver, Quota quota) {
        Platform.init();
        StringBuilder url = new StringBuilder(server + "carrs/session_id/");
        url.append(GroupCreateOptions.getInstance().getSessionId());
        url.append("/");
        final UrlBuilder urlbuilder = new UrlBuilder(url.toString());
        Registry.getInstance();
        // The group id, page and page size go as id_group, sp and onpage.
        urlbuilder.appendInt(quota.getGroup().getId(), "id_group");
        urlbuilder.appendInt(quota.getPage(), "sp");
        urlbuilder.appendInt(quota.getLimit(), "onpage");
        return executor.execute(buildRequest(urlbuilder, ReportGroupParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    /**
     * Login needs no session, so the server address itself is the base, and the credentials go as
     * xmllogin and xmlpassw.
     */
    public static final Refreshable login(Listener receiver, Listener errorReceiver, Pair credentials) {
        Platform.init();
        final UrlBuilder builder = new UrlBuilder(server);
        SessionStore.getInstance();
        builder.appendEncoded(credentials.getFirst(), "xmllogin");
        builder.appendEncoded(credentials.getSecond(), "xmlpassw");
        return executor.execute(buildRequest(builder, SessionParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    public static final Refreshable deleteCarriages(Listener receiver, Listener errorReceiver, Listing carIds) {
        Platform.init();
        StringBuilder url = new StringBuilder(server + "carrdel/session_id/");
        url.append(GroupCreateOptions.getInstance().getSessionId());
        url.append("/");
        final UrlBuilder urlbuilder = new UrlBuilder(url.toString());
        DeleteStore.getInstance();
        // The selected ids are sent as one encoded value next to the group id.
        urlbuilder.appendEncoded(carIds.joinValues(), "carriages");
        urlbuilder.appendInt(carIds.getGroupId(), "id_group");
        return executor.execute(buildRequest(urlbuilder, ReportItemsParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    public static final Refreshable loadHistory(Listener receiver, Listener errorReceiver, Stamp carId) {
        Platform.init();
        StringBuilder url = new StringBuilder(server + "carrhist/session_id/");
        url.append(GroupCreateOptions.getInstance().getSessionId());
        url.append("/");
        final UrlBuilder urlbuilder = new UrlBuilder(url.toString());
        HistoryStore.getInstance();
        // Asks for the history of one carriage by its number.
        urlbuilder.appendLong(carId.getNumber(), "carriage");
        return executor.execute(buildRequest(urlbuilder, CarriageParser.getInstance(), receiver, errorReceiver, RequestType.NONE));
    }

    /**
     * Every caller passes RequestType.NONE.
     */
    private static ApiRequest buildRequest(final UrlBuilder urlbuilder, Extractor extractor, Listener receiver, Listener errorReceiver, RequestType requestType) {
        return new ApiRequest(urlbuilder.build(), responseParser, extractor, receiver, errorReceiver, requestType);
    }

    public static void setExecutor(HttpRequests executor) {
        CarriageRequests.executor = executor;
    }

    /**
     * Address of the rail service, ending in a slash.
     */
    public static void setServer(String server) {
        // Read on each call, so requests made afterwards use the new address.
        CarriageRequests.server = server;
    }
}
