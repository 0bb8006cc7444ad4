// Part of the replacement server (see ReplacementServer): the paths of the Me tab's MineApi and
// CardApi. Changing the mobile number takes three calls: the sign-in password (RSA-encrypted as at
// sign-in) verifies the user and answers a key (galaxy/mobile/user/security/verification); with
// that key an SMS code is sent to the new number, which no other user may have
// (galaxy/mobile/user/security/captcha; the code is kept with LoginPaths' SMS codes and printed);
// the key, the number and its code change the user's mobile (galaxy/mobile/user/security/submit).
// A key is the user's until the number is changed or KEY_TTL_MS pass; an unknown key answers
// KEY_EXPIRED, which sends the app back to the verification. The user's orders of one status,
// page by page (order/query-by-page; "orders" of each user in data.json). The user's business
// cards, page by page (card/query-by-page), saved (card/add: a new card gets a code, a card with
// its code replaces it; a card needs a name) and deleted by code (card/delete).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class MinePaths {
    static final int KEY_EXPIRED = 100111;
    private static final long KEY_TTL_MS = 10 * 60_000;
    private static final String ROOT = "{server}";

    private final ReplacementServer server;
    private final SecureRandom random = new SecureRandom();
    /** Verification key -> {userId, time until which it holds}. */
    private final Map<String, Object[]> keys = new ConcurrentHashMap<>();
    private final AtomicInteger cardCodes = new AtomicInteger(1000);

    MinePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "galaxy/mobile/user/security/verification", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            String password;
            try {
                password = server.login.decrypt(text(call.json(), "password"));
            } catch (Exception e) {
                password = null;
            }
            if (!user.get("password").getAsString().equals(password)) return refused(403, "Wrong password");
            String key = UUID.randomUUID().toString().replace("-", "");
            keys.put(key, new Object[]{user.get("userId").getAsString(), System.currentTimeMillis() + KEY_TTL_MS});
            return ReplacementServer.Reply.ok(key);
        });
        server.route("POST", "galaxy/mobile/user/security/captcha", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject req = call.json();
            if (!keyOf(req, user)) return refused(KEY_EXPIRED, "Verification expired, please verify again");
            String phone = text(req, "phone");
            if (!phone.matches("1\\d{10}")) return refused(403, "Please enter a correct mobile number");
            JsonObject holder = server.login.userBy("mobile", phone);
            if (holder != null) return refused(403, holder == user ? "This is your current number" : "This number is already in use");
            String code = String.format("%06d", random.nextInt(1_000_000));
            server.login.smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": your verification code is " + code);
            return ReplacementServer.Reply.ok(true);
        });
        server.route("POST", "galaxy/mobile/user/security/submit", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject req = call.json();
            if (!keyOf(req, user)) return refused(KEY_EXPIRED, "Verification expired, please verify again");
            String phone = text(req, "phone");
            String code = server.login.smsCodes.get(phone);
            if (code == null || !code.equals(text(req, "code"))) return refused(403, "Wrong verification code");
            if (server.login.userBy("mobile", phone) != null) return refused(403, "This number is already in use");
            server.login.smsCodes.remove(phone);
            keys.remove(text(req, "key"));
            user.addProperty("mobile", phone);
            user.addProperty("first3Digits", phone.substring(0, 3));
            user.addProperty("last4Digits", phone.substring(phone.length() - 4));
            return ReplacementServer.Reply.ok(true);
        });
        server.route("POST", "order/query-by-page", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject req = call.json();
            JsonArray found = new JsonArray();
            for (JsonElement element : array(user, "orders")) {
                JsonObject order = element.getAsJsonObject();
                if (req.has("orderStatus") && !req.get("orderStatus").isJsonNull()
                        && order.get("orderStatus").getAsInt() != req.get("orderStatus").getAsInt()) continue;
                JsonObject copy = order.deepCopy();
                if (copy.has("url")) copy.addProperty("url", onServer(call, copy.get("url").getAsString()));
                found.add(copy);
            }
            return ReplacementServer.Reply.ok(page(found, req));
        });
        server.route("POST", "card/query-by-page", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(page(array(user, "cards"), call.json()));
        });
        server.route("POST", "card/add", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject card = call.json();
            if (text(card, "userName").trim().isEmpty()) return refused(403, "A business card needs a name");
            JsonArray cards = array(user, "cards");
            String code = text(card, "code");
            int at = indexOf(cards, code);
            if (code.isEmpty() || at < 0) {
                card.addProperty("code", "card-" + cardCodes.incrementAndGet());
                cards.add(card);
            } else {
                cards.set(at, card);
            }
            return ReplacementServer.Reply.ok(card);
        });
        server.route("GET", "card/delete", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonArray cards = array(user, "cards");
            int at = indexOf(cards, call.query.getOrDefault("code", ""));
            if (at < 0) return refused(404, "No such business card");
            cards.remove(at);
            return ReplacementServer.Reply.ok(true);
        });
    }

    /** The request's key was issued to this user and still holds. */
    private boolean keyOf(JsonObject req, JsonObject user) {
        Object[] key = keys.get(text(req, "key"));
        return key != null && key[0].equals(user.get("userId").getAsString()) && (long) key[1] > System.currentTimeMillis();
    }

    /** One page ({list, pageNum, pageSize, pages, total}) of the items; pageNum counts from 1. */
    private static JsonObject page(JsonArray items, JsonObject req) {
        int pageNum = req.has("pageNum") ? req.get("pageNum").getAsInt() : 1;
        int pageSize = req.has("pageSize") ? req.get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < items.size() && i < pageNum * pageSize; i++) list.add(items.get(i));
        JsonObject model = new JsonObject();
        model.add("list", list);
        model.addProperty("pageNum", pageNum);
        model.addProperty("pageSize", pageSize);
        model.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        model.addProperty("total", items.size());
        return model;
    }

    private static int indexOf(JsonArray cards, String code) {
        for (int i = 0; i < cards.size(); i++) {
            if (!code.isEmpty() && code.equals(text(cards.get(i).getAsJsonObject(), "code"))) return i;
        }
        return -1;
    }

    /** The user's array of that name, created empty when the seed has none. */
    private static JsonArray array(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    private static String onServer(ReplacementServer.Call call, String url) {
        return url.startsWith(ROOT) ? "http://" + call.header("Host") + "/" + url.substring(ROOT.length()) : url;
    }

    private static ReplacementServer.Reply refused(int status, String message) {
        return ReplacementServer.Reply.result(status, message, null);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
