// Part of the replacement server (see ReplacementServer): what the web container's JS APIs ask of the
// HR server. POST galaxy/mobile/app/auth-code {appId, redirectUri} (LoginApi.requestAuthCode, for a
// page's event_easywork_code): an authorization code for the signed-in user and the catalogue app whose
// clientId is appId, whose redirectUri must be on the host of the app's entry URL; answered
// {authCode}. Each code is kept with its user, app and redirectUri until the app's back end redeems it
// (once). POST h5/api/attachments: the H5 apps' attachments (multipart parts "file", what the pages'
// sy_easywork_uploadFiles and sy_easywork_uploadImages post to the upload_url they name), kept on the
// file server and answered {urls: [...]}; the caller must be signed in. The moments' picker pages
// (h5/isany/select-subject: the topics; h5/moon/select-range: the org chart's departments, the one of
// ?code= ticked; h5/moon/change-select-user: the people, any number ticked, then Done) hand the choice
// back through sy_easywork_send_result as {topic}, {deptInfos: {code, name}} and {at_list: [{userId, userName}]}.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebPaths {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ReplacementServer server;
    /** Authorization code -> {userId, appId, redirectUri}. */
    private final Map<String, JsonObject> codes = new ConcurrentHashMap<>();

    WebPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "galaxy/mobile/app/auth-code", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject req = call.json();
            String appId = text(req, "appId");
            String redirectUri = text(req, "redirectUri");
            JsonObject app = appOf(appId);
            if (app == null) return ReplacementServer.Reply.result(404, "No such app: " + appId, null);
            String entryUrl = app.get("entryUrl").getAsString().replace("{server}", "http://" + call.header("Host") + "/");
            if (!sameHost(redirectUri, entryUrl)) {
                return ReplacementServer.Reply.result(403, "The redirect URI is not the app's", null);
            }
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 24; i++) code.append(Character.forDigit(RANDOM.nextInt(36), 36));
            JsonObject grant = new JsonObject();
            grant.add("userId", user.get("userId"));
            grant.addProperty("appId", appId);
            grant.addProperty("redirectUri", redirectUri);
            codes.put(code.toString(), grant);
            return ReplacementServer.Reply.ok(Map.of("authCode", code.toString()));
        });
        server.route("POST", "h5/api/attachments", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            List<String> urls = server.files.store(call, "file");
            if (urls.isEmpty()) return ReplacementServer.Reply.result(422, "No file was sent", null);
            return ReplacementServer.Reply.ok(Map.of("urls", urls));
        });
        server.open("GET", "h5/isany/select-subject", call -> {
            StringBuilder rows = new StringBuilder();
            for (JsonElement topic : server.data.getAsJsonObject("moments").getAsJsonArray("topics")) {
                String name = text(topic.getAsJsonObject(), "name");
                rows.append(row(Map.of("topic", name), name));
            }
            return picker(call, "Topics", rows);
        });
        server.open("GET", "h5/moon/select-range", call -> {
            StringBuilder rows = new StringBuilder();
            for (JsonElement element : server.data.getAsJsonArray("orgs")) {
                JsonObject org = element.getAsJsonObject();
                String code = text(org, "orgId");
                String name = text(org, "orgText") + (code.equals(call.query.get("code")) ? " ✓" : "");
                rows.append(row(Map.of("deptInfos", Map.of("code", code, "name", text(org, "orgText"))), name));
            }
            return picker(call, "Visible to", rows);
        });
        server.open("GET", "h5/moon/change-select-user", call -> {
            StringBuilder rows = new StringBuilder();
            for (JsonElement element : server.data.getAsJsonArray("contacts")) {
                JsonObject person = element.getAsJsonObject();
                String user = ReplacementServer.GSON.toJson(Map.of("userId", text(person, "userNo"), "userName", text(person, "userName")));
                rows.append("<li><label><input type=\"checkbox\" value='").append(escape(user)).append("'>")
                        .append(escape(text(person, "userName"))).append("</label></li>");
            }
            return picker(call, "Colleagues", rows.append("<button onclick=\"done()\">Done</button>"));
        });
    }

    /** A picker's row: tapped, the page hands result back to the app. */
    private static String row(Object result, String label) {
        return "<li data-result='" + escape(ReplacementServer.GSON.toJson(result)) + "' onclick=\"send(JSON.parse(this.dataset.result))\">"
                + escape(label) + "</li>";
    }

    /**
     * A picker page of the moments' post screen (open; the caller by the token cookie, nothing listed without
     * it): the choice goes back through the app's JS API sy_easywork_send_result, then the page closes.
     */
    private ReplacementServer.Reply picker(ReplacementServer.Call call, String title, StringBuilder rows) {
        String list = server.login.user(call) == null ? "<p>Please log in again</p>" : "<ul>" + rows + "</ul>";
        return MapPaths.html(title, "<script>"
                + "function send(result){AlipayJSBridge.call('sy_easywork_send_result',result,function(){AlipayJSBridge.call('sy_easywork_closeWebview');});}"
                + "function done(){var list=[];document.querySelectorAll('input:checked').forEach(function(c){list.push(JSON.parse(c.value));});send({at_list:list});}"
                + "</script>" + list);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** What the app's back end gets for a code: {userId, appId, redirectUri}, once; null for an unknown code. */
    public JsonObject redeem(String code) {
        return code == null ? null : codes.remove(code);
    }

    private JsonObject appOf(String clientId) {
        for (JsonElement element : server.data.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            if (app.has("clientId") && app.get("clientId").getAsString().equals(clientId)) return app;
        }
        return null;
    }

    private static boolean sameHost(String url, String entryUrl) {
        try {
            String host = URI.create(url).getHost();
            return host != null && host.equalsIgnoreCase(URI.create(entryUrl).getHost());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String text(JsonObject req, String name) {
        return req.has(name) && !req.get(name).isJsonNull() ? req.get(name).getAsString() : "";
    }
}
