// Part of the replacement server (see ReplacementServer): the message paths of the app's MsgApi:
// the caller's message accounts with their unread counts and latest message
// (galaxy/mobile/message/group/list), one account's messages page by page, newest first
// (galaxy/mobile/message/page), read all of one or every account (galaxy/mobile/message/read/all),
// delete an account with its messages (galaxy/mobile/message/delete) and read one message, which
// answers its page (galaxy/mobile/message/read; a to-do message, group type 5, answers its
// to-do's page). Each user's "messageGroups" are seeded in data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessagePaths {
    private static final int TODO_GROUP = 5;

    private final ReplacementServer server;

    MessagePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "galaxy/mobile/message/group/list", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonArray accounts = new JsonArray();
            for (JsonElement element : groups(user)) {
                JsonObject group = element.getAsJsonObject();
                JsonObject account = new JsonObject();
                for (String field : new String[]{"groupType", "groupTypeName", "img"}) account.add(field, group.get(field));
                int unread = 0;
                for (JsonElement message : group.getAsJsonArray("messages")) {
                    if (!message.getAsJsonObject().get("read").getAsBoolean()) unread++;
                }
                account.addProperty("unreadCount", unread);
                JsonArray latest = new JsonArray();
                if (group.getAsJsonArray("messages").size() > 0) latest.add(message(call, group, 0));
                account.add("messageFlowList", latest);
                accounts.add(account);
            }
            return ReplacementServer.Reply.ok(accounts);
        });
        server.route("POST", "galaxy/mobile/message/page", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject req = call.json();
            JsonObject group = group(user, req.get("groupType").getAsInt());
            int page = req.has("page") ? req.get("page").getAsInt() : 0;
            int size = req.has("size") ? req.get("size").getAsInt() : 20;
            JsonArray content = new JsonArray();
            int total = group == null ? 0 : group.getAsJsonArray("messages").size();
            for (int i = page * size; i >= 0 && i < total && i < (page + 1) * size; i++) content.add(message(call, group, i));
            JsonObject answer = new JsonObject();
            answer.add("content", content);
            answer.addProperty("totalElements", total);
            return ReplacementServer.Reply.ok(answer);
        });
        server.route("POST", "galaxy/mobile/message/read/all", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            String only = call.query.get("groupType");
            for (JsonElement group : groups(user)) {
                if (only != null && !only.isEmpty() && !only.equals(group.getAsJsonObject().get("groupType").getAsString())) continue;
                for (JsonElement message : group.getAsJsonObject().getAsJsonArray("messages")) {
                    message.getAsJsonObject().addProperty("read", true);
                }
            }
            return ReplacementServer.Reply.ok(true);
        });
        server.route("POST", "galaxy/mobile/message/delete", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject group = group(user, call.json().get("groupType").getAsInt());
            if (group == null) return ReplacementServer.Reply.result(404, "No such message account", null);
            groups(user).remove(group);
            return ReplacementServer.Reply.ok(true);
        });
        server.route("GET", "galaxy/mobile/message/read", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            for (JsonElement element : groups(user)) {
                JsonObject group = element.getAsJsonObject();
                JsonArray messages = group.getAsJsonArray("messages");
                for (int i = 0; i < messages.size(); i++) {
                    JsonObject message = messages.get(i).getAsJsonObject();
                    if (!message.get("id").getAsString().equals(call.query.get("msgId"))) continue;
                    message.addProperty("read", true);
                    if (group.get("groupType").getAsInt() == TODO_GROUP) {
                        return ReplacementServer.Reply.ok("http://" + call.header("Host") + "/h5/todo/index.html?taskId="
                                + message.get("taskId").getAsString());
                    }
                    JsonObject shown = message(call, group, i);
                    return ReplacementServer.Reply.ok(shown.has("uri") ? shown.get("uri").getAsString() : "");
                }
            }
            return ReplacementServer.Reply.result(404, "The message no longer exists", null);
        });
    }

    private static JsonArray groups(JsonObject user) {
        if (!user.has("messageGroups")) user.add("messageGroups", new JsonArray());
        return user.getAsJsonArray("messageGroups");
    }

    private static JsonObject group(JsonObject user, int groupType) {
        for (JsonElement group : groups(user)) {
            if (group.getAsJsonObject().get("groupType").getAsInt() == groupType) return group.getAsJsonObject();
        }
        return null;
    }

    /** The index-th newest message of group as the app reads it. */
    private static JsonObject message(ReplacementServer.Call call, JsonObject group, int index) {
        JsonArray messages = group.getAsJsonArray("messages");
        JsonObject message = messages.get(index).getAsJsonObject().deepCopy();
        message.addProperty("groupType", group.get("groupType").getAsString());
        if (message.has("uri") && message.get("uri").getAsString().startsWith("{server}")) {
            message.addProperty("uri", "http://" + call.header("Host") + "/" + message.get("uri").getAsString().substring("{server}".length()));
        }
        return message;
    }
}
