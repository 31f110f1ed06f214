/*
 * Calls each CarriageRequests method directly, without screens, and checks the parsed objects:
 * SessionResult, group lists and pages, GroupReport, Product rows and Carriage histories. One
 * Listener is passed as both callbacks, so results and errors land in a single queue, and answer()
 * runs the looper until the next one arrives. Tests that need a session call signIn first, which
 * stores the session id in GroupCreateOptions.
 */
package info.vagon.carriage.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import info.vagon.AppHarness;
import info.vagon.entity.Labels;
import info.vagon.entity.Listing;
import info.vagon.entity.NewGroup;
import info.vagon.entity.Pair;
import info.vagon.entity.Quota;
import info.vagon.entity.Stamp;
import info.vagon.group.GroupCreateOptions;
import info.vagon.group.create.ReportType;
import info.vagon.group.create.TrackingRegion;
import info.vagon.group.create.TrackingType;
import info.vagon.http.ExchangeError;
import info.vagon.model.Carriage;
import info.vagon.model.Group;
import info.vagon.model.GroupReport;
import info.vagon.model.Parcel;
import info.vagon.model.Product;
import info.vagon.model.SessionResult;
import info.vagon.model.Station;
import info.vagon.platform.Listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Each kind of request, from CarriageRequests through the HTTP layer and the parsers to the
 * stand-in service and back.
 */
public class CarriageRequestsTest extends AppHarness {

    /**
     * receiver fills this list on the main looper and answer() empties it from the front. Because
     * the tests make one request at a time, the head is the answer to the request just made.
     */
    private final List<Object> answers = new ArrayList<Object>();

    /**
     * receiver is given as both listener arguments of every request, so a failure such as
     * ExchangeError arrives in the same queue as a result and is told apart by its type.
     */
    private final Listener receiver = new Listener() {
        @Override
        public void onNotify(Object object) {
            answers.add(object);
        }
    };

    private Object answer() {
        waitUntil("an answer", () -> !answers.isEmpty());
        return answers.remove(0);
    }

    private void signIn(String login, String password) {
        Pair credentials = new Pair();
        credentials.setFirst(login);
        credentials.setSecond(password);
        CarriageRequests.login(receiver, receiver, credentials);
        SessionResult session = (SessionResult) answer();
        // The id is stored before the test makes any other request.
        GroupCreateOptions.getInstance().setSessionId(session.getSessionId());
    }

    private Group page(int id, int page, boolean all) {
        Group group = new Group();
        group.setId(id);
        Quota quota = new Quota();
        quota.setGroup(group);
        if (!all) {
            // When all is false, resetLimit is called before the page is set. For group 7 this
            // gives 10 trucks on page 0 and 2 on page 1, while all true gives all 12 on page 0.
            quota.resetLimit();
        }
        quota.setPage(page);
        CarriageRequests.loadCarriages(receiver, receiver, quota);
        return (Group) answer();
    }

    private static String rows(List products) {
        StringBuilder out = new StringBuilder();
        for (Product product : (List<Product>) products) {
            // Each row becomes "type number;", for example "added 65000010;".
            out.append(product.getType().getValue()).append(' ').append(product.getNumber()).append(';');
        }
        return out.toString();
    }

    @Test
    public void loginAnswersASessionOrTheRefusal() {
        Pair credentials = new Pair();
        credentials.setFirst("limited");
        credentials.setSecond("limited1");
        CarriageRequests.login(receiver, receiver, credentials);
        SessionResult session = (SessionResult) answer();
        // Code 0 is a granted session, and code 1 is a refusal whose text comes back through
        // getMessage.
        assertEquals(0, session.getCode());
        assertEquals(32, session.getSessionId().length());
        assertTrue(session.getSettings().isUkraineRoadsAllowed());
        // The limited login may use roads but neither Russia nor trip plus. CreateGroupTest uses
        // the same account.
        assertTrue(!session.getSettings().isRussiaAllowed() && !session.getSettings().isTripPlusAllowed());

        credentials.setSecond("limited2");
        CarriageRequests.login(receiver, receiver, credentials);
        session = (SessionResult) answer();
        assertEquals(1, session.getCode());
        assertEquals("wrong login or password", session.getMessage());
    }

    @Test
    public void groupsAndTheirCarriagesComePageByPage() {
        signIn("demo", "demo123");
        CarriageRequests.loadGroups(receiver, receiver);
        List<Group> groups = (List<Group>) answer();
        assertEquals(4, groups.size());
        // Grain is at index 1 of the four groups.
        Group grain = groups.get(1);
        assertEquals("Grain", grain.getName());
        assertEquals(3, grain.getCount());
        assertEquals(TrackingType.TRACKING_TYPE_TRIP, grain.getTrackingType());
        assertEquals(TrackingRegion.TRACKING_REGION_UKRAINE_ROADS, grain.getRegion());

        Group coal = page(7, 0, false);
        assertEquals("Coal", coal.getName());
        assertEquals(10, coal.getTrucks().size());
        Parcel first = (Parcel) coal.getTrucks().get(0);
        assertEquals(60123452L, first.getNumber());
        assertEquals("Arrival", first.getOperation());
        assertEquals("Kryvyi Rih", first.getDestStation());
        assertEquals(161005, first.getCargoCode());
        assertEquals(2, page(7, 1, false).getTrucks().size());
        assertEquals(12, page(7, 0, true).getTrucks().size());
    }

