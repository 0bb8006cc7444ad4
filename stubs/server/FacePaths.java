// Part of the replacement server (see ReplacementServer): scan to log in with the face, the
// CloudShield paths of cloudshield UrlService.verifyQrcode, face FaceUrlService (live type, face
// check) and BaseUrlService.scanTimeout. A CloudShield login code is what a web sign-in page of a
// domain shows (cloudshield.qrcodes of the data file: the code and its domain). /mod_core/qrcode/verify
// answers whether the scanning user may confirm it: an unknown or spent code, no bound account of
// its domain (CORE-0001), a bound password that is no longer the domain account's (CORE-0011), or
// SUCCESS with the code's details, which the app reads as a JSON text (data.toString()). The
// sign-in is confirmed by /mod_core/facerecog when the face frame the app sends matches the user's
// stored face photo (facePhoto of the user, a base64 PNG).
//
// Face comparison: both pictures are decoded and scaled to 32x32 grey levels; they are the same
// face when the mean absolute difference of the grey levels is at most 12 (of 255). Answers of the
// face paths follow the face service's form {errorcode, errormsg, extrainfo}; 609 is "the face does
// not match" (the app then offers to upload a photo).
//
// The face photo paths of the app's FaceApi on the CloudShield back end. The CloudShield client does not sign its calls, so the paths are
// open; it sends the sign-in token in its "token" header, which names the user. A user uploads
// their own face photo (mod_core/upload-image: {imageBase64, employeeId}, the employee id being
// the user's userNo; the photo must be a picture) and reads it back by employee id
// (faceFeature/getImageByEmployeeId: data is the photo in base64). A user's photo is their
// "facePhoto" (base64) in data.json. Answers use CloudShield's envelope {code, message, data} with
// code "SUCCESS" on success.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class FacePaths {
    /** The mean grey-level difference (0-255) up to which two pictures show the same face. */
    static final int SAME_FACE = 12;

    private final ReplacementServer server;

    FacePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.open("POST", "mod_core/qrcode/verify", call -> {
            JsonObject user = DomainPaths.user(server, call);
            if (user == null) return DomainPaths.noToken();
            JsonObject code = code(DomainPaths.text(call.json(), "qrcode"));
            if (code == null || !DomainPaths.text(code, "state").isEmpty()) {
                return DomainPaths.fail("CLOUDSHIELD-CORE-0010", "The QR code has expired, refresh it on the sign-in page");
            }
            String domain = DomainPaths.text(code, "domain");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("qrcode", DomainPaths.text(code, "qrcode"));
            info.put("host", DomainPaths.text(code, "host"));
            info.put("domain", domain);
            info.put("domainDesc", DomainPaths.domainDesc(server, domain));
            JsonObject bound = DomainPaths.bound(user, domain);
            if (bound == null) {
                return DomainPaths.envelope("CLOUDSHIELD-CORE-0001", "Bind an account of this domain first", ReplacementServer.GSON.toJson(info));
            }
            info.put("domainNo", DomainPaths.text(bound, "domainNo"));
            JsonObject account = DomainPaths.account(server, domain, DomainPaths.text(bound, "domainNo"));
            if (account == null || !DomainPaths.text(account, "password").equals(DomainPaths.text(bound, "password"))) {
                return DomainPaths.envelope("CLOUDSHIELD-CORE-0011", "The domain password has changed, update it", ReplacementServer.GSON.toJson(info));
            }
            code.addProperty("userId", DomainPaths.text(user, "userId"));
            return DomainPaths.envelope("SUCCESS", "success", ReplacementServer.GSON.toJson(info));
        });
        server.open("POST", "mod_core/reflectliveapi/getlivetype", call -> {
            JsonObject user = DomainPaths.user(server, call);
            if (user == null) return DomainPaths.noToken();
            JsonObject code = code(DomainPaths.text(call.json(), "qrcode"));
            if (code == null || !DomainPaths.text(user, "userId").equals(DomainPaths.text(code, "userId"))) {
                return ReplacementServer.Reply.json(face(601, "The QR code has expired"));
            }
            Map<String, Object> reply = face(0, "OK");
            reply.put("live_type", "actreflect");
            return ReplacementServer.Reply.json(reply);
        });
        // The live type of a password reset, before sign-in: the domain account must exist.
        server.open("POST", "mod_core/reflectliveapi/getlivetype-without-token", call -> {
            JsonObject body = call.json();
            if (DomainPaths.account(server, DomainPaths.text(body, "domain"), DomainPaths.text(body, "domainNo")) == null) {
                return ReplacementServer.Reply.json(face(1, "No such domain account"));
            }
            Map<String, Object> reply = face(0, "OK");
            reply.put("live_type", "actreflect");
            return ReplacementServer.Reply.json(reply);
        });
        server.open("POST", "mod_core/facerecog", call -> {
            JsonObject user = DomainPaths.user(server, call);
            if (user == null) return DomainPaths.noToken();
            JsonObject body = call.json();
            JsonObject code = code(DomainPaths.text(body, "qrcode"));
            if (code == null || !DomainPaths.text(code, "state").isEmpty()
                    || !DomainPaths.text(user, "userId").equals(DomainPaths.text(code, "userId"))) {
                return ReplacementServer.Reply.json(face(601, "The QR code has expired"));
            }
            String frame = DomainPaths.text(JsonParser.parseString(DomainPaths.text(body, "data")).getAsJsonObject(), "image");
            if (!sameFace(DomainPaths.text(user, "facePhoto"), frame)) {
                return ReplacementServer.Reply.json(face(609, "The face does not match your face photo"));
            }
            code.addProperty("state", "confirmed");
            return ReplacementServer.Reply.json(face(0, "Signed in"));
        });
        server.open("POST", "mod_core/scan/timeout", call -> {
            JsonObject code = code(DomainPaths.text(call.json(), "qrcode"));
            if (code != null && DomainPaths.text(code, "state").isEmpty()) code.addProperty("state", "timed out");
            return DomainPaths.envelope("SUCCESS", "success", true);
        });
        server.open("POST", "mod_core/upload-image", call -> {
            JsonObject user = server.login.userByToken(call.header("token"));
            if (user == null) return DomainPaths.envelope("TOKEN_INVALID", "Please log in again", null);
            JsonObject body = call.json();
            String employeeId = DomainPaths.text(body, "employeeId");
            if (!employeeId.equals(DomainPaths.text(user, "userNo"))) return DomainPaths.envelope("NOT_SELF", "Only your own face photo can be uploaded", null);
            String image = DomainPaths.text(body, "imageBase64");
            if (!isPicture(image)) return DomainPaths.envelope("IMAGE_INVALID", "The photo is not a picture", null);
            user.addProperty("facePhoto", image);
            return DomainPaths.envelope("SUCCESS", "Face photo uploaded", true);
        });
        server.open("GET", "faceFeature/getImageByEmployeeId", call -> {
            if (server.login.userByToken(call.header("token")) == null) return DomainPaths.envelope("TOKEN_INVALID", "Please log in again", null);
            String photo = photoOf(call.query.getOrDefault("employeeId", ""));
            return photo == null ? DomainPaths.envelope("NOT_FOUND", "No face photo yet", null) : DomainPaths.envelope("SUCCESS", "success", photo);
        });
    }

    /** The face photo (base64) stored for the employee id, or null. */
    public String photoOf(String employeeId) {
        JsonObject user = server.login.userBy("userNo", employeeId);
        return user == null || !user.has("facePhoto") ? null : user.get("facePhoto").getAsString();
    }

    private static boolean isPicture(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The seeded login code, or null. */
    private JsonObject code(String qrcode) {
        for (JsonElement element : server.data.getAsJsonObject("cloudshield").getAsJsonArray("qrcodes")) {
            if (DomainPaths.text(element.getAsJsonObject(), "qrcode").equals(qrcode)) return element.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> face(int errorcode, String errormsg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorcode", errorcode);
        reply.put("errormsg", errormsg);
        reply.put("extrainfo", "");
        return reply;
    }

    /** The face photo of the user who bound this domain account, or "". */
    static String ownerPhoto(ReplacementServer server, String domain, String domainNo) {
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject bound = DomainPaths.bound(element.getAsJsonObject(), domain);
            if (bound != null && DomainPaths.text(bound, "domainNo").equals(domainNo)) {
                return DomainPaths.text(element.getAsJsonObject(), "facePhoto");
            }
        }
        return "";
    }

    /** Whether two base64 pictures show the same face (see the top of the class); false if either is missing. */
    static boolean sameFace(String photo, String frame) {
        int[] a = grey(photo), b = grey(frame);
        if (a == null || b == null) return false;
        long difference = 0;
        for (int i = 0; i < a.length; i++) difference += Math.abs(a[i] - b[i]);
        return difference / a.length <= SAME_FACE;
    }

    private static int[] grey(String base64) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (picture == null) return null;
            BufferedImage small = new BufferedImage(32, 32, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = small.createGraphics();
            g.drawImage(picture, 0, 0, 32, 32, null);
            g.dispose();
            int[] levels = new int[32 * 32];
            small.getRaster().getPixels(0, 0, 32, 32, levels);
            return levels;
        } catch (Exception e) {
            return null;
        }
    }
}
