// Part of the replacement server (see ReplacementServer): the contact paths of the app's ContactApi:
// the caller's own department and the chart's root (contacts/index), one department of the org
// chart with its crumbs from the root, its sub-departments and its head (contacts/get/v2), the
// people search (contacts/search/v2: people whose name, number or account holds the word, within
// one department when orgId is given, page by page) and the phone book of everyone with a mobile
// (galaxy/mobile/app/phone/book/page, page by page from 1). The departments ("orgs", each with its
// parent and head) and the people ("contacts") are seeded in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class ContactPaths {
    private final ReplacementServer server;

    ContactPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "contacts/index", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject own = org(text(user, "orgId"));
            JsonObject index = new JsonObject();
            index.addProperty("orgId", text(own, "orgId"));
            index.addProperty("orgText", text(own, "orgText"));
            index.addProperty("rootOrgCode", text(root(), "orgId"));
            index.addProperty("userCounts", count(text(root(), "orgId")));
            return ReplacementServer.Reply.ok(index);
        });
        server.route("GET", "contacts/get/v2", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonObject org = org(call.query.getOrDefault("orgCode", ""));
            if (org == null) return ReplacementServer.Reply.result(404, "No such department", null);
            JsonArray crumbs = new JsonArray();
            for (JsonObject o = org; o != null; o = org(text(o, "parent"))) crumbs.add(brief(o));
            JsonArray fromRoot = new JsonArray();
            for (int i = crumbs.size() - 1; i >= 0; i--) fromRoot.add(crumbs.get(i));
            JsonArray children = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("orgs")) {
                if (text(element.getAsJsonObject(), "parent").equals(text(org, "orgId"))) children.add(brief(element.getAsJsonObject()));
            }
            JsonObject struct = new JsonObject();
            struct.add("crumbsList", fromRoot);
            struct.add("orgList", children);
            struct.add("user", person(text(org, "manager")));
            return ReplacementServer.Reply.ok(struct);
        });
        server.route("POST", "galaxy/mobile/app/phone/book/page", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonObject req = call.json();
            int page = req.has("page") ? req.get("page").getAsInt() : 1;
            int size = req.has("size") ? req.get("size").getAsInt() : 20;
            JsonArray book = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("contacts")) {
                JsonObject person = element.getAsJsonObject();
                if (text(person, "mobile").isEmpty()) continue;
                JsonObject tel = new JsonObject();
                tel.addProperty("userId", text(person, "userNo"));
                for (String field : new String[]{"userName", "firstName", "firstNameColor", "mobile", "positionName"}) {
                    tel.addProperty(field, text(person, field));
                }
                tel.addProperty("orgText", text(org(text(person, "orgId")), "orgText"));
                book.add(tel);
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < book.size() && i < page * size; i++) list.add(book.get(i));
            JsonObject model = new JsonObject();
            model.add("list", list);
            model.addProperty("pageNum", page);
            model.addProperty("pageSize", size);
            model.addProperty("pages", (book.size() + size - 1) / size);
            model.addProperty("total", book.size());
            return ReplacementServer.Reply.ok(model);
        });
        server.route("POST", "contacts/search/v2", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonObject req = call.json();
            String word = text(req, "likeStr").trim().toLowerCase(Locale.ROOT);
            String orgId = text(req, "orgId");
            int pageNum = req.has("pageNum") ? req.get("pageNum").getAsInt() : 1;
            int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 20;
            JsonArray found = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("contacts")) {
                JsonObject person = element.getAsJsonObject();
                if (!orgId.isEmpty() && !orgId.equals(text(person, "orgId"))) continue;
                boolean match = word.isEmpty();
                for (String field : new String[]{"userName", "userNo", "empAccount"}) {
                    match |= text(person, field).toLowerCase(Locale.ROOT).contains(word);
                }
                if (match) found.add(person);
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < found.size() && i < pageNum * pageSize; i++) {
                page.add(found.get(i));
            }
            return ReplacementServer.Reply.ok(page);
        });
    }

    private JsonObject org(String orgId) {
        for (JsonElement element : server.data.getAsJsonArray("orgs")) {
            if (text(element.getAsJsonObject(), "orgId").equals(orgId)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject root() {
        for (JsonElement element : server.data.getAsJsonArray("orgs")) {
            if (text(element.getAsJsonObject(), "parent").isEmpty()) return element.getAsJsonObject();
        }
        return null;
    }

    /** The people in a department and all departments below it. */
    private int count(String orgId) {
        int count = 0;
        for (JsonElement element : server.data.getAsJsonArray("contacts")) {
            for (JsonObject o = org(text(element.getAsJsonObject(), "orgId")); o != null; o = org(text(o, "parent"))) {
                if (text(o, "orgId").equals(orgId)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    private JsonObject brief(JsonObject org) {
        JsonObject brief = new JsonObject();
        brief.addProperty("orgId", text(org, "orgId"));
        brief.addProperty("orgText", text(org, "orgText"));
        brief.addProperty("userCounts", count(text(org, "orgId")));
        return brief;
    }

    private JsonObject person(String userNo) {
        for (JsonElement element : server.data.getAsJsonArray("contacts")) {
            if (text(element.getAsJsonObject(), "userNo").equals(userNo)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        if (object == null) return "";
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
