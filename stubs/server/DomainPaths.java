// Part of the replacement server (see ReplacementServer): the CloudShield paths of the domain
// account screens (cloudshield UrlService: the accounts bound to the user, binding a domain account,
// updating a bound account's password, the trusted devices and removing one). The CloudShield client
// sends no sign and carries the user's sign-in token in its "token" header; a call without a session
// gets CLOUDSHIELD-COMMON-0012. The domain accounts themselves (domain, account, current password)
// are cloudshield.accounts of the data file; each user's bound accounts (with the password as bound)
// are the user's domainAccounts, the trusted devices the user's credibleDevices. Answers use
// CloudShield's envelope {code, message, data}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

final class DomainPaths {
    private final ReplacementServer server;

    DomainPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.open("POST", "mod_base/accounts", call -> {
            JsonObject user = user(server, call);
            if (user == null) return noToken();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : array(user, "domainAccounts")) {
                JsonObject bound = element.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", bound.get("id").getAsInt());
                row.put("domain", text(bound, "domain"));
                row.put("domainDesc", domainDesc(server, text(bound, "domain")));
                row.put("domainNo", text(bound, "domainNo"));
                list.add(row);
            }
            return ok(list);
        });
        server.open("POST", "mod_base/bind/account", call -> {
            JsonObject user = user(server, call);
            if (user == null) return noToken();
            JsonObject body = call.json();
            String domain = text(body, "domain"), domainNo = text(body, "domainNo");
            JsonObject account = account(server, domain, domainNo);
            if (account == null || !text(account, "password").equals(text(body, "pwd"))) {
                return fail("CLOUDSHIELD-BASE-0003", "Wrong domain account or password");
            }
            if (bound(user, domain) != null) return fail("CLOUDSHIELD-BASE-0004", "An account of this domain is bound already");
            int id = 1;
            for (JsonElement element : array(user, "domainAccounts")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject binding = new JsonObject();
            binding.addProperty("id", id);
            binding.addProperty("domain", domain);
            binding.addProperty("domainNo", domainNo);
            binding.addProperty("password", text(account, "password"));
            array(user, "domainAccounts").add(binding);
            return envelope("SUCCESS", "Domain account bound", true);
        });
        // The bound account's password after the domain password changed elsewhere: it must be the
        // domain account's current password (RSA-encrypted with the app's CloudShield key).
        server.open("POST", "mod_base/account", call -> {
            JsonObject user = user(server, call);
            if (user == null) return noToken();
            JsonObject body = call.json();
            JsonObject binding = bound(user, text(body, "domain"));
            JsonObject account = account(server, text(body, "domain"), text(body, "domainNo"));
            if (binding == null || account == null || !text(binding, "domainNo").equals(text(body, "domainNo"))) {
                return fail("CLOUDSHIELD-BASE-0005", "No such bound account");
            }
            if (!text(account, "password").equals(decrypt(server, text(body, "domainPassword")))) {
                return fail("CLOUDSHIELD-BASE-0006", "This is not the account's current password");
            }
            binding.addProperty("password", text(account, "password"));
            return envelope("SUCCESS", "Password updated", true);
        });
        server.open("GET", "mod_core/list-credible-device", call -> {
            JsonObject user = user(server, call);
            if (user == null) return noToken();
            if (!text(user, "userId").equals(call.query.getOrDefault("userNo", ""))) return ok(new JsonArray());
            return ok(array(user, "credibleDevices"));
        });
        server.open("GET", "mod_core/credible-device/delete-by-id", call -> {
            JsonObject user = user(server, call);
            if (user == null) return noToken();
            JsonArray devices = array(user, "credibleDevices");
            for (int i = 0; i < devices.size(); i++) {
                if (String.valueOf(devices.get(i).getAsJsonObject().get("id").getAsInt()).equals(call.query.get("id"))) {
                    devices.remove(i);
                    return envelope("SUCCESS", "Trusted device removed", true);
                }
            }
            return fail("CLOUDSHIELD-CORE-0040", "No such trusted device");
        });
    }

    /** The user whose sign-in token the call carries in its "token" header, or null. */
    static JsonObject user(ReplacementServer server, ReplacementServer.Call call) {
        String[] session = server.login.sessions.get(String.valueOf(call.header("token")));
        if (session == null) return null;
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            if (text(element.getAsJsonObject(), "userId").equals(session[0])) return element.getAsJsonObject();
        }
        return null;
    }

    /** The user's bound account of this domain, or null. */
    static JsonObject bound(JsonObject user, String domain) {
        for (JsonElement element : array(user, "domainAccounts")) {
            if (text(element.getAsJsonObject(), "domain").equals(domain)) return element.getAsJsonObject();
        }
        return null;
    }

    static JsonObject account(ReplacementServer server, String domain, String domainNo) {
        for (JsonElement element : server.data.getAsJsonObject("cloudshield").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (text(account, "domain").equals(domain) && text(account, "domainNo").equals(domainNo)) return account;
        }
        return null;
    }

    static String domainDesc(ReplacementServer server, String domain) {
        for (JsonElement element : server.data.getAsJsonObject("cloudshield").getAsJsonArray("domains")) {
            if (text(element.getAsJsonObject(), "domain").equals(domain)) return text(element.getAsJsonObject(), "domainDesc");
        }
        return "";
    }

    static JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name)) owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The text the app encrypted with its public key, or "" when it cannot be read. */
    static String decrypt(ReplacementServer server, String encrypted) {
        try {
            byte[] key = Base64.getDecoder().decode(server.data.get("rsaPrivateKey").getAsString());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static ReplacementServer.Reply noToken() {
        return fail("CLOUDSHIELD-COMMON-0012", "Login expired, please log in again");
    }

    static ReplacementServer.Reply ok(Object data) {
        return envelope("SUCCESS", "success", data);
    }

    static ReplacementServer.Reply fail(String code, String message) {
        return envelope(code, message, null);
    }

    static ReplacementServer.Reply envelope(String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return ReplacementServer.Reply.json(body);
    }
}
