/*
 * Stand-in for the rail service http://rail-service.example/ (XML over HTTP GET),
 * for tests and for trying the app without the real service.
 *
 * It loads users, their carriage groups and carriage histories from an XML data
 * file (see rail-data.xml for the format), keeps them in memory per started server,
 * and answers login, group list, group page, add/create, delete and history
 * requests from that state. Changes made by requests are never written back.
 *
 * Run alone: java stubs/rail-service/railservice/RailService.java [port] [dataFile]
 * From code:  HttpServer s = RailService.start("127.0.0.1", 0, path); ... s.stop(0);
 */
package railservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class RailService {
    static final String[] PERMS =
            {"spy_ua", "spy_ua_roads", "spy_ru", "tp_const", "tp_one", "tp_trip", "tp_trip_plus", "tp_only_view"};
    static final String[] REGIONS = {"ua", "uaroads", "sng"};
    static final Map<String, String> REGION_PERM = Map.of("ua", "spy_ua", "uaroads", "spy_ua_roads", "sng", "spy_ru");
    /** Path TYPE segment -> {tp code, permission}; absent TYPE means permanent. */
    static final Map<String, String[]> TYPES = Map.of(
            "permanent", new String[]{"2", "tp_const"}, "one", new String[]{"1", "tp_one"}, "trip", new String[]{"3", "tp_trip"},
            "tripplus", new String[]{"4", "tp_trip_plus"}, "onlyview", new String[]{"0", "tp_only_view"});
    /** History op fields in answer order; the first seven must be integers. */
    static final String[] OP_FIELDS = {"code", "type", "station_code", "goods_code", "weight", "ap_station_code", "ap_factory_code",
            "station_name", "ap_station_name", "goods_name", "op_name", "index", "dt_op", "dt_update"};
    static final String[] OP_COORDS = {"gmap_lat", "gmap_lng", "ap_gmap_lat", "ap_gmap_lng"};
    static final String[] ROW_FIELDS = {"index", "station_code", "op_name", "dt_op", "goods_code", "weight", "ap_factory_code",
            "km2appoint", "dt_update", "station_name", "ap_station_name"};
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String login, password;
        final Map<String, Boolean> perms = new HashMap<>();
        final List<Group> groups = new ArrayList<>();
    }

    static final class Group {
        int id, tp;
        String name, region, destination, dtCreate;
        final List<String> carriages = new ArrayList<>();
    }

    /** All mutable state of one started server. */
    static final class State {
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, List<Map<String, String>>> histories = new HashMap<>();
        final Map<String, User> sessions = new HashMap<>();
        int lastGroupId;
    }

    public static HttpServer start(String host, int port, Path dataFile) throws IOException {
        State st = load(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", ex -> {
            String body;
            try {
                synchronized (st) {
                    body = handle(st, ex);
                }
            } catch (RuntimeException e) {
                body = status(9, "internal error: " + e).append("</report>").toString();
            }
            byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/rail-service/rail-data.xml");
        HttpServer server = start("127.0.0.1", port, data);
        InetSocketAddress a = server.getAddress();
        System.out.println("Rail service stand-in listening on http://" + a.getHostString() + ":" + a.getPort() + "/");
    }

    // ---- loading the data file ----

    static State load(Path file) throws IOException {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile());
        } catch (Exception e) {
            throw new IOException("cannot read " + file + ": " + e.getMessage(), e);
        }
        State st = new State();
        for (Element u : children(doc.getDocumentElement(), "user")) {
            User user = new User();
            user.login = u.getAttribute("login");
            user.password = u.getAttribute("password");
            for (String p : PERMS) user.perms.put(p, "1".equals(u.getAttribute(p)));
            for (Element g : children(u, "group")) {
                Group group = new Group();
                group.id = Integer.parseInt(g.getAttribute("id"));
                group.tp = Integer.parseInt(g.getAttribute("tp"));
                group.name = g.getAttribute("name");
                group.region = g.getAttribute("region");
                group.destination = g.getAttribute("destination");
                group.dtCreate = g.getAttribute("dt_create");
                for (Element c : children(g, "carriage")) group.carriages.add(c.getTextContent().trim());
                st.lastGroupId = Math.max(st.lastGroupId, group.id);
                user.groups.add(group);
            }
            st.users.put(user.login, user);
        }
        for (Element h : children(doc.getDocumentElement(), "history")) {
            List<Map<String, String>> ops = new ArrayList<>();
            for (Element o : children(h, "op")) {
                Map<String, String> op = new HashMap<>();
                for (int i = 0; i < o.getAttributes().getLength(); i++) {
                    op.put(o.getAttributes().item(i).getNodeName(), o.getAttributes().item(i).getNodeValue());
                }
                for (int i = 0; i < 7; i++) Integer.parseInt(op.getOrDefault(OP_FIELDS[i], "0")); // fail early on bad data
                ops.add(op);
            }
            st.histories.put(h.getAttribute("number"), ops);
        }
        return st;
    }

    static List<Element> children(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        NodeList nl = parent.getElementsByTagName(name);
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i).getParentNode() == parent) out.add((Element) nl.item(i));
        return out;
    }

    // ---- requests ----

    static String handle(State st, HttpExchange ex) {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        List<String> seg = new ArrayList<>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(decode(s));
        if (seg.isEmpty() && q.containsKey("xmllogin")) return login(st, q).append("</report>").toString();
        String kind = seg.isEmpty() ? "" : seg.get(0);
        if (!Set.of("carrgroups", "carrs", "carradd", "carrdel", "carrhist").contains(kind)
                || seg.size() < 3 || !"session_id".equals(seg.get(1))) {
            return status(9, "unknown request").append("</report>").toString();
        }
        User user = st.sessions.get(seg.get(2));
        if (user == null) return status(2, "session expired").append("</report>").toString();
        StringBuilder r = switch (kind) {
            case "carrgroups" -> groups(user);
            case "carrs" -> page(st, user, q);
            case "carradd" -> add(st, user, q, seg.subList(3, seg.size()));
            case "carrdel" -> delete(user, q);
            default -> history(st, q.getOrDefault("carriage", "").trim());
        };
        return r.append("</report>").toString();
    }

    static StringBuilder login(State st, Map<String, String> q) {
        User u = st.users.get(q.getOrDefault("xmllogin", ""));
        if (u == null || !u.password.equals(q.getOrDefault("xmlpassw", ""))) return status(1, "wrong login or password");
        String sid = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(sid, u);
        StringBuilder r = status(0, "OK");
        el(r, "session_id", sid).append("<group_create_options>");
        for (String p : PERMS) el(r, p, u.perms.get(p) ? "1" : "0");
        return r.append("</group_create_options>");
    }

    static StringBuilder groups(User u) {
        StringBuilder r = status(0, "OK");
        for (Group g : u.groups) {
            r.append("<group>");
            el(r, "id", g.id);
            cdata(r, "name", g.name);
            el(r, "count", g.carriages.size());
            el(r, "tp", g.tp);
            el(r, "dt_create", g.dtCreate);
            el(r, "region", g.region);
            r.append("</group>");
        }
        return r;
    }

    static StringBuilder page(State st, User u, Map<String, String> q) {
        Group g = findGroup(u, q.get("id_group"));
        if (g == null) return status(3, "no such group");
        int sp = Math.max(0, toInt(q.get("sp"))), onpage = Math.max(0, toInt(q.get("onpage")));
        int from = onpage == 0 ? 0 : (int) Math.min((long) sp * onpage, g.carriages.size());
        int to = onpage == 0 ? g.carriages.size() : Math.min(from + onpage, g.carriages.size());
        StringBuilder r = status(0, "OK").append("<group>");
        el(r, "id", g.id);
        cdata(r, "group_name", g.name);
        for (String num : g.carriages.subList(from, to)) {
            r.append("<carriage>");
            el(r, "num", num);
            List<Map<String, String>> ops = st.histories.get(num);
            if (ops != null && !ops.isEmpty()) for (String f : ROW_FIELDS) el(r, f, ops.get(0).getOrDefault(f, ""));
            r.append("</carriage>");
        }
        return r.append("</group>");
    }

    static StringBuilder add(State st, User u, Map<String, String> q, List<String> extra) {
        Group g;
        boolean isNew = !q.containsKey("id_group");
        if (isNew) {
            String region = null, type = "permanent", destination = "";
            for (String s : extra) {
                if (REGION_PERM.containsKey(s)) region = s;
                else if (TYPES.containsKey(s)) type = s;
                else destination = s;
            }
            if (!u.perms.get(TYPES.get(type)[1])) return status(5, "tracking type not allowed");
            if (region != null && !u.perms.get(REGION_PERM.get(region))) return status(5, "region not allowed");
            if (region == null) {
                region = "ua";
                for (String r : REGIONS) if (u.perms.get(REGION_PERM.get(r))) { region = r; break; }
            }
            g = new Group();
            g.tp = Integer.parseInt(TYPES.get(type)[0]);
            g.name = q.getOrDefault("group_name", "");
            g.region = region;
            g.destination = destination;
            g.dtCreate = LocalDateTime.now().format(DT);
        } else {
            g = findGroup(u, q.get("id_group"));
            if (g == null) return status(3, "no such group");
        }
        StringBuilder rows = new StringBuilder();
        int added = 0;
        for (String num : numbers(q.get("carriages"))) {
            if (!validNumber(num)) el(rows, "error", num);
            else if (g.carriages.contains(num)) el(rows, "skipped", num);
            else { g.carriages.add(num); added++; el(rows, "added", num); }
        }
        if (isNew && added == 0) return status(4, "no carriages added").append(rows);
        if (isNew) {
            g.id = ++st.lastGroupId;
            u.groups.add(g);
        }
        return el(status(0, "OK"), "id_group", g.id).append(rows);
    }

    static StringBuilder delete(User u, Map<String, String> q) {
        Group g = findGroup(u, q.get("id_group"));
        if (g == null) return status(3, "no such group");
        StringBuilder r = status(0, "OK");
        for (String num : numbers(q.get("carriages"))) el(r, g.carriages.remove(num) ? "deleted" : "error", num);
        if (g.carriages.isEmpty()) u.groups.remove(g);
        return r;
    }

    static StringBuilder history(State st, String num) {
        List<Map<String, String>> ops = st.histories.get(num);
        if (ops == null) return status(6, "carriage not found");
        StringBuilder r = status(0, "OK").append("<carriage>");
        el(r, "nc", num);
        for (Map<String, String> op : ops) {
            r.append("<op>");
            for (String f : OP_FIELDS) el(r, f, op.getOrDefault(f, ""));
            for (String f : OP_COORDS) if (op.containsKey(f)) el(r, f, op.get(f));
            r.append("</op>");
        }
        return r.append("</carriage>");
    }

    // ---- helpers ----

    /** The app's rule: 8 digits, no leading zero, last digit is the check digit of the first seven. */
    static boolean validNumber(String n) {
        if (!n.matches("[1-9][0-9]{7}")) return false;
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            int d = n.charAt(i) - '0';
            if (i % 2 == 0) d = 2 * d / 10 + 2 * d % 10;
            sum += d;
        }
        return n.charAt(7) - '0' == (10 - sum % 10) % 10;
    }

    static Group findGroup(User u, String id) {
        for (Group g : u.groups) if (String.valueOf(g.id).equals(id == null ? null : id.trim())) return g;
        return null;
    }

    static List<String> numbers(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.putIfAbsent(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static StringBuilder status(int code, String text) {
        return new StringBuilder("<report><status code=\"").append(code).append("\">").append(esc(text)).append("</status>");
    }

    static StringBuilder el(StringBuilder r, String name, Object value) {
        return r.append('<').append(name).append('>').append(esc(String.valueOf(value))).append("</").append(name).append('>');
    }

    /** Group names, which users type, go out as CDATA sections. */
    static StringBuilder cdata(StringBuilder r, String name, String value) {
        return r.append('<').append(name).append("><![CDATA[").append(value.replace("]]>", "]]]]><![CDATA[>"))
                .append("]]></").append(name).append('>');
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
