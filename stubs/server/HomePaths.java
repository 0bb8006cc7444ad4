// Part of the replacement server (see ReplacementServer): the workbench paths of the app's AppsApi
// and HomeApi: the app catalogue in groups (galaxy/mobile/app/get), the overseas home (the same groups
// and the seeded "carousels", galaxy/mobile/app/home/get), the caller's common apps
// (galaxy/mobile/common/app/select) and their saving (galaxy/mobile/common/app/save), and the
// caller's to-do count (galaxy/mobile/todo/count). The catalogue ("apps", "appGroups") and each
// user's "commonApps" codes and "todos" are seeded in data.json. An H5 app's entryUrl may start
// with "{server}", which stands for this server's root; its page is served here too (open path).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class HomePaths {
    private static final String ROOT = "{server}";

    private final ReplacementServer server;

    HomePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "galaxy/mobile/app/get", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(groups(call));
        });
        server.route("GET", "galaxy/mobile/app/home/get", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonObject home = new JsonObject();
            home.add("apps", groups(call));
            JsonArray carousels = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("carousels")) {
                JsonObject carousel = element.getAsJsonObject().deepCopy();
                carousel.addProperty("targetUrl", onServer(call, carousel.get("targetUrl").getAsString()));
                carousels.add(carousel);
            }
            home.add("carousels", carousels);
            return ReplacementServer.Reply.ok(home);
        });
        server.route("GET", "galaxy/mobile/common/app/select", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(apps(call, user.getAsJsonArray("commonApps")));
        });
        server.route("POST", "galaxy/mobile/common/app/save", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonArray kept = new JsonArray();
            for (JsonElement code : call.json().getAsJsonArray("retainAppCodes")) {
                if (app(code.getAsString()) != null) kept.add(code);
            }
            user.add("commonApps", kept);
            return ReplacementServer.Reply.ok(true);
        });
        server.route("GET", "galaxy/mobile/todo/count", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(user.getAsJsonArray("todos").size());
        });
        for (JsonElement element : server.data.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            String url = app.get("entryUrl").getAsString();
            if (!url.startsWith(ROOT)) continue;
            byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + app.get("name").getAsString()
                    + "</title></head><body><h1>" + app.get("name").getAsString() + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            server.open("GET", url.substring(ROOT.length()), call -> ReplacementServer.Reply.bytes("text/html; charset=UTF-8", page));
        }
    }

    /** The catalogue's groups, each with its apps. */
    private JsonArray groups(ReplacementServer.Call call) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("appGroups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("code", group.get("code"));
            answer.add("name", group.get("name"));
            answer.add("apps", apps(call, group.getAsJsonArray("apps")));
            groups.add(answer);
        }
        return groups;
    }

    /** A URL that starts with "{server}" on this server's root (as the caller reached it). */
    private static String onServer(ReplacementServer.Call call, String url) {
        return url.startsWith(ROOT) ? "http://" + call.header("Host") + "/" + url.substring(ROOT.length()) : url;
    }

    /** The catalogue entries of the codes, in their order, with entry URLs on this server's root. */
    private JsonArray apps(ReplacementServer.Call call, JsonArray codes) {
        JsonArray apps = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject app = app(code.getAsString());
            if (app == null) continue;
            JsonObject copy = app.deepCopy();
            copy.addProperty("entryUrl", onServer(call, copy.get("entryUrl").getAsString()));
            apps.add(copy);
        }
        return apps;
    }

    private JsonObject app(String code) {
        for (JsonElement element : server.data.getAsJsonArray("apps")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) return element.getAsJsonObject();
        }
        return null;
    }
}
