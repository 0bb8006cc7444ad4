// Part of the mPaaS stand-ins (no class of the SDK): the mPaaS gateway, which is the app's own
// server here (the system property hrplus.server, else the app's string resource server_url, as for
// the app's other calls), asked over plain HTTP by the push and sync channels (MPPush,
// LongLinkSyncService).
package com.mpaas.core;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class MpaasGateway {

    /** An answer: the HTTP status and the body. */
    public static final class Answer {
        public final int status;
        public final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private MpaasGateway() {
    }

    /** The gateway's root ending with '/', or null when the app names no server. */
    public static String root() {
        String url = System.getProperty("hrplus.server");
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        Application app = agent == null ? null : agent.getApplicationContext();
        if (url == null && app != null) {
            int id = app.getResources().getIdentifier("server_url", "string", app.getPackageName());
            url = id == 0 ? null : app.getString(id);
        }
        return url == null ? null : url.endsWith("/") ? url : url + "/";
    }

    /** Calls the gateway; a JSON body makes it a POST. Throws when the gateway cannot be reached. */
    public static Answer call(String path, String json) throws IOException {
        String root = root();
        if (root == null) throw new IOException("no mPaaS gateway: the app names no server");
        HttpURLConnection connection = (HttpURLConnection) new URL(root + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Answer(status, body);
        } finally {
            connection.disconnect();
        }
    }
}
