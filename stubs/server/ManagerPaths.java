// Part of the replacement server (see ReplacementServer): the manager's service tab of the app's
// ManagerApi: the departments a leader leads, as a tree with the leader's own department checked
// (galaxy-moon/team-attendance/query-team-attendance-org-tree; a user who leads none gets an empty
// tree), and the overview of one department (galaxy/boss-view/overview): its members, departments
// and heads counted over the org chart ("orgs" and "contacts" in data.json). A user's "leadOrgs" in
// data.json names the departments they lead.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ManagerPaths {
    private final ReplacementServer server;

    ManagerPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "galaxy-moon/team-attendance/query-team-attendance-org-tree", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonArray tree = new JsonArray();
            if (user.has("leadOrgs")) {
                for (JsonElement orgId : user.getAsJsonArray("leadOrgs")) tree.add(node(orgId.getAsString(), text(user, "orgId")));
            }
            return ReplacementServer.Reply.ok(tree);
        });
        server.route("POST", "galaxy/boss-view/overview", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            String orgCode = text(call.json(), "orgCode");
            if (!leads(user, orgCode)) return ReplacementServer.Reply.result(403, "You do not lead this department", null);
            JsonArray tiles = new JsonArray();
            tiles.add(tile("Members", count(orgCode, false)));
            tiles.add(tile("Departments", count(orgCode, true) - 1));
            int heads = 0;
            for (JsonElement element : server.data.getAsJsonArray("orgs")) {
                JsonObject org = element.getAsJsonObject();
                if (within(text(org, "orgId"), orgCode) && !text(org, "manager").isEmpty()) heads++;
            }
            tiles.add(tile("Heads", heads));
            JsonObject card = new JsonObject();
            card.addProperty("title", "Team");
            card.addProperty("contentType", "default");
            card.addProperty("columnCount", 3);
            card.add("listObj", tiles);
            JsonArray cards = new JsonArray();
            cards.add(card);
            JsonObject list = new JsonObject();
            list.add("list", cards);
            return ReplacementServer.Reply.ok(list);
        });
    }

    /** A department with its sub-departments; the caller's own department is checked and marked main. */
    private JsonObject node(String orgId, String own) {
        JsonObject org = org(orgId);
        JsonObject node = new JsonObject();
        node.addProperty("orgName", text(org, "orgText"));
        node.addProperty("orgCode", orgId);
        node.addProperty("mainOrg", orgId.equals(own));
        node.addProperty("check", orgId.equals(own));
        JsonArray children = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("orgs")) {
            if (text(element.getAsJsonObject(), "parent").equals(orgId)) children.add(node(text(element.getAsJsonObject(), "orgId"), own));
        }
        if (children.size() > 0) node.add("child", children);
        return node;
    }

    private boolean leads(JsonObject user, String orgCode) {
        if (!user.has("leadOrgs")) return false;
        for (JsonElement orgId : user.getAsJsonArray("leadOrgs")) {
            if (within(orgCode, orgId.getAsString())) return true;
        }
        return false;
    }

    /** Whether department orgId is ancestor itself or lies below it. */
    private boolean within(String orgId, String ancestor) {
        for (JsonObject o = org(orgId); o != null; o = org(text(o, "parent"))) {
            if (text(o, "orgId").equals(ancestor)) return true;
        }
        return false;
    }

    /** People (or, with departments, departments) in orgId and below it. */
    private int count(String orgId, boolean departments) {
        int count = 0;
        for (JsonElement element : server.data.getAsJsonArray(departments ? "orgs" : "contacts")) {
            if (within(text(element.getAsJsonObject(), "orgId"), orgId)) count++;
        }
        return count;
    }

    private JsonObject org(String orgId) {
        for (JsonElement element : server.data.getAsJsonArray("orgs")) {
            if (text(element.getAsJsonObject(), "orgId").equals(orgId)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject tile(String title, int count) {
        JsonObject tile = new JsonObject();
        tile.addProperty("title", title);
        tile.addProperty("content", String.valueOf(count));
        return tile;
    }

    private static String text(JsonObject object, String field) {
        if (object == null) return "";
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
