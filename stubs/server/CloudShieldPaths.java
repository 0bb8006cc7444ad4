// Part of the replacement server (see ReplacementServer): the CloudShield paths of the app's
// cloudshield UrlService and face FaceUrlService that the forgot / change password screen calls
// (domains, picture captcha, its check, the current-password check and the password reset). The
// CloudShield client neither signs its calls nor has a login token on that screen, so the paths are
// open. Answers use CloudShield's envelope {code, message, data} with code "SUCCESS" on success.
// A reset sets the domain account's password, and the app's sign-in password of the user who bound
// that account and signs in with its name (LoginPaths checks users[].password).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

final class CloudShieldPaths {
    /** 3x5 dot patterns of the digits 0-9, drawn into the captcha picture. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private final ReplacementServer server;
    private final SecureRandom random = new SecureRandom();
    /** Captcha key -> its code, while the key is unused. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Captcha keys whose code was entered right and that no reset has used yet. */
    private final List<String> verifiedKeys = new CopyOnWriteArrayList<>();

    CloudShieldPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.open("GET", "mod_base/domains", call -> ok(cloudShield().get("domains")));
        server.open("POST", "mod_core/captcha", call -> captcha(call.json()));
        server.open("POST", "mod_core/verify-code", call -> verifyCode(call.json()));
        server.open("POST", "mod_core/verify-origin-password", call -> {
            JsonObject body = call.json();
            JsonObject account = account(text(body, "domain"), text(body, "domainNo"));
            if (account == null) return fail("ACCOUNT_NOT_FOUND", "No such domain account");
            if (!text(account, "password").equals(text(body, "originPwd"))) {
                return fail("PASSWORD_ERROR", "The current password is wrong");
            }
            return ok(true);
        });
        server.open("POST", "mod_core/reset-passwd-facerecog", call -> resetPassword(call.json()));
    }

    /** A new picture captcha; the key the app held before (disableKey) stops working. */
    private ReplacementServer.Reply captcha(JsonObject body) throws Exception {
        captchas.remove(text(body, "disableKey"));
        String key = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(key, code);
        System.out.println("CloudShield captcha " + key + ": " + code);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("key", key);
        data.put("image", "data:image/png;base64," + picture(code));
        return ok(data);
    }

    /** One try per key: a wrong code spends the key, a right one lets it carry one reset. */
    private ReplacementServer.Reply verifyCode(JsonObject body) {
        String key = text(body, "disableKey");
        String code = captchas.remove(key);
        if (code == null || !code.equals(text(body, "postCaptcha"))) {
            return fail("CAPTCHA_ERROR", "Wrong verification code");
        }
        verifiedKeys.add(key);
        return ok(true);
    }

    /**
     * The reset by face (the face SDK's check carries it, so answers have its errorcode and
     * errormsg too): the captcha key, the account, its current password when changing, the face
     * frame against the face photo of the user who bound the account, the new password's rule.
     */
    private ReplacementServer.Reply resetPassword(JsonObject body) {
        if (!verifiedKeys.remove(text(body, "key"))) {
            return reset(1, "CAPTCHA_ERROR", "Verify the code first");
        }
        JsonObject account = account(text(body, "domain"), text(body, "domainNo"));
        if (account == null) return reset(1, "ACCOUNT_NOT_FOUND", "No such domain account");
        boolean reset = "1".equals(text(body, "isResetPassword"));
        if (!reset && !text(account, "password").equals(text(body, "originPasswd"))) {
            return reset(1, "PASSWORD_ERROR", "The current password is wrong");
        }
        String frame = text(com.google.gson.JsonParser.parseString(text(body, "data")).getAsJsonObject(), "image");
        if (!FacePaths.sameFace(FacePaths.ownerPhoto(server, text(body, "domain"), text(body, "domainNo")), frame)) {
            return reset(609, "FACE_ERROR", "The face does not match your face photo");
        }
        String password = text(body, "newPasswd");
        // The rule the screen shows: at least 8 characters.
        if (password.length() < 8) return reset(1, "PASSWORD_RULE", "At least 8 characters");
        account.addProperty("password", password);
        // One password per domain account: the user who bound it and signs in to the app with its name logs in with this one.
        JsonObject user = server.login.userBy("fmsn", text(body, "domainNo"));
        JsonObject bound = user == null ? null : DomainPaths.bound(user, text(body, "domain"));
        if (bound != null && text(bound, "domainNo").equals(text(body, "domainNo"))) user.addProperty("password", password);
        return reset(0, "SUCCESS", "Password changed");
    }

    private static ReplacementServer.Reply reset(int errorcode, String code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", errorcode == 0 ? Boolean.TRUE : null);
        body.put("errorcode", errorcode);
        body.put("errormsg", message);
        body.put("extrainfo", "");
        return ReplacementServer.Reply.json(body);
    }

    private JsonObject cloudShield() {
        return server.data.getAsJsonObject("cloudshield");
    }

    private JsonObject account(String domain, String domainNo) {
        for (JsonElement element : cloudShield().getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (text(account, "domain").equals(domain) && text(account, "domainNo").equals(domainNo)) {
                return account;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The code drawn as dark dots on white, base64 PNG. */
    private static String picture(String code) throws Exception {
        int scale = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int column = x / scale - 1, row = y / scale - 1, digit = column / 4;
                boolean dot = column >= 0 && column % 4 < 3 && digit < code.length() && row >= 0 && row < 5
                        && DIGITS[code.charAt(digit) - '0'].charAt(row * 3 + column % 4) == '1';
                image.setRGB(x, y, dot ? 0x1F2329 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static ReplacementServer.Reply ok(Object data) {
        return envelope("SUCCESS", "success", data);
    }

    private static ReplacementServer.Reply fail(String code, String message) {
        return envelope(code, message, null);
    }

    private static ReplacementServer.Reply envelope(String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return ReplacementServer.Reply.json(body);
    }
}
