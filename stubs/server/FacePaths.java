// Part of the replacement server (see ReplacementServer): the face photo paths of the app's FaceApi
// on the CloudShield back end. The CloudShield client does not sign its calls, so the paths are
// open; it sends the sign-in token in its "token" header, which names the user. A user uploads
// their own face photo (mod_core/upload-image: {imageBase64, employeeId}, the employee id being
// the user's userNo; the photo must be a picture) and reads it back by employee id
// (faceFeature/getImageByEmployeeId: data is the photo in base64). A user's photo is their
// "facePhoto" (base64) in data.json. Answers use CloudShield's envelope {code, message, data} with
// code "SUCCESS" on success.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class FacePaths {
    private final ReplacementServer server;

    FacePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.open("POST", "mod_core/upload-image", call -> {
            JsonObject user = server.login.userByToken(call.header("token"));
            if (user == null) return envelope("TOKEN_INVALID", "Please log in again", null);
            JsonObject body = call.json();
            String employeeId = text(body, "employeeId");
            if (!employeeId.equals(text(user, "userNo"))) return envelope("NOT_SELF", "Only your own face photo can be uploaded", null);
            String image = text(body, "imageBase64");
            if (!isPicture(image)) return envelope("IMAGE_INVALID", "The photo is not a picture", null);
            user.addProperty("facePhoto", image);
            return envelope("SUCCESS", "Face photo uploaded", true);
        });
        server.open("GET", "faceFeature/getImageByEmployeeId", call -> {
            if (server.login.userByToken(call.header("token")) == null) return envelope("TOKEN_INVALID", "Please log in again", null);
            String photo = photoOf(call.query.getOrDefault("employeeId", ""));
            return photo == null ? envelope("NOT_FOUND", "No face photo yet", null) : envelope("SUCCESS", "success", photo);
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

    private static ReplacementServer.Reply envelope(String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return ReplacementServer.Reply.json(body);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