    @Test
    public void numbersAreAddedToAGroupOrMakeANewOne() {
        signIn("demo", "demo123");
        Labels labels = new Labels();
        labels.setGroupId("10");
        labels.setTags(new String[]{"65000010", "67890103", "66000010"});
        CarriageRequests.addCarriages(receiver, receiver, labels);
        GroupReport report = (GroupReport) answer();
        assertEquals(0, report.code);
        // The report names the group that the numbers went to.
        assertEquals(10, report.groupId);
        // rows come in the order of ReportType
        assertEquals("added 65000010;skipped 67890103;error 66000010;", rows(report.items));

        NewGroup group = new NewGroup();
        group.setTitle("Sugar & beet");
        group.setType(TrackingType.TRACKING_TYPE_TRIP_PLUS.getApiName());
        group.setCode("sng");
        group.setDestination("Kyiv");
        group.setChildren(Arrays.asList("65000028"));
        CarriageRequests.addCarriagesToGroup(receiver, receiver, group);
        report = (GroupReport) answer();
        // The new group gets id 12 and comes fifth, at index 4, in the next list.
        assertEquals(12, report.groupId);
        CarriageRequests.loadGroups(receiver, receiver);
        Group made = ((List<Group>) answer()).get(4);
        assertEquals("Sugar & beet", made.getName());
        assertEquals(TrackingType.TRACKING_TYPE_TRIP_PLUS, made.getTrackingType());
        // The code sng comes back as the Russia region.
        assertEquals(TrackingRegion.TRACKING_REGION_RUSSIA, made.getRegion());

        // permanent tracking sends no type and view-only no region
        group.setType(TrackingType.TRACKING_TYPE_PERMANENT.getApiName());
        group.setCode("ua");
        CarriageRequests.addCarriagesToGroup(receiver, receiver, group);
        answer();
        group.setType(TrackingType.TRACKING_TYPE_VIEW.getApiName());
        group.setCode(null);
        CarriageRequests.addCarriagesToGroup(receiver, receiver, group);
        answer();
        CarriageRequests.loadGroups(receiver, receiver);
        List<Group> groups = (List<Group>) answer();
        // Indexes 5 and 6 are the two groups made just before, after the Sugar & beet group.
        assertEquals(TrackingType.TRACKING_TYPE_PERMANENT, groups.get(5).getTrackingType());
        assertEquals(TrackingRegion.TRACKING_REGION_UKRAINE, groups.get(5).getRegion());
        assertEquals(TrackingType.TRACKING_TYPE_VIEW, groups.get(6).getTrackingType());
    }

    @Test
    public void deletedNumbersAreReported() {
        signIn("demo", "demo123");
        Listing numbers = new Listing();
        numbers.setValues(new String[]{"63456701", "65000010"});
        numbers.setGroupId(9);
        CarriageRequests.deleteCarriages(receiver, receiver, numbers);
        List<Product> report = (List<Product>) answer();
        assertEquals("deleted 63456701;error 65000010;", rows(report));
        // The types are parsed into ReportType values, not kept only as text.
        assertEquals(ReportType.REPORT_TYPE_DELETED, report.get(0).getType());
    }

    @Test
    public void aHistoryComesWithItsStationsAndAnUnknownNumberFails() {
        signIn("demo", "demo123");
        Stamp number = new Stamp();
        number.setNumber(52031101L);
        CarriageRequests.loadHistory(receiver, receiver, number);
        Carriage carriage = (Carriage) answer();
        assertEquals("52031101", carriage.getName());
        assertEquals(3, carriage.getStations().size());
        // Index 0 is the latest operation, and the third operation has no start coordinate.
        Station latest = (Station) carriage.getStations().get(0);
        assertEquals("Znamianka", latest.getStationName());
        assertEquals("Wheat", latest.getCargo());
        assertEquals(48.714, latest.getLatitude(), 1e-4);
        assertEquals(30.7318, latest.getEndCoordinate().getLongitude(), 1e-4);
        assertNull(((Station) carriage.getStations().get(2)).getStartCoordinate());

        number.setNumber(65000010L);
        CarriageRequests.loadHistory(receiver, receiver, number);
        // An unknown number comes back as an ExchangeError through the same receiver.
        assertTrue(answer() instanceof ExchangeError);
    }
}
