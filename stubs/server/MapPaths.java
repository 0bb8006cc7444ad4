// Part of the replacement server (see ReplacementServer): the check-in paths of the app's CheckInApi
// and SignSettingApi, AMap's web service as the AMap stand-ins ask it, and the attendance pages.
// Check-in (galaxy-moon/sign/*): sign-pre answers today's state for the caller (the attendance
// group, its check-in places as a point and a radius in metres, whether Wi-Fi check-in is on, the
// shift segments with today's check-ins: the first of the day is the segment's sign-in, the latest
// later one its sign-out); wifi/list the group's Wi-Fi networks; sign stores one check-in at the
// time of its timestamp header, judged from the reported position: an office check-in (addressType
// 1) must lie within the radius of the place it names, a Wi-Fi check-in (3) must report a listed
// network's address (BSSID as aabb-ccdd-eeff), else it is refused (403); a field check-in (2) is
// stored with its note and photos (each must be a file uploaded to this server) and whether its
// position lies in a place's range. Settings (galaxy-moon/signUserConfig/query, /edit): the
// caller's auto check-in and reminder settings. Each user's "attendance" (group, places, wifi,
// segments, config) is seeded in data.json; the check-ins are kept per user in memory.
// AMap (open paths, in the form of AMap's web API; the SDK calls them unsigned): amap/v3/geocode/regeo
// describes a point by the seeded "places" (the nearest within the radius gives street and
// building; beyond it, the nearest within 50 km gives province, city and district);
// amap/v3/place/around and amap/v3/place/text find the places whose name, type or address holds the
// keywords (nearest first around a point, within the radius), page by page. Pages (open): the
// attendance H5 pages under h5/moon/ and the check-in rule h5/portal/smart-check; the record
// page lists the caller's check-ins when it carries the caller's token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MapPaths {
    private static final double EARTH_RADIUS_M = 6378137.0;
    private static final int OFFICE = 1;
    private static final int FIELD = 2;
    private static final int WIFI = 3;

    private final ReplacementServer server;
    /** userId -> the user's check-ins, oldest first. */
    private final Map<String, List<JsonObject>> signs = new HashMap<>();

    MapPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "galaxy-moon/sign/sign-pre", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(signPre(user));
        });
        server.route("POST", "galaxy-moon/sign/wifi/list", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(attendance(user).getAsJsonArray("wifi"));
        });
        server.route("POST", "galaxy-moon/sign/sign", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return sign(call, user);
        });
        server.route("GET", "galaxy-moon/signUserConfig/query", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(attendance(user).getAsJsonObject("config"));
        });
        server.route("POST", "galaxy-moon/signUserConfig/edit", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject config = call.json();
            String wrong = checkConfig(config);
            if (wrong != null) return ReplacementServer.Reply.result(422, wrong, null);
            attendance(user).add("config", config);
            return ReplacementServer.Reply.ok(true);
        });
        // The key parameter is never read, so these AMap paths answer any caller, unlike AMap's
        // own web service, which refuses a request that does not carry a valid key.
        server.open("GET", "amap/v3/geocode/regeo", call -> ReplacementServer.Reply.json(regeo(call)));
        server.open("GET", "amap/v3/place/around", call -> ReplacementServer.Reply.json(search(call, true)));
        server.open("GET", "amap/v3/place/text", call -> ReplacementServer.Reply.json(search(call, false)));
        for (String page : new String[]{"apply-my", "overview", "statistics", "apply-history", "apply-list"}) {
            page("h5/moon/attendance/" + page, "Attendance " + page.replace('-', ' '));
        }
        for (String page : new String[]{"leave/apply", "overtime/apply", "repair", "revoke/apply-destroy", "online/apply", "outwork/apply"}) {
            page("h5/moon/" + page, "Apply: " + page.replace('/', ' ').replace('-', ' '));
        }
        page("h5/portal/smart-check", "Check-in rules");
        server.open("GET", "h5/moon/attendance/record", call -> {
            JsonObject user = server.login.user(call);
            StringBuilder rows = new StringBuilder();
            for (JsonObject sign : user == null ? List.<JsonObject>of() : signs(user)) {
                rows.append("<li>").append(text(sign, "time")).append(' ').append(text(sign, "address")).append("</li>");
            }
            return html("Check-in records", "<ul>" + rows + "</ul>");
        });
    }

    /** The user's attendance: group, places, wifi, segments and config (seeded). */
    private static JsonObject attendance(JsonObject user) {
        return user.getAsJsonObject("attendance");
    }

    private List<JsonObject> signs(JsonObject user) {
        return signs.computeIfAbsent(user.get("userId").getAsString(), id -> new ArrayList<>());
    }

    private JsonObject signPre(JsonObject user) {
        JsonObject attendance = attendance(user);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        List<JsonObject> todays = new ArrayList<>();
        for (JsonObject sign : signs(user)) {
            if (text(sign, "time").startsWith(today)) todays.add(sign);
        }
        JsonArray segments = new JsonArray();
        for (JsonElement element : attendance.getAsJsonArray("segments")) {
            JsonObject segment = element.getAsJsonObject().deepCopy();
            segment.addProperty("signDay", today);
            signed(segment, "In", todays.isEmpty() ? null : todays.get(0));
            signed(segment, "Out", todays.size() < 2 ? null : todays.get(todays.size() - 1));
            segments.add(segment);
        }
        JsonObject info = new JsonObject();
        info.add("addressList", attendance.getAsJsonArray("places"));
        info.add("segmentList", segments);
        info.addProperty("code", text(attendance, "groupCode"));
        info.addProperty("name", text(attendance, "groupName"));
        info.addProperty("userName", text(user, "username"));
        info.addProperty("isEnabledWifi", attendance.get("enableWifi").getAsInt());
        info.addProperty("allowTeleworking", attendance.get("allowField").getAsInt());
        info.addProperty("signDayType", segments.size() == 0 ? 9 : 0);
        return info;
    }

    /** The sign-in ("In") or sign-out ("Out") fields of a segment; flag 0 is signed, 1 not. */
    private static void signed(JsonObject segment, String which, JsonObject sign) {
        segment.addProperty("sign" + which + "Flag", sign == null ? 1 : 0);
        if (sign == null) return;
        String time = text(sign, "time");
        segment.addProperty("sign" + which + "Time", time.substring(11, 16));
        segment.addProperty("sign" + which + "TimeHand", time.substring(0, 16));
        segment.addProperty("sign" + which + "Address", text(sign, "address"));
        segment.addProperty("sign" + which + "AddressType", sign.get("addressType").getAsInt());
    }

    private ReplacementServer.Reply sign(ReplacementServer.Call call, JsonObject user) {
        JsonObject attendance = attendance(user);
        JsonObject req = call.json();
        int type = req.has("addressType") && !req.get("addressType").isJsonNull() ? req.get("addressType").getAsInt() : 0;
        if (!text(attendance, "groupCode").equals(text(req, "groupCode"))) {
            return ReplacementServer.Reply.result(403, "Not a member of this attendance group", null);
        }
        boolean hasPosition = has(req, "lat") && has(req, "lng");
        double lat = hasPosition ? req.get("lat").getAsDouble() : 0;
        double lng = hasPosition ? req.get("lng").getAsDouble() : 0;
        JsonObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JsonElement element : attendance.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            double distance = distance(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (hasPosition && distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        boolean inRange = nearest != null && nearestDistance <= nearest.get("distance").getAsDouble();
        if (type == OFFICE) {
            JsonObject place = byId(attendance.getAsJsonArray("places"), req.get("addressId"));
            if (place == null || !hasPosition) return ReplacementServer.Reply.result(403, "No such check-in place", null);
            double distance = distance(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (distance > place.get("distance").getAsDouble()) {
                return ReplacementServer.Reply.result(403, "Not within the check-in range", null);
            }
            inRange = true;
        } else if (type == WIFI) {
            JsonObject wifi = byId(attendance.getAsJsonArray("wifi"), req.get("addressId"));
            if (attendance.get("enableWifi").getAsInt() != 1 || wifi == null
                    || !text(wifi, "mac").equalsIgnoreCase(text(req, "wifiMac"))) {
                return ReplacementServer.Reply.result(403, "Not on the company Wi-Fi", null);
            }
            inRange = true;
        } else if (type == FIELD) {
            if (attendance.get("allowField").getAsInt() != 1) {
                return ReplacementServer.Reply.result(403, "Field check-in is not allowed", null);
            }
            if (!hasPosition) return ReplacementServer.Reply.result(403, "No position", null);
            if (req.has("attachmentInfo") && req.get("attachmentInfo").isJsonArray()) {
                for (JsonElement attachment : req.getAsJsonArray("attachmentInfo")) {
                    if (!FilePaths.stored(server, text(attachment.getAsJsonObject(), "fileUrl"))) {
                        return ReplacementServer.Reply.result(404, "A photo was not uploaded", null);
                    }
                }
            }
        } else {
            return ReplacementServer.Reply.result(422, "Unknown check-in type", null);
        }
        JsonObject sign = req.deepCopy();
        sign.addProperty("time", time(call.header("timestamp")));
        sign.addProperty("inRange", inRange);
        signs(user).add(sign);
        return ReplacementServer.Reply.ok(true);
    }

    /** The check-in time: the request's timestamp (ms), or now. */
    private static String time(String timestamp) {
        long millis;
        try {
            millis = Long.parseLong(timestamp);
        } catch (RuntimeException e) {
            millis = System.currentTimeMillis();
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    /** Why a settings object is wrong, or null: flags 0/1, times HH:mm, days digits 1-7. */
    private static String checkConfig(JsonObject config) {
        for (String flag : new String[]{"autoSignInFlag", "autoSignOutFlag", "noticeInFlag", "noticeOutFlag"}) {
            if (has(config, flag) && !(config.get(flag).getAsInt() == 0 || config.get(flag).getAsInt() == 1)) {
                return flag + " must be 0 or 1";
            }
        }
        for (String time : new String[]{"noticeInFirst", "noticeOutFirst"}) {
            if (!text(config, time).isEmpty() && !text(config, time).matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
                return time + " must be HH:mm";
            }
        }
        for (String days : new String[]{"noticeInDay", "noticeOutDay"}) {
            if (!text(config, days).matches("[1-7]*")) return days + " must be days 1-7";
        }
        return null;
    }

    /**
     * Answers only from the seeded places, unlike AMap, which describes any point from its own map
     * data. A point more than 50 km from every seeded place gets an empty formatted_address and
     * addressComponent. Within that range only the nearest place is used. For example, a point 2
     * km from it, with the default radius of 1000 m, gets country down to district, and empty
     * township, street, number and building.
     */
    private JsonObject regeo(ReplacementServer.Call call) {
        double[] point = point(call.query.get("location"));
        if (point == null) return refused("INVALID_PARAMS");
        double radius = number(call.query.get("radius"), 1000);
        List<JsonObject> places = nearest(point);
        JsonObject regeocode = new JsonObject();
        JsonObject component = new JsonObject();
        JsonArray roads = new JsonArray();
        String formatted = "";
        if (!places.isEmpty() && distance(point, places.get(0)) <= 50000) {
            JsonObject place = places.get(0);
            boolean near = distance(point, place) <= radius;
            for (String field : new String[]{"country", "province", "city", "citycode", "district", "adcode"}) {
                component.addProperty(field, text(place, field));
            }
            component.addProperty("township", near ? text(place, "township") : "");
            JsonObject number = new JsonObject();
            number.addProperty("street", near ? text(place, "street") : "");
            number.addProperty("number", near ? text(place, "number") : "");
            component.add("streetNumber", number);
            JsonObject building = new JsonObject();
            building.addProperty("name", near ? text(place, "name") : "");
            component.add("building", building);
            if (near) {
                JsonObject road = new JsonObject();
                road.addProperty("name", text(place, "street"));
                roads.add(road);
            }
            // The seeded places are written in English, so the address reads street first.
            String street = near ? (text(place, "number") + " " + text(place, "street")).trim() : "";
            formatted = (street.isEmpty() ? "" : street + ", ") + text(place, "district") + ", " + text(place, "city");
        }
        regeocode.addProperty("formatted_address", formatted);
        regeocode.add("addressComponent", component);
        regeocode.add("roads", roads);
        JsonObject answer = ok();
        answer.add("regeocode", regeocode);
        return answer;
    }

    /**
     * Matches keywords as one plain substring of a seeded place's name, type and street, and
     * matches types the same way against its type, unlike AMap, which searches its own POI data.
     * For example, with page 2 and offset 20 the answer holds found items 20 to 39, while count
     * gives the number of all found places.
     */
    private JsonObject search(ReplacementServer.Call call, boolean around) {
        String keywords = call.query.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT);
        String types = call.query.getOrDefault("types", "").trim().toLowerCase(Locale.ROOT);
        int page = (int) Math.max(1, number(call.query.get("page"), 1));
        int offset = (int) Math.max(1, number(call.query.get("offset"), 20));
        double[] center = around ? point(call.query.get("location")) : null;
        if (around && center == null) return refused("INVALID_PARAMS");
        double radius = number(call.query.get("radius"), 3000);
        String city = call.query.getOrDefault("city", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : around ? nearest(center) : places()) {
            if (around && distance(center, place) > radius) continue;
            if (!city.isEmpty() && !city.equals(text(place, "city")) && !city.equals(text(place, "citycode"))) continue;
            String words = (text(place, "name") + " " + text(place, "type") + " " + text(place, "street")).toLowerCase(Locale.ROOT);
            if (!keywords.isEmpty() && !words.contains(keywords)) continue;
            if (!types.isEmpty() && !text(place, "type").toLowerCase(Locale.ROOT).contains(types)) continue;
            found.add(place);
        }
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * offset; i < found.size() && i < page * offset; i++) {
            JsonObject place = found.get(i);
            JsonObject poi = new JsonObject();
            poi.addProperty("id", text(place, "id"));
            poi.addProperty("name", text(place, "name"));
            poi.addProperty("type", text(place, "type"));
            poi.addProperty("address", (text(place, "number") + " " + text(place, "street")).trim());
            poi.addProperty("location", place.get("lng").getAsDouble() + "," + place.get("lat").getAsDouble());
            poi.addProperty("pname", text(place, "province"));
            poi.addProperty("cityname", text(place, "city"));
            poi.addProperty("adname", text(place, "district"));
            poi.addProperty("citycode", text(place, "citycode"));
            poi.addProperty("adcode", text(place, "adcode"));
            if (center != null) poi.addProperty("distance", String.valueOf(Math.round(distance(center, place))));
            pois.add(poi);
        }
        JsonObject answer = ok();
        answer.addProperty("count", String.valueOf(found.size()));
        answer.add("pois", pois);
        return answer;
    }

    private List<JsonObject> places() {
        List<JsonObject> places = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("places")) places.add(element.getAsJsonObject());
        return places;
    }

    private List<JsonObject> nearest(double[] point) {
        List<JsonObject> places = places();
        places.sort(Comparator.comparingDouble(place -> distance(point, place)));
        return places;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("info", "OK");
        answer.addProperty("infocode", "10000");
        return answer;
    }

    private static JsonObject refused(String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("info", info);
        answer.addProperty("infocode", "20000");
        return answer;
    }

    /** "lng,lat" as {lat, lng}, or null. */
    private static double[] point(String location) {
        if (location == null) return null;
        String[] parts = location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(double[] point, JsonObject place) {
        return distance(point[0], point[1], place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double number(String value, double otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject byId(JsonArray list, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull();
    }

    private static String text(JsonObject object, String name) {
        return has(object, name) ? object.get(name).getAsString() : "";
    }

    private void page(String path, String title) {
        server.open("GET", path, call -> html(title, ""));
    }

    /** A plain HTML page with this title and body (the server's H5 pages). */
    static ReplacementServer.Reply html(String title, String body) {
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        return ReplacementServer.Reply.bytes("text/html; charset=UTF-8", page);
    }

    /** The check-ins stored for a user (id), oldest first. */
    public List<JsonObject> signsOf(String userId) {
        return signs.getOrDefault(userId, List.of());
    }
}
