// Part of the replacement server (see ReplacementServer): the mPaaS console's services that the
// mPaaS stand-ins ask, unsigned (the mPaaS SDK has its own client). The switch configurations
// (GET mpaas/config: {"configs": {key: value}}, "configs" of "mpaas" in data.json) that
// MPConfigService loads at the app's start and again as pages resume; a test changes them with
// setConfig. The version check of MPaaSCheckVersionService
// (GET mpaas/upgrade/check?version=&platform=android), answered flat as
// {resultStatus, newestVersion, upgradeVersion, downloadURL, guideMemo, fileSize}: the release on
// offer is "release" of "mpaas" (version, status: 202 optional, 204 shown on every check, 203 or
// 206 forced; notes); a client older than it gets the release with its status, any other client
// resultStatus 200 and no newest version. The packages themselves are not held here: a download of
// the offered downloadURL answers 404.
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps no state of its own: both handlers and both setters read and write the "mpaas" object of
 * the server's data directly, so a setConfig or publish call changes the very next answer. The
 * upgrade answer always reports fileSize 0. Versions compare as numbers part by part, with a
 * missing part or one that has no leading digits counting as 0, so "1.2" equals "1.2.0" and a
 * missing client version counts as older than "0.1".
 */
public final class MpaasPaths {
    private final ReplacementServer server;

    MpaasPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.open("GET", "mpaas/config", call -> {
            JsonObject answer = new JsonObject();
            answer.add("configs", mpaas().getAsJsonObject("configs"));
            return ReplacementServer.Reply.json(answer);
        });
        server.open("GET", "mpaas/upgrade/check", call -> {
            JsonObject release = release();
            String version = release.get("version").getAsString();
            boolean older = compare(call.query.getOrDefault("version", ""), version) < 0;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("resultStatus", older ? release.get("status").getAsInt() : 200);
            answer.put("newestVersion", older ? version : null);
            answer.put("upgradeVersion", older ? version : null);
            answer.put("downloadURL", older ? "http://" + call.header("Host") + "/mpaas/upgrade/apk/" + version : null);
            answer.put("guideMemo", older ? release.get("notes").getAsString() : null);
            answer.put("fileSize", 0);
            return ReplacementServer.Reply.json(answer);
        });
    }

    /** Sets a switch configuration (what changing it on the console does); null removes it. */
    public void setConfig(String key, String value) {
        if (value == null) {
            mpaas().getAsJsonObject("configs").remove(key);
        } else {
            mpaas().getAsJsonObject("configs").addProperty(key, value);
        }
    }

    /** Offers a new release (what publishing a version on the upgrade console does). */
    public void publish(String version, int status, String notes) {
        JsonObject release = release();
        release.addProperty("version", version);
        release.addProperty("status", status);
        release.addProperty("notes", notes);
    }

    private JsonObject mpaas() {
        return server.data.getAsJsonObject("mpaas");
    }

    private JsonObject release() {
        return mpaas().getAsJsonObject("release");
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.2"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
