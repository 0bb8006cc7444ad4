// Part of the replacement server (see ReplacementServer): the workbench paths of the app's AppsApi
// and HomeApi: the app catalogue in groups (galaxy/mobile/app/get), the overseas home (the same groups
// and the seeded "carousels", galaxy/mobile/app/home/get), the caller's common apps
// (galaxy/mobile/common/app/select) and their saving (galaxy/mobile/common/app/save), and the
// caller's to-do count (galaxy/mobile/todo/count), to-do list (galaxy/mobile/todo/query) and a
// to-do's page (galaxy/mobile/todo/task/info/get), the app search (galaxy/mobile/app/search, the
// groups with the apps whose name holds the word) and the popular apps (galaxy/mobile/app/recommend),
// and the campaign pop-up (activity/query: the campaigns not yet shown to the caller;
// activity/show/report records them as shown). The catalogue ("apps", "appGroups", "hotApps",
// "newApps"), the "campaigns" and each user's "commonApps" codes and "todos" are seeded in
// data.json. An entryUrl or a campaign's url or picture may start with "{server}", which stands for
// this server's root; those pages and pictures are served here too (open paths).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import javax.imageio.ImageIO;

final class HomePaths {
    private static final String ROOT = "{server}";

    private final ReplacementServer server;

    HomePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() throws java.io.IOException {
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
        server.route("GET", "galaxy/mobile/todo/query", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(user.getAsJsonArray("todos"));
        });
        server.route("GET", "galaxy/mobile/todo/task/info/get", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            for (JsonElement todo : user.getAsJsonArray("todos")) {
                if (todo.getAsJsonObject().get("taskId").getAsString().equals(call.query.get("fdId"))) {
                    return ReplacementServer.Reply.ok(onServer(call, ROOT + "h5/todo/index.html?taskId=" + call.query.get("fdId")));
                }
            }
            return ReplacementServer.Reply.result(404, "The task no longer exists", null);
        });
        page("h5/todo/index.html", "To-do");
        server.route("GET", "galaxy/mobile/app/search", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            String word = call.query.getOrDefault("appName", "").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement group : groups(call)) {
                JsonArray apps = new JsonArray();
                for (JsonElement app : group.getAsJsonObject().getAsJsonArray("apps")) {
                    if (app.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)) apps.add(app);
                }
                if (apps.size() == 0) continue;
                group.getAsJsonObject().add("apps", apps);
                found.add(group);
            }
            return ReplacementServer.Reply.ok(found);
        });
        server.route("GET", "galaxy/mobile/app/recommend", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonArray hot = apps(call, server.data.getAsJsonArray("hotApps"));
            for (JsonElement app : hot) {
                app.getAsJsonObject().addProperty("newAppFlag", server.data.getAsJsonArray("newApps").contains(app.getAsJsonObject().get("code")));
            }
            return ReplacementServer.Reply.ok(hot);
        });
        server.route("GET", "activity/query", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonArray shown = user.has("shownCampaigns") ? user.getAsJsonArray("shownCampaigns") : new JsonArray();
            JsonArray campaigns = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("campaigns")) {
                JsonObject campaign = element.getAsJsonObject();
                if (shown.contains(campaign.get("id"))) continue;
                JsonObject img = new JsonObject();
                img.addProperty("img1", onServer(call, campaign.get("img1").getAsString()));
                JsonObject answer = new JsonObject();
                answer.add("id", campaign.get("id"));
                answer.add("activityId", campaign.get("activityId"));
                answer.add("actionType", campaign.get("actionType"));
                answer.addProperty("img", img.toString());
                answer.addProperty("url", onServer(call, campaign.get("url").getAsString()));
                campaigns.add(answer);
            }
            return ReplacementServer.Reply.ok(campaigns);
        });
        server.route("GET", "activity/show/report", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            if (!user.has("shownCampaigns")) user.add("shownCampaigns", new JsonArray());
            for (String id : call.query.getOrDefault("ids", "").split(",")) {
                if (!id.isEmpty()) user.getAsJsonArray("shownCampaigns").add(id);
            }
            return ReplacementServer.Reply.ok(true);
        });
        for (JsonElement element : server.data.getAsJsonArray("campaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            page(campaign.get("url").getAsString().substring(ROOT.length()), "Campaign");
            byte[] picture = picture(280, 360, new Color(0xF6, 0x51, 0x60));
            server.open("GET", campaign.get("img1").getAsString().substring(ROOT.length()), call -> ReplacementServer.Reply.bytes("image/png", picture));
        }
        for (JsonElement element : server.data.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            String url = app.get("entryUrl").getAsString();
            if (url.startsWith(ROOT)) page(url.substring(ROOT.length()), app.get("name").getAsString());
        }
    }

    /** A plain H5 page with a title, served open at path. */
    private void page(String path, String title) {
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        server.open("GET", path, call -> ReplacementServer.Reply.bytes("text/html; charset=UTF-8", page));
    }

    /** A PNG picture of one colour. */
    private static byte[] picture(int width, int height, Color color) throws java.io.IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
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
