// Part of the replacement server (see ReplacementServer): the contact paths of the app's ContactApi:
// the people search (contacts/search/v2: people whose name, number or account holds the word,
// within one department when orgId is given, page by page). The people ("contacts") are seeded in
// data.json.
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

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
