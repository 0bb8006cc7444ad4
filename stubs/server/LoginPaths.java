// Part of the replacement server (see ReplacementServer): the sign-in and session paths of the
// app's LoginApi (login, SMS code, image captcha, user info, token refresh v2, logout).
// Sign-in: password (RSA-encrypted with the app's public key, checked against the seeded user with
// rsaPrivateKey of data.json) plus either the captcha-service stand-in's ticket (assets/verify.html:
// ticket = "standin-" + randstr) or the image captcha code kept for its key; an SMS code sent to
// the phone (printed to stdout, kept in smsCodes); or a one-key carrier token of the RichAuth
// stand-in ("onekey:<phone>:<nonce>", accepted when the phone is a seeded user's mobile).
// Tokens are random, kept in memory with the user id; a refresh issues a new pair and drops the
// old one (the replaced access token still answers for REPLACED_GRACE_MS, as requests sent with it
// may still be under way); logout drops the session. Requests with an unknown token get status 401.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public final class LoginPaths {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Segments a..g (bits 0..6) lit for the digits 0..9 of the image captcha. */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final long REPLACED_GRACE_MS = 30_000;

    private final ReplacementServer server;
    /** Access token -> {userId, refreshToken}: the sessions in force. */
    public final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    /** Access token replaced by a refresh -> {userId, time until which it still answers}. */
    private final Map<String, Object[]> replaced = new ConcurrentHashMap<>();
    /** Refresh token -> access token. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Image captcha key -> code. */
    private final Map<String, String> captchaCodes = new ConcurrentHashMap<>();
    /** Phone number -> the last SMS code sent to it (what the SMS gateway delivered). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    LoginPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "platform-portal/mobile/login", this::login);
        server.route("GET", "platform-portal/mobile/captcha-phone-msg", call -> {
            String phone = call.query.getOrDefault("PhoneNo", "");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": your verification code is " + code);
            return ReplacementServer.Reply.ok(null);
        });
        server.open("GET", "platform-portal/mobile/captcha-image", call -> {
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            captchaCodes.put(call.query.getOrDefault("key", ""), code);
            return ReplacementServer.Reply.bytes("image/png", png(code));
        });
        server.route("GET", "galaxy/mobile/user/info/get", call -> {
            JsonObject user = user(call);
            if (user == null) return expired();
            JsonObject info = user.deepCopy();
            info.remove("password");
            return ReplacementServer.Reply.ok(info);
        });
        server.route("GET", "galaxy/mobile/app/token/refresh/v2", call -> {
            String access = refreshTokens.remove(call.query.getOrDefault("refreshToken", ""));
            String[] session = access == null ? null : sessions.remove(access);
            if (session == null) return expired();
            replaced.put(access, new Object[]{session[0], System.currentTimeMillis() + REPLACED_GRACE_MS});
            Map<String, String> pair = issue(session[0]);
            return ReplacementServer.Reply.ok(Map.of("accessToken", pair.get("token"), "refreshToken", pair.get("refreshToken")));
        });
        server.route("GET", "galaxy/mobile/user/logout", call -> {
            String[] session = sessions.remove(String.valueOf(call.cookie("token")));
            if (session == null) return expired();
            refreshTokens.remove(session[1]);
            replaced.values().removeIf(old -> old[0].equals(session[0]));
            return ReplacementServer.Reply.ok(true);
        });
    }

    /** The seeded user whose token the call carries (Cookie token=...), or null. */
    public JsonObject user(ReplacementServer.Call call) {
        return userByToken(String.valueOf(call.cookie("token")));
    }

    /** The seeded user a token was issued to while it is in force, or null. */
    public JsonObject userByToken(String token) {
        String[] session = sessions.get(token);
        if (session != null) return userBy("userId", session[0]);
        Object[] old = replaced.get(token);
        return old != null && (long) old[1] > System.currentTimeMillis() ? userBy("userId", (String) old[0]) : null;
    }

    /** The answer to a call with an unknown or expired token. */
    public static ReplacementServer.Reply expired() {
        return ReplacementServer.Reply.result(401, "Login expired, please log in again", null);
    }

    private ReplacementServer.Reply login(ReplacementServer.Call call) throws Exception {
        JsonObject req = call.json();
        JsonObject user;
        if (flag(req, "phoneLoginFlag")) {
            String[] token = text(req, "phoneToken").split(":");
            user = token.length == 3 && token[0].equals("onekey") && !text(req, "carrier").isEmpty()
                    ? userBy("mobile", token[1]) : null;
            if (user == null) return refused("One-key sign-in refused");
        } else if (flag(req, "phoneMsgLoginFlag")) {
            String phone = text(req, "phone");
            if (!text(req, "phoneCode").equals(smsCodes.get(phone))) return refused("Wrong verification code");
            smsCodes.remove(phone);
            user = userBy("mobile", phone);
            if (user == null) return refused("No account with this mobile number");
        } else {
            if (!captchaPassed(req)) return refused("Verification failed, please try again");
            user = userBy("fmsn", text(req, "fmsn"));
            if (user == null || !user.get("password").getAsString().equals(decrypt(text(req, "password")))) {
                return refused("Wrong account or password");
            }
        }
        return ReplacementServer.Reply.ok(issue(user.get("userId").getAsString()));
    }

    /** A ticket of the captcha-service stand-in, or the image captcha code kept for the key. */
    private boolean captchaPassed(JsonObject req) {
        String ticket = text(req, "ticket");
        if (!ticket.isEmpty()) return !text(req, "randStr").isEmpty() && ticket.equals("standin-" + text(req, "randStr"));
        String code = captchaCodes.remove(text(req, "uuid"));
        return code != null && code.equalsIgnoreCase(text(req, "captcha"));
    }

    private Map<String, String> issue(String userId) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        sessions.put(access, new String[]{userId, refresh});
        refreshTokens.put(refresh, access);
        return Map.of("token", access, "refreshToken", refresh);
    }

    JsonObject userBy(String field, String value) {
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(field) && user.get(field).getAsString().equals(value)) return user;
        }
        return null;
    }

    String decrypt(String encrypted) throws Exception {
        byte[] key = Base64.getDecoder().decode(server.data.get("rsaPrivateKey").getAsString());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static ReplacementServer.Reply refused(String message) {
        return ReplacementServer.Reply.result(403, message, null);
    }

    private static String text(JsonObject req, String name) {
        return req.has(name) && !req.get(name).isJsonNull() ? req.get(name).getAsString() : "";
    }

    private static boolean flag(JsonObject req, String name) {
        return req.has(name) && !req.get(name).isJsonNull() && req.get(name).getAsBoolean();
    }

    /** The code drawn as seven-segment digits (no fonts needed), as a PNG. */
    private static byte[] png(String code) throws Exception {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1F4E9A));
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 22, y = 6, w = 14, h = 14, t = 3;
            int[][] segments = {{x, y, w, t}, {x + w - t, y, t, h}, {x + w - t, y + h, t, h},
                    {x, y + 2 * h - t, w, t}, {x, y + h, t, h}, {x, y, t, h}, {x, y + h - 1, w, t}};
            for (int s = 0; s < 7; s++) {
                if ((DIGITS[code.charAt(i) - '0'] >> s & 1) != 0) {
                    g.fillRect(segments[s][0], segments[s][1], segments[s][2], segments[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
