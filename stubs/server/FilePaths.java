// Part of the replacement server (see ReplacementServer): the file server of the app's UploadApi.
// file-server/{tenantCode}/upload takes a multipart body (part "file"), keeps each file in memory
// and answers its URL; file-server/{tenantCode}/batch/upload takes parts "files" and answers the
// list of URLs. The caller must be signed in. The files are served back at file-server/files/<id>/<name>
// (open: an image loader fetches them unsigned). Tenants: galaxy-moon (check-in photos).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class FilePaths {
    private static final String[] TENANTS = {"galaxy-moon"};
    private static final String FILES = "file-server/files/";

    private final ReplacementServer server;
    /** Path under the root ("file-server/files/<id>/<name>") -> the file's bytes. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    FilePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        for (String tenant : TENANTS) {
            server.route("POST", "file-server/" + tenant + "/upload", call -> {
                if (server.login.user(call) == null) return LoginPaths.expired();
                List<String> urls = store(call, "file");
                if (urls.size() != 1) return ReplacementServer.Reply.result(422, "One file is expected", null);
                return ReplacementServer.Reply.ok(urls.get(0));
            });
            server.route("POST", "file-server/" + tenant + "/batch/upload", call -> {
                if (server.login.user(call) == null) return LoginPaths.expired();
                List<String> urls = store(call, "files");
                if (urls.isEmpty()) return ReplacementServer.Reply.result(422, "No file was sent", null);
                return ReplacementServer.Reply.ok(urls);
            });
        }
    }

    /** Whether url names a file uploaded here. */
    static boolean stored(ReplacementServer server, String url) {
        int at = url.indexOf(FILES);
        return at >= 0 && server.files.files.containsKey(url.substring(at));
    }

    /** Keeps the parts named [name] of the call's multipart body; their URLs. */
    List<String> store(ReplacementServer.Call call, String name) {
        List<String> urls = new ArrayList<>();
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return urls;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String partName = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name.equals(partName) && fileName != null) {
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String path = FILES + ids.incrementAndGet() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, content);
                server.open("GET", path, get -> ReplacementServer.Reply.bytes(contentType(path), files.get(path)));
                urls.add("http://" + call.header("Host") + "/" + path);
            }
            start = next;
        }
        return urls;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 4;
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
