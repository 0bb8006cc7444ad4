// Part of the replacement server (see ReplacementServer): the mPaaS message channels that the mPaaS
// stand-ins ask, unsigned (the mPaaS SDK has its own client). Push (MPPush): a device registers
// with its device id and gets its channel token (POST mpaas/push/register {deviceId} -> {token};
// the same device keeps its token), binds a user to the token (POST mpaas/push/bind and
// mpaas/push/unbind {userId, token} -> {success, code}; an unknown token or user is refused) and
// pulls the messages sent to it (GET mpaas/push/pull?token= -> {messages: [...]}, each delivered
// once; an unknown token answers 404, which ends that channel). A message sent to a user (what the
// push console does: push(...)) goes to every token bound to the user. Sync (MPSync's long link):
// messages of a business (biz) for a user (sync(...)), pulled once each by the user's long link
// (GET mpaas/sync/pull?userId=&biz=a,b -> {messages: [{biz, id, pl}]}).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps every channel in memory with no expiry: a device id keeps the same token until the server
 * object is dropped, and unbinding leaves the token registered with user "". Each pull empties the
 * matching messages while holding the list's lock, and push and sync append under that same lock,
 * so a message goes to one pull only. Every pushed message has action "0" and silent false
 * whatever the caller wants, and one message object is shared by all of the user's tokens. A sync
 * pull for a user with no messages answers an empty list rather than 404, and only the named biz
 * values are removed from the user's messages. Unbind only clears the token when the given userId
 * is the one bound to it, yet it still answers success when nothing changed.
 */
public final class PushPaths {
    private final ReplacementServer server;
    private final AtomicInteger ids = new AtomicInteger(1);
    /** Device id -> its token. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Token -> the user bound to it ("" for none). */
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    /** Token -> the push messages not yet pulled. */
    private final Map<String, List<JsonObject>> inbox = new ConcurrentHashMap<>();
    /** User id -> the sync messages not yet pulled. */
    private final Map<String, List<JsonObject>> syncs = new ConcurrentHashMap<>();

    PushPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.open("POST", "mpaas/push/register", call -> {
            String device = text(call.json(), "deviceId");
            if (device.isEmpty()) return answer(false, "DEVICE_ID_EMPTY");
            String token = devices.computeIfAbsent(device, d -> UUID.randomUUID().toString().replace("-", ""));
            bindings.putIfAbsent(token, "");
            inbox.putIfAbsent(token, new ArrayList<>());
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return ReplacementServer.Reply.json(answer);
        });
        server.open("POST", "mpaas/push/bind", call -> {
            JsonObject req = call.json();
            String token = text(req, "token"), user = text(req, "userId");
            if (!bindings.containsKey(token)) return answer(false, "TOKEN_INVALID");
            if (server.login.userBy("userId", user) == null) return answer(false, "USER_INVALID");
            bindings.put(token, user);
            return answer(true, "OK");
        });
        server.open("POST", "mpaas/push/unbind", call -> {
            JsonObject req = call.json();
            String token = text(req, "token");
            if (!bindings.containsKey(token)) return answer(false, "TOKEN_INVALID");
            bindings.replace(token, text(req, "userId"), "");
            return answer(true, "OK");
        });
        server.open("GET", "mpaas/push/pull", call -> {
            List<JsonObject> box = inbox.get(call.query.getOrDefault("token", ""));
            if (box == null) return new ReplacementServer.Reply(404, "application/json", "{}".getBytes());
            return messages(box);
        });
        server.open("GET", "mpaas/sync/pull", call -> {
            List<JsonObject> box = syncs.getOrDefault(call.query.getOrDefault("userId", ""), new ArrayList<>());
            List<String> bizs = Arrays.asList(call.query.getOrDefault("biz", "").split(","));
            List<JsonObject> pulled = new ArrayList<>();
            synchronized (box) {
                box.removeIf(m -> bizs.contains(m.get("biz").getAsString()) && pulled.add(m));
            }
            return messages(pulled);
        });
    }

    /** Sends a push message to the devices bound to a user; answers how many devices get it. */
    public int push(String userId, String title, String content, String url) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(ids.getAndIncrement()));
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("url", url);
        message.addProperty("action", "0");
        message.addProperty("silent", false);
        int devices = 0;
        for (Map.Entry<String, String> binding : bindings.entrySet()) {
            if (binding.getValue().equals(userId)) {
                List<JsonObject> box = inbox.get(binding.getKey());
                synchronized (box) {
                    box.add(message);
                }
                devices++;
            }
        }
        return devices;
    }

    /** The tokens a user is bound to. */
    public List<String> tokensOf(String userId) {
        List<String> tokens = new ArrayList<>();
        bindings.forEach((token, user) -> {
            if (user.equals(userId)) tokens.add(token);
        });
        return tokens;
    }

    /** Sends a sync message (its payload pl) of a business to a user's long link. */
    public void sync(String userId, String biz, String payload) {
        JsonObject message = new JsonObject();
        message.addProperty("biz", biz);
        message.addProperty("id", ids.getAndIncrement());
        message.addProperty("pl", payload);
        List<JsonObject> box = syncs.computeIfAbsent(userId, u -> new ArrayList<>());
        synchronized (box) {
            box.add(message);
        }
    }

    private static ReplacementServer.Reply messages(List<JsonObject> box) {
        JsonArray messages = new JsonArray();
        synchronized (box) {
            box.forEach(messages::add);
            box.clear();
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", messages);
        return ReplacementServer.Reply.json(answer);
    }

    private static ReplacementServer.Reply answer(boolean success, String code) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("code", code);
        return ReplacementServer.Reply.json(answer);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
